/*
 * Carries the messageStatus string of a store status reply, which may be null.
 */
package def.mamba.com.printer.model.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreStatusResponse(
        @SerializedName("messageStatus") @Expose
        var messageStatus: String?)
