/*
 * One entry of the results list. Its geometry object carries the location wrapper.
 */
package def.mamba.com.printer.model.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeometryResponse(
        @SerializedName("geometry") @Expose
        var geometry: AddressLocationResponse)
