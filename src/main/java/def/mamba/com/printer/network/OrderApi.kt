/*
 * Retrofit calls for orders against a URL the caller passes: getOrders fetches the Items list for
 * a clientCode, and update form-posts each map entry as a field without reading a body back.
 */
package def.mamba.com.printer.network

import def.mamba.com.printer.model.objects.Items
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface OrderApi {
    @GET
    fun getOrders(@Url url: String, @Query("clientCode") clientCode: String): Call<List<Items>>

    @FormUrlEncoded
    @POST
    fun update(@Url url: String, @FieldMap params: Map<String, String>): Call<Void>
}
