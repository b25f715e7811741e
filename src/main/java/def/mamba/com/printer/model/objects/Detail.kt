/*
 * Holds one line item parsed from JSON: description, PLU, quantity, unit price, and the HalfHalf
 * and Identifier strings.
 */
package def.mamba.com.printer.model.objects

import androidx.room.Entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The quantity arrives as text while unitSell is a Float, so any total needs quantity parsed
 * first. hasIdentifier holds the raw Identifier string, not a Boolean.
 */
@Entity
data class Detail(
        @SerializedName("Description")
        @Expose
        var description: String,
        @SerializedName("PLU")
        @Expose
        var plu: String,
        @SerializedName("Quantity")
        @Expose
        var quantity: String,
        @SerializedName("UnitSell")
        @Expose
        var unitSell: Float,
        @SerializedName("HalfHalf")
        @Expose
        var halfHalf: String,
        @SerializedName("Identifier")
        @Expose
        var hasIdentifier: String)
