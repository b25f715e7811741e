/*
 * Logs the outcome of a store status request under the tag setStoreStatus: the failure message, or
 * the reply's messageStatus.
 */
package def.mamba.com.printer.model.repositories

import android.util.Log
import def.mamba.com.printer.model.objects.StoreStatusResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetStoreStatusCallback : Callback<StoreStatusResponse> {
    override fun onFailure(call: Call<StoreStatusResponse>, t: Throwable) {
        Log.d("setStoreStatus", t.message.toString())
    }

    override fun onResponse(call: Call<StoreStatusResponse>, response: Response<StoreStatusResponse>) {
        // Logs "null" when the body or its status is missing, for example on an error response.
        Log.d("setStoreStatus", response.body()?.messageStatus.toString())
    }
}
