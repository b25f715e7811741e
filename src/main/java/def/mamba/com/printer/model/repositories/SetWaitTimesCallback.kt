/*
 * Turns the outcome of a Retrofit wait-times request into the repository's WaitTimeCallback. A
 * network failure and a non-successful response both become onError, and the response body is
 * never read. A null callback drops the result.
 */
package def.mamba.com.printer.model.repositories

import def.mamba.com.printer.model.objects.WaitTimesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetWaitTimesCallback(private val waitTimeCallback: OrderRepository.WaitTimeCallback?) : Callback<WaitTimesResponse> {
    override fun onFailure(call: Call<WaitTimesResponse>, t: Throwable) {
        waitTimeCallback?.onError()
    }

    override fun onResponse(call: Call<WaitTimesResponse>, response: Response<WaitTimesResponse>) {
        if (response.isSuccessful) waitTimeCallback?.onSuccess() else waitTimeCallback?.onError()
    }
}
