/*
 * Gson shapes for a wait-times reply: an optional waitTimes object that holds the pickup and
 * delivery times as nullable strings.
 */
package def.mamba.com.printer.model.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WaitTimesResponse(
        @SerializedName("waitTimes") @Expose
        var waitTimes: WaitTimes?)

class WaitTimes(
        @SerializedName("pickUpTime") @Expose
        var pickUpTime: String?,

        @SerializedName("deliveryTime") @Expose
        var deliveryTime: String?)
