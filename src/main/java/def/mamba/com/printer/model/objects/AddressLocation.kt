/*
 * Holds a latitude and longitude pair that Gson maps from the lat and lng JSON fields.
 */
package def.mamba.com.printer.model.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddressLocation(
        @SerializedName("lat") @Expose
        var lat: Double,

        @SerializedName("lng") @Expose
        var lng: Double)
