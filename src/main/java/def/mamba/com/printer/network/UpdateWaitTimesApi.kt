/*
 * Retrofit form POST that sends pickup and delivery wait times to a URL the caller passes and
 * reads back a WaitTimesResponse; a null time is left out of the form.
 */
package def.mamba.com.printer.network

import def.mamba.com.printer.model.objects.WaitTimesResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface UpdateWaitTimesApi {
    @FormUrlEncoded
    @POST
    fun updateWaitTimes(@Url url: String, @Field("pickUpTime") pickUpTime: String?, @Field("deliveryTime") deliveryTime: String?): Call<WaitTimesResponse>
}
