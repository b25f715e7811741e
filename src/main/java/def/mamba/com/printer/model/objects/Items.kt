/*
 * Items describes one order record stored as a Room table row. Its first five properties are
 * filled from JSON keys through Gson annotations. The remaining properties have no JSON key
 * annotations and carry per-record flags, dates and status.
 */
package def.mamba.com.printer.model.objects

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * recId is the sole primary key. Address, Customer, List<Detail>, Order and Date are not column
 * types Room stores directly, so saving this entity needs matching type converters. When the
 * constructor omits them, printed starts false, timer true and update_status "New".
 */
@Entity // ketika table ini dibikin, auto di generate sql nya
data class Items(@Expose @PrimaryKey @SerializedName("RecId") var recId : Int,
                 @Expose @SerializedName("Address") var address: Address,
                 @Expose @SerializedName("Customer") var customer: Customer,
                 @Expose @SerializedName("Details") var details: List<Detail>,
                 @Expose @SerializedName("Order") var order: Order,
                 var last_refresh: Date?,
                 var printed : Boolean = false,
                 var inDate: Date?,
                 var pickDate: Date?,
                 var storeName: String,
                 var inDelta: String?,
                 var pickDelta: String?,
                 var timer: Boolean = true,
                 var update_status: String? = "New")
