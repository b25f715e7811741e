/*
 * Holds customer contact details that Gson reads from the keys CustomerName, CustomerPhone and
 * Email.
 */
package def.mamba.com.printer.model.objects

import androidx.room.Entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class Customer(
        @SerializedName("CustomerName")
        @Expose
        var customerName: String,

        @SerializedName("CustomerPhone")
        @Expose
        var customerPhone: String,

        @SerializedName("Email")
        @Expose
        var email: String)
