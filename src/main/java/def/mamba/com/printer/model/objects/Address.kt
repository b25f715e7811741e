/*
 * Holds an address parsed from JSON. Gson maps each capitalised key, such as StreetName, onto its
 * property, and can leave one null if that key is absent.
 */
package def.mamba.com.printer.model.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("AddressComments")
    @Expose
    var addressComments: String,
    @SerializedName("StreetName")
    @Expose
    var streetName: String,
    @SerializedName("StreetNumber")
    @Expose
    var streetNumber: String,
    @SerializedName("Suburb")
    @Expose
    var suburb: String)
