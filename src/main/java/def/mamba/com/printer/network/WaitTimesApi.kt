/*
 * Retrofit GET that reads the wait times from a URL the caller passes.
 */
package def.mamba.com.printer.network

import def.mamba.com.printer.model.objects.WaitTimesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface WaitTimesApi {
    @GET
    fun waitTimes(@Url url: String): Call<WaitTimesResponse>
}
