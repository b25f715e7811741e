/*
 * Runs one blocking order fetch for a store URL on the calling thread and passes each returned
 * order to the repository together with that URL.
 */
package def.mamba.com.printer.model.repositories

import def.mamba.com.printer.model.objects.SettingsConstants

// Fetches a store's order feed and hands each order to the repository
class RefreshItemsRunnable(private val repo: OrderRepository, private val url: String) : Runnable {
    override fun run() {
        // The virtual client code is sent only when the URL matches the stored virtual URL.
        val code = if (url == repo.preferences.rS(SettingsConstants.APP_VIRTUAL_URL)) SettingsConstants.APP_VIRTUAL_CLIENT_CODE else SettingsConstants.APP_CLIENT_CODE
        try {
            repo.webservice.getOrders(url, repo.preferences.rS(code)).execute().body()?.forEach { repo.addOrders(it, url) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
