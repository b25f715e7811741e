/*
 * Retrofit call that fetches an address lookup result from the full URL the caller passes, sending
 * address, sensor and key as query parameters.
 */
package def.mamba.com.printer.network

import def.mamba.com.printer.model.objects.AddressResultResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface AddressLocationApi {
    @GET
    fun addressLocation(@Url url: String, @Query("address") address: String, @Query("sensor") sensor: Boolean, @Query("key") key: String): Call<AddressResultResponse>
}
