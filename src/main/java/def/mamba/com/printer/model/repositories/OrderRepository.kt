/*
 * Keeps the store's order list in ItemsDao in step with the order web service, and drives printing
 * and alerts for each new order. addOrders is the core path: a new order gets computed dates and
 * minute deltas, is stored as "Processing", is reported back as "Accepted", and is then printed at
 * once or at a scheduled time. The status sent back later overwrites the stored status through
 * updateItemStatus. Store open/closed state and wait times go from the server into AppPreferences,
 * and updateWaitTimes copies the wait times into four fields. Delayed prints share
 * PrinterApp.printingTimeList so that no two are scheduled for the same millisecond.
 */
package def.mamba.com.printer.model.repositories

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.AsyncTask
import android.util.Log
import def.mamba.com.printer.PrinterApp
import def.mamba.com.printer.model.dao.ItemsDao
import def.mamba.com.printer.model.objects.Items
import def.mamba.com.printer.model.objects.SettingsConstants
import def.mamba.com.printer.model.objects.StoreStatusResponse
import def.mamba.com.printer.model.objects.WaitTimesResponse
import def.mamba.com.printer.network.AddressLocationApi
import def.mamba.com.printer.network.OrderApi
import def.mamba.com.printer.network.StoreApi
import def.mamba.com.printer.network.UpdateWaitTimesApi
import def.mamba.com.printer.network.WaitTimesApi
import def.mamba.com.printer.ui.views.MainViewModel
import def.mamba.com.printer.utils.AppPreferences
import def.mamba.com.printer.utils.OrderPrinter
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderRepository(var webservice: OrderApi, private val addressLocApi: AddressLocationApi, private val storeApi: StoreApi, private val waitTimesApi: WaitTimesApi, private val updateWaitTimesApi: UpdateWaitTimesApi, private var dao: ItemsDao, private var executor: Executor, private val model: MainViewModel, var preferences: AppPreferences, private val printer: OrderPrinter, private val printerApp: PrinterApp, private val context: Context) {

    /**
     * Cached copies of the four wait-time preferences, main and virtual store. They stay empty
     * until updateWaitTimes runs, which checkWaitTimes does after each response that has a body.
     */
    var waitPickupTimesMain = ""
    var waitDeliveryTimesMain = ""
    var waitPickupTimesVirtual = ""
    var waitDeliveryTimesVirtual = ""

    /**
     * The refresh is handed to the executor, so the returned list is what the dao holds at call
     * time and may not include orders that this refresh brings in.
     */
    fun getOrders(url: String): List<Items> {
        refreshItems(url)
        Log.d("timetoday", Calendar.getInstance().time.toString())
        return dao.getActiveOrders(Calendar.getInstance().time)
    }

    val allOrders: List<Items>
        get() = dao.getAllOrders()

    private fun refreshItems(url: String) {
        executor.execute(RefreshItemsRunnable(this, url))
    }

    /**
     * Formats the order's date with dateExtractor, adds a space and the time string, and parses
     * the result with dateReconstruct. The time string must match the parse pattern for the
     * combined text to parse.
     */
    private fun joinDate(date: Date, time: String): Date {
        return model.dateReconstruct.parse(model.dateExtractor.format(date) + " " + time)
    }

    fun deleteAll() {
        executor.execute { dao.deleteAll() }
    }

    /**
     * The passed object itself is changed on the executor thread before it is written, so callers
     * holding the same instance see printed = true.
     */
    fun markAsPrinted(item: Items) {
        executor.execute {
            item.printed = true
            dao.updateItem(item)
        }
    }

    fun markAllAsPrinted() {
        executor.execute {
            val items = dao.getAllOrders()
            for (item in items) {
                item.printed = true
            }
            dao.updateAll(items)
        }
    }

    val unprinted: List<Items>
        get() = dao.getUnprinted()

    /**
     * Returns whole minutes from now until time, truncated toward zero by Long division. A time 90
     * s ahead gives 1, 90 s past gives -1, and 30 s past gives 0.
     */
    private fun diff(time: Date): Int {
        return ((time.time - Calendar.getInstance().timeInMillis) / 60000).toInt()
    }

    /**
     * Recomputes inDate, pickDate and pickDelta for every stored order from its order fields. It
     * runs on AsyncTask's pool rather than on executor, so its writes can interleave with the
     * executor's writes.
     */
    fun repairData() {
        AsyncTask.execute {
            val items = dao.getAllOrders()
            for (item in items) {
                val time = joinDate(item.order.orderDate, item.order.inTime)
                val pick = joinDate(item.order.orderDate, item.order.pickupTime)
                item.inDate = time
                item.pickDate = pick
                val delta = diff(pick)
                // A pickup time that has passed shows as "--"; otherwise the minutes remaining are
                // shown.
                item.pickDelta = if (delta >= 0) delta.toString() else if (delta < 0) "--" else "0"
                dao.updateItem(item)
            }
        }
    }

    /**
     * Refreshes the countdown of orders returned by getTimerOrders. pickDate must already be set,
     * which addOrders and repairData do, or the !! throws.
     */
    fun updateTimers() {
        AsyncTask.execute {
            val items = dao.getTimerOrders(Calendar.getInstance().time)
            for (item in items) {
                val delta = diff(item.pickDate!!)
                // Skips the write when the minute value has not changed. timer is then also left
                // as it was.
                if (item.pickDelta == delta.toString()) continue
                item.pickDelta = if (delta >= 0) delta.toString() else if (delta < 0) "--" else "0"
                // timer stays true only while the pickup is strictly ahead, so a delta of 0 turns
                // it off.
                item.timer = delta > 0
                dao.updateItem(item)
            }
        }
    }

    /**
     * Only orders that are active at this moment are searched. Every active order is written back,
     * not just the one whose recId matches. If the id is not active, nothing changes for it.
     */
    fun updateItemStatus(status: String?, id: Int) {
        executor.execute {
            val items = dao.getActiveOrders(Calendar.getInstance().time)
            for (item in items) {
                if (item.recId == id) {
                    item.update_status = status
                }
                dao.updateItem(item)
                Log.d("getOrdersUpdateStatus", item.toString() + " - " + item.update_status)
            }
        }
    }


    /**
     * Calls the dao directly on the calling thread, unlike the executor-wrapped methods. An order
     * is added only if its recId is not stored yet and its status is "New", so a repeated recId is
     * skipped without a reply to the server.
     */
    fun addOrders(item: Items?, url: String) {
        if (item != null) {
            Log.d(
                "getOrdersAddingOrder",
                item.recId.toString() + " - " + dao.getRawOrder(item.recId) + " - " + item.update_status
            )
            if ((dao.getRawOrder(item.recId) == null) && (item.update_status == "New")) {
                item.last_refresh = Calendar.getInstance().time
                val orderDate = joinDate(item.order.orderDate, item.order.inTime)
                val pickupDate = joinDate(item.order.orderDate, item.order.pickupTime)
                val orderDiff = diff(orderDate)
                val pickupDiff = diff(pickupDate)
                item.inDate = orderDate
                item.pickDate = pickupDate
                // Orders fetched from the virtual store's URL are labelled with the virtual store
                // name; any other URL gets the main store name.
                item.storeName = if (url == preferences.rS("app_virtual_url")) preferences.rS("app_virtual_store_name") else preferences.rS("app_store_name")
                Log.d("itemStoreName", item.storeName)
                item.inDelta = orderDiff.toString()
                item.pickDelta = pickupDiff.toString()
                item.timer = pickupDiff > 0
                // Set to "Processing" before the insert. The updateResponse callback later
                // replaces it with "Accepted" or "Rejected", and it can find the row only because
                // the insert comes first.
                item.update_status = "Processing"
                Log.d("getOrdersAddingOrder", item.toString() + " - " + item.update_status)
                dao.insertItem(item)
                Log.d("virtualURL", url)
                // RESULT_FIRST_USER is the value that updateResponse turns into "Accepted".
                updateResponse(Activity.RESULT_FIRST_USER, item.recId, url)

                // Print the order now or schedule it for later
                if (preferences.rB("app_delayedPrinting")) {
                    // Printing is delayed only when delayed printing is on, futureDate is null or
                    // empty, and isAsap is "N" (case-insensitive). Every other combination prints
                    // immediately.
                    val futureOrdersList = item.order.futureDate
                    if (futureOrdersList == null || futureOrdersList.isEmpty()) {
                        if (item.order.isAsap.equals("N", true))
                            delayedPrinting(item, pickupDate) // check time and print later
                        else
                            printAndRingNotif(item) // print right now
                    } else
                        printAndRingNotif(item)   // print right now
                } else
                    printAndRingNotif(item)   // print right now
            }
        }

    }

    /**
     * Schedules the print a set number of minutes before pickupDate. Orders whose orderType is not
     * "P" use the delivery setting (default 30). "P" orders use the pickup setting (default 15). A
     * non-numeric setting makes toLong throw.
     */
    private fun delayedPrinting(item: Items, pickupDate: Date) {
        var waitTime: Long = 0

        val printStart = pickupDate.time
        val currentDateTime = Date()
        val now = currentDateTime.time
        if (item.order.orderType != "P") {
            waitTime = if (preferences.rS(SettingsConstants.SETTING_MINUTES_BEFORE_PRINTING_DELIVERY) == "") 30 else preferences.rS(SettingsConstants.SETTING_MINUTES_BEFORE_PRINTING_DELIVERY).toLong()
        } else {
            waitTime = if (preferences.rS(SettingsConstants.SETTING_MINUTES_BEFORE_PRINTING_PICKUP) == "") 15 else preferences.rS(SettingsConstants.SETTING_MINUTES_BEFORE_PRINTING_PICKUP).toLong()
        }
        // Absolute print time in epoch ms. For example, a pickup at 18:30 with 15 minutes gives
        // 18:15.
        var duration = printStart - 60 * waitTime * 1000

        // shift by 5 seconds until no other print is scheduled at the same time
        if (!PrinterApp.printingTimeList.isEmpty()) {
            // If the list holds T and T+5000, a request for T ends up at T+10000.
            do {
                if (PrinterApp.printingTimeList.contains(duration))
                    duration += 5000
            } while (PrinterApp.printingTimeList.contains(duration))
        }

        // Converts the absolute print time into a delay from now for Timer.schedule.
        duration -= now
        Log.d("delayedPrint", waitTime.toString() + " " + item.order.orderType)
        Log.d("delayedPrint", pickupDate.toString())
        Log.d("delayedPrint", Date(duration + now).toString())
        Log.d("delayedPrint", currentDateTime.toString())

        // Only print times still ahead are recorded in printingTimeList. A time already past
        // prints at once and is not recorded.
        if (duration > 0) {     // print time is still ahead
            PrinterApp.printingTimeList.add(duration + now)
            // Each delayed print gets its own Timer, so printAndRingNotif then runs on that
            // timer's thread.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timer.cancel() // one print: the timer's thread ends with it
                    this@OrderRepository.printAndRingNotif(item)
                }
            }, duration)
        } else {
            printAndRingNotif(item)
        }

    }

    /**
     * Printing happens only when autoPrint is on, and the sound only when play_sound is on. The
     * order is marked as printed in either case, even when no ticket was printed.
     */
    private fun printAndRingNotif(item: Items) {
        if (preferences.rB("app_autoPrint")) {
            printer.printTicket(item)
        }
        if (preferences.rB("app_play_sound")) {
            // For continuous ringing, repeatSound and stopNotif are reset before the notification
            // is shown so the repeat starts fresh.
            if (preferences.rB("app_continues_ring")) {
                PrinterApp.repeatSound = 0
                PrinterApp.stopNotif = false
                Log.d("delayedPrint", item.recId.toString())
                printerApp.showNotif(item)
            }
            printerApp.playSound()
        }
        markAsPrinted(item)
    }

    /**
     * Reports the order's outcome to the server. Any status other than RESULT_FIRST_USER is sent
     * as "Rejected", and -2 also adds a duplicate reason. The local status then follows the reply:
     * a network failure or a non-2xx code stores "Rejected", and a 2xx stores the status that was
     * sent.
     */
    fun updateResponse(status: Int, id: Int, url: String) {
        val params = HashMap<String, String>()
        params["orderID"] = id.toString()
        params["status"] = if (status == Activity.RESULT_FIRST_USER) "Accepted" else "Rejected"
        if (status == -2) {
            params["reason"] = "Duplicate Order ID"
        }
        webservice.update(url + preferences.rS("app_return_ep"), params).enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                Log.d("getOrdersFailed", "status = $status orderid = $id - Failed update api")
                updateItemStatus("Rejected", id)
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                Log.d("getOrdersSuccess", "status = $status orderid = $id - Success update api")
                updateItemStatus(if (response.isSuccessful) params["status"] else "Rejected", id)
            }
        })
    }

    /**
     * Sends a null status, which reads the state without setting it. The caller's key is set true
     * when messageStatus contains "open" (case-sensitive). On failure only a log is written and
     * the preference keeps its old value.
     */
    fun checkStoreStatus(url: String, key: String) {
        storeApi.storeStatus(url + preferences.rS(SettingsConstants.APP_CLOSESTORE_EP), null).enqueue(object : Callback<StoreStatusResponse> {
            override fun onFailure(call: Call<StoreStatusResponse>?, t: Throwable?) {
                Log.d("tag", t?.message.toString())
                t?.printStackTrace()
            }

            override fun onResponse(call: Call<StoreStatusResponse>?, response: Response<StoreStatusResponse>?) {
                if (response?.body() != null) {
                    Log.d("tag", response.body()?.messageStatus.toString())
                    preferences.sB(key, response.body()?.messageStatus!!.contains("open"))
                }
            }
        })
    }

    /**
     * Uses the same endpoint as checkStoreStatus but with a status value. The reply is handled by
     * SetStoreStatusCallback.
     */
    fun setStoreStatus(status: String?, url: String) {
        storeApi.storeStatus(url + preferences.rS(SettingsConstants.APP_CLOSESTORE_EP), status).enqueue(SetStoreStatusCallback())
    }


    /**
     * isFromBaseURL chooses the main or virtual preference keys. Each wait time is saved only when
     * the reply contains it. With a null body, neither waitTimeCallback method is called.
     */
    fun checkWaitTimes(url: String, isFromBaseURL: Boolean, waitTimeCallback: WaitTimeCallback? = null) {
        waitTimesApi.waitTimes(url + preferences.rS(SettingsConstants.APP_WAITTIMES_EP)).enqueue(object : Callback<WaitTimesResponse> {
            override fun onFailure(call: Call<WaitTimesResponse>, t: Throwable) {
                Log.d("tag", t.message.toString())
                waitTimeCallback?.onError()
                t.printStackTrace()

            }

            @SuppressLint("LogNotTimber")
            override fun onResponse(call: Call<WaitTimesResponse>, response: Response<WaitTimesResponse>) {
                if (response.body() != null) {
                    Log.d("tag", response.body()?.waitTimes?.deliveryTime.toString())
                    Log.d("tag", response.body()?.waitTimes?.pickUpTime.toString())

                    response.body()?.waitTimes?.pickUpTime?.let {
                        if (isFromBaseURL) {
                            preferences.sS(SettingsConstants.SETTING_PICKUP_WAIT_TIME, it)
                        } else {
                            preferences.sS(SettingsConstants.SETTING_PICKUP_WAIT_TIME_VIRTUAL, it)
                        }
                    }
                    response.body()?.waitTimes?.deliveryTime?.let {
                        if (isFromBaseURL) {
                            preferences.sS(SettingsConstants.SETTING_DELIVERY_WAIT_TIME, it)
                        } else {
                            preferences.sS(SettingsConstants.SETTING_DELIVERY_WAIT_TIME_VIRTUAL, it)
                        }
                    }
                    // Run after saving so the cached fields read the new preference values before
                    // the caller hears of success.
                    updateWaitTimes()
                    waitTimeCallback?.onSuccess()
                }

            }
        })
    }

    fun setWaitTimes(url: String, pickUpTime: String?, deliveryTime: String?, waitTimeCallback: WaitTimeCallback? = null) {
        updateWaitTimesApi.updateWaitTimes(url + preferences.rS(SettingsConstants.APP_UPDATE_WAITTIMES_EP), pickUpTime, deliveryTime).enqueue(SetWaitTimesCallback(waitTimeCallback))
    }

    /**
     * Toggles orientation: portrait becomes landscape, and any other value, including undefined,
     * becomes portrait. A null activity does nothing because of the safe calls.
     */
    fun changeScreenOrientation(activity: Activity?) {
        val currentOrientation = activity?.resources?.configuration?.orientation
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }


    /**
     * Reads the Maps API key from manifest meta-data and sends a geocode request. A missing key is
     * sent as the text "null" because of toString. Any exception, including a missing package or
     * null metaData, is only printed, and addressLocCallback is then not called.
     */
    fun pinAddressLoc(address: String, addressLocCallback: AddressLocationCallback? = null) {

        try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val value = ai.metaData.getString("com.google.android.geo.API_KEY").toString()

            addressLocApi.addressLocation("https://maps.google.com/maps/api/geocode/json",
                address,
                false,
                value
            ).enqueue(PinAddressLocCallback(addressLocCallback))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receives the geocode outcome through PinAddressLocCallback.
     */
    interface AddressLocationCallback {
        fun onSuccess(lat: Double, lng: Double)
        fun onError()
    }

    /**
     * Copies the four stored wait times into the fields; the preferences are the source and the
     * fields only mirror them.
     */
    fun updateWaitTimes() {
        waitPickupTimesMain = preferences.rS(SettingsConstants.SETTING_PICKUP_WAIT_TIME)
        waitDeliveryTimesMain = preferences.rS(SettingsConstants.SETTING_DELIVERY_WAIT_TIME)
        waitPickupTimesVirtual = preferences.rS(SettingsConstants.SETTING_PICKUP_WAIT_TIME_VIRTUAL)
        waitDeliveryTimesVirtual = preferences.rS(SettingsConstants.SETTING_DELIVERY_WAIT_TIME_VIRTUAL)
        Log.d("isFromBase", "$waitPickupTimesMain $waitDeliveryTimesMain")
    }

    /**
     * Created during construction with this repository, so it gets the instance before the
     * constructor has finished.
     */
    private val updateRunnable = UpdateRunnable(this)

    interface PlaySoundCallback {
        fun onSuccess()
        fun onError()
    }

    /**
     * onSuccess has an empty default body, so implementers only need onError.
     */
    interface WaitTimeCallback {
        fun onError()
        fun onSuccess() {}
    }
}
