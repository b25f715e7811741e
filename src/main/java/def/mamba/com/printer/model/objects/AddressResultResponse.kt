/*
 * Top-level parsed reply: a results array of GeometryResponse entries, plus the status string that
 * comes with it.
 */
package def.mamba.com.printer.model.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class AddressResultResponse(
        @SerializedName("results")
        @Expose
        var results: ArrayList<GeometryResponse>,

        @SerializedName("status")
        @Expose
        var status: String)
