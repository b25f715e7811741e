/*
 * Retrofit call that reads a store's status from a URL the caller passes; a null status leaves the
 * query parameter out.
 */
package def.mamba.com.printer.network

import def.mamba.com.printer.model.objects.StoreStatusResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface StoreApi {
    @GET
    fun storeStatus(@Url url: String, @Query("status") status: String?): Call<StoreStatusResponse>
}
