/*
 * Order holds the order header that Items nests under its "Order" JSON key, with each property
 * read from the JSON key named in its annotation.
 */
package def.mamba.com.printer.model.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property is non-null and has no default, so constructing one in Kotlin needs all twelve
 * values. IsAsap, Paid and TableNumber are kept as raw strings, while OrderTotal and ServiceFee
 * become Float.
 */
data class Order(
    @Expose @SerializedName("InTime") var inTime: String,
    @Expose @SerializedName("IsAsap") var isAsap: String,
    @Expose @SerializedName("OrderDate") var orderDate: Date,
    @Expose @SerializedName("OrderNotes") var orderNotes: String,
    @Expose @SerializedName("OrderSource") var orderSource: String,
    @Expose @SerializedName("OrderTotal") var orderTotal: Float,
    @Expose @SerializedName("OrderType") var orderType: String,
    @Expose @SerializedName("TableNumber") var tableNumber: String,
    @Expose @SerializedName("Paid") var paid: String,
    @Expose @SerializedName("PickupTime") var pickupTime: String,
    @Expose @SerializedName("FutureDate") var futureDate: String,
    @Expose @SerializedName("ServiceFee") var serviceFee: Float
)
