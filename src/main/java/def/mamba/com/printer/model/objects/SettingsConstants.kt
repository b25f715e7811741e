/*
 * Key strings for the app's preferences: server URLs and client codes for the regular and virtual
 * feeds, endpoint names, minutes before printing, and wait times for pickup and delivery.
 */
package def.mamba.com.printer.model.objects

object SettingsConstants {
    const val APP_BASE_URL = "app_base_url"
    const val APP_VIRTUAL_URL = "app_virtual_url"
    const val APP_CLIENT_CODE = "app_client_code"
    /**
     * RefreshItemsRunnable uses this key instead of APP_CLIENT_CODE when its URL equals the value
     * stored under APP_VIRTUAL_URL.
     */
    const val APP_VIRTUAL_CLIENT_CODE = "app_virtual_client_code"
    const val APP_CLOSESTORE_EP = "app_closestore_ep"
    const val APP_WAITTIMES_EP = "app_waittimes_ep"
    const val APP_UPDATE_WAITTIMES_EP = "app_update_waittimes_ep"
    const val SETTING_MINUTES_BEFORE_PRINTING_PICKUP = "app_minutes_before_printing_pickup"
    const val SETTING_MINUTES_BEFORE_PRINTING_DELIVERY = "app_minutes_before_printing_delivery"
    const val SETTING_PICKUP_WAIT_TIME = "app_pickup_wait_time"
    const val SETTING_DELIVERY_WAIT_TIME = "app_delivery_wait_time"
    const val SETTING_PICKUP_WAIT_TIME_VIRTUAL = "app_pickup_wait_time_virtual"
    const val SETTING_DELIVERY_WAIT_TIME_VIRTUAL = "app_delivery_wait_time_virtual"
}
