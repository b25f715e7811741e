/*
 * Turns an address lookup reply into one callback. onResponse reports the lat and lng of the first
 * result's location. A network failure, an error response without a body, empty results or missing
 * geometry report onError instead. Nothing happens when the callback is null.
 */
package def.mamba.com.printer.model.repositories

import def.mamba.com.printer.model.objects.AddressResultResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PinAddressLocCallback(private val addressLocCallback: OrderRepository.AddressLocationCallback?) : Callback<AddressResultResponse> {
    override fun onFailure(call: Call<AddressResultResponse>, t: Throwable) {
        addressLocCallback?.onError()
    }

    override fun onResponse(call: Call<AddressResultResponse>, response: Response<AddressResultResponse>) {
        val location = response.body()?.results?.firstOrNull()?.geometry?.location
        if (location != null) addressLocCallback?.onSuccess(location.lat, location.lng) else addressLocCallback?.onError()
    }
}
