/*
 * Runs the app's settings screen, built from the preferences XML resource. Taps on known keys open
 * dialog fragments, swap in a full-screen docket preview, ask the repository to change
 * orientation, or open an admin page in a browser. Between onResume and onPause it listens for
 * shared-preference changes. A change to a store switch sends an open/closed status to the
 * repository. Other changes keep dependent preferences enabled or disabled and their summaries
 * current. Injection in onAttach must finish before any click or change handler reads the injected
 * fields.
 */
package def.mamba.com.printer.ui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager

import dagger.android.support.AndroidSupportInjection

import def.mamba.com.printer.R
import def.mamba.com.printer.model.objects.SettingsConstants
import def.mamba.com.printer.model.repositories.OrderRepository
import def.mamba.com.printer.ui.activities.SettingsActivity
import def.mamba.com.printer.utils.AppPreferences

import javax.inject.Inject

class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Read only for the stored main and virtual store URLs, which go with each status update.
     */
    @Inject
    lateinit var preferences: AppPreferences

    /**
     * Receives store open/closed updates and the orientation change request.
     */
    @Inject
    lateinit var repo: OrderRepository

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach fills both lateinit fields early; reading one before
        // injection throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        // The listener is not registered yet and fires only on later changes, so enabled states
        // and summaries are first synced from the values already stored.
        updateMinutesEnable()
        updateVirtualEnable()
        updateSummaries()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPreferenceTreeClick(preference: Preference?): Boolean {
        // Each handled key returns true to consume the tap; any other key falls through to false,
        // so default preference handling such as toggling a switch still runs.
        when (preference?.key) {
            "app_base_url" -> {
                // isBaseURL true makes the dialog edit the main store URL; the app_virtual_url
                // branch passes false for the virtual one.
                val bundle = Bundle().apply { putBoolean("isBaseURL", true)}

                activity?.supportFragmentManager?.let {
                    UrlPasswordFragment().apply {
                        show(it,"URL Password")
                    }.arguments = bundle
                }
                return true
            }
            "update_wait_times" -> {
                // isFromBaseURL true picks the main store's wait times; the virtual branch below
                // passes false with the same dialog tag.
                val bundle = Bundle().apply { putBoolean("isFromBaseURL", true)}

                activity?.supportFragmentManager?.let {
                    WaitTimesFragment().apply {
                        show(it,"Wait Times Fragment")
                    }.arguments = bundle
                }

                return true
            }
            "update_wait_times_virtual" -> {
                val bundle = Bundle().apply { putBoolean("isFromBaseURL", false)}

                activity?.supportFragmentManager?.let {
                    WaitTimesFragment().apply {
                        show(it,"Wait Times Fragment")
                    }.arguments = bundle
                }

                return true
            }
            "app_printingMinutes" -> {
                activity?.supportFragmentManager?.let {
                    PrintingTimeFragment().apply {
                        show(it,"Minutes before Printing")
                    }
                }
                return true
            }
            "app_screen_orientation" -> {
                // The activity is passed as is and may be null if the fragment is detached.
                repo.changeScreenOrientation(activity)
                return true
            }
            "app_contact_support" -> {
                activity?.supportFragmentManager?.let {
                    CallSupportFragment().apply {
                        // Set before show so the dialog knows it was opened from settings.
                        fromSettings = true
                        show(it,"Contact Support")
                    }
                }
                return true
            }
            "app_docket_preview" -> {
                // The host is cast to SettingsActivity to switch its header for the preview; any
                // other host throws ClassCastException here.
                val fragment = DocketPreviewFragment()
                (activity as SettingsActivity).changeHeader(true)
                val transaction = activity?.supportFragmentManager?.beginTransaction()

                // true previews the main store docket; the virtual branch sets false.
                fragment.mainStorePrev = true
                // Replacing android.R.id.content covers the whole screen, and the back-stack entry
                // lets Back return to settings.
                transaction?.replace(android.R.id.content, fragment,"Docket Preview")
                transaction?.addToBackStack(null)
                transaction?.commit()
                return true
            }
            "app_client_code" -> {
                val fragmentManager = activity?.supportFragmentManager

                fragmentManager?.let {
                    EditFragment().apply {
                        // sSetting tells the prompt which stored setting to write; if context is
                        // null, toString() yields the text "null" for each prompt string.
                        promptTitle = this@SettingsFragment.context?.getString(R.string.setting_client_code).toString()
                        promptSubtitle = this@SettingsFragment.context?.getString(R.string.setting_client_code).toString()
                        promptDesc = this@SettingsFragment.context?.getString(R.string.setting_client_code_hint).toString()
                        sSetting = SettingsConstants.APP_CLIENT_CODE
                        show(it,"Client Code")
                    }
                }
                return true
            }
            "app_visit_oo_admin" -> {
                val permalinkUri = Uri.parse("https://admin.example/")
                // If no installed app handles ACTION_VIEW for this URI, startActivity throws
                // ActivityNotFoundException.
                startActivity(Intent(Intent.ACTION_VIEW, permalinkUri))
                return true
            }
            "app_virtual_url" -> {
                val bundle = Bundle().apply { putBoolean("isBaseURL", false)}

                activity?.supportFragmentManager?.let {
                    UrlPasswordFragment().apply {
                        show(it,"URL Password")
                    }.arguments = bundle
                }
                return true
            }
            "app_virtual_client_code" -> {
                val fragmentManager = activity?.supportFragmentManager

                fragmentManager?.let {
                    EditFragment().apply {
                        promptTitle = this@SettingsFragment.context?.getString(R.string.setting_virtual_client_code).toString()
                        promptSubtitle = this@SettingsFragment.context?.getString(R.string.setting_virtual_client_code).toString()
                        promptDesc = this@SettingsFragment.context?.getString(R.string.setting_virtual_client_code_hint).toString()
                        sSetting = SettingsConstants.APP_VIRTUAL_CLIENT_CODE
                        show(it,"Virtual Client Code")
                    }
                }
                return true
            }
            "app_virtual_docket_preview" -> {
                val fragment = DocketPreviewFragment()
                (activity as SettingsActivity).changeHeader(true)
                val transaction = activity?.supportFragmentManager?.beginTransaction()

                fragment.mainStorePrev = false
                transaction?.replace(android.R.id.content, fragment,"Virtual Docket Preview")
                transaction?.addToBackStack(null)
                transaction?.commit()
                return true
            }
        }
        return false
    }

    @SuppressLint("LogNotTimber")
    override fun onSharedPreferenceChanged(sp: SharedPreferences?, key: String?) {
        Log.d("sample", "sample")

        // Only the two store switches and delayed printing have their own branches; every other
        // key, such as store name or URL, just refreshes summaries.
        when(key) {
            "app_enable_disable_store" -> {
                Log.d("tag", sp?.getBoolean(key, false).toString())

                // The main store's status goes to the URL stored under APP_BASE_URL.
                setStoreStatus(sp, key, preferences.rS(SettingsConstants.APP_BASE_URL))

            }

            "app_enable_disable_virtual_store" -> {
                Log.d("tag", sp?.getBoolean(key, false).toString())

                setStoreStatus(sp, key, preferences.rS(SettingsConstants.APP_VIRTUAL_URL))

                // Beyond sending status, the virtual switch also enables or disables all
                // virtual-store preferences.
                updateVirtualEnable()
            }

            "app_delayedPrinting" -> {
                updateMinutesEnable()
            }

            else -> updateSummaries()
        }

    }

    override fun onResume() {
        super.onResume()
        val sp = preferenceManager.sharedPreferences
        // Registering here and unregistering in onPause limits handling to the time the screen is
        // in the foreground; changes made while paused are not replayed.
        sp.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        val sp = preferenceManager.sharedPreferences
        sp.unregisterOnSharedPreferenceChangeListener(this)
    }

    // Pushes the open/closed state of the store at the given url to the server
    private fun setStoreStatus(sp: SharedPreferences?, key: String, url: String) {
        // A missing key counts as open because of the true default; a null sp makes !! throw
        // NullPointerException.
        val status = sp?.getBoolean(key, true)!!
        // For example, switching the virtual store off stores false, so "closed" is sent with the
        // virtual URL.
        if (status) {
            repo.setStoreStatus("open", url)
        } else {
            repo.setStoreStatus("closed", url)
        }
    }

    /**
     * The printing-minutes entry is usable only while delayed printing is on; with no stored value
     * it stays disabled.
     */
    private fun updateMinutesEnable() {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        val enable = sharedPrefs.getBoolean("app_delayedPrinting", false)
        val minutes = findPreference<Preference>("app_printingMinutes")
        Log.d("delayed print pref", enable.toString() + " " + minutes?.isEnabled)
        minutes?.isEnabled = enable
        Log.d("delayed print pref", enable.toString() + " " + minutes?.isEnabled)
    }

    /**
     * Eight virtual-store preferences follow the virtual store switch, which defaults to off; any
     * key missing from the XML yields null and is skipped.
     */
    private fun updateVirtualEnable() {

        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        val enable = sharedPrefs.getBoolean("app_enable_disable_virtual_store", false)
        val virtualUrl = findPreference<Preference>("app_virtual_url")
        val virtualClientCode = findPreference<Preference>("app_virtual_client_code")
        val virtualClientSettings = findPreference<Preference>("update_wait_times_virtual")
        val virtualStoreName = findPreference<Preference>("app_virtual_store_name")
        val virtualStoreABN = findPreference<Preference>("app_virtual_store_abn")
        val virtualDocketHeader = findPreference<Preference>("app_virtual_store_header")
        val virtualDocketFooter = findPreference<Preference>("app_virtual_store_footer")
        val virtualDocketPreview = findPreference<Preference>("app_virtual_docket_preview")
        virtualUrl?.isEnabled = enable
        virtualClientCode?.isEnabled = enable
        virtualClientSettings?.isEnabled = enable
        virtualStoreName?.isEnabled = enable
        virtualStoreABN?.isEnabled = enable
        virtualDocketHeader?.isEnabled = enable
        virtualDocketFooter?.isEnabled = enable
        virtualDocketPreview?.isEnabled = enable
    }

    /**
     * Returns the stored string, or s when the key has never been stored.
     */
    private fun getSummary(key: String, s: String): String {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
            key, s).toString()
    }

    private fun updateSummaries() {

        val url = findPreference<Preference>("app_base_url")
        val storeName = findPreference<Preference>("app_store_name")
        val storeABN = findPreference<Preference>("app_store_abn")

        val virtualUrl = findPreference<Preference>("app_virtual_url")
        val virtualStoreName = findPreference<Preference>("app_virtual_store_name")
        val virtualStoreABN = findPreference<Preference>("app_virtual_store_abn")
        // Each summary shows the stored value, falling back to its description resource; the
        // virtual URL reuses the main URL description.
        url?.summary = context?.getString(R.string.setting_base_url_desc)?.let { getSummary("app_base_url", it) }
        storeName?.summary = context?.getString(R.string.setting_store_name_desc)?.let { getSummary("app_store_name", it) }
        storeABN?.summary = context?.getString(R.string.setting_store_abn_desc)?.let { getSummary("app_store_abn", it) }
        virtualUrl?.summary = context?.getString(R.string.setting_base_url_desc)?.let { getSummary("app_virtual_url", it) }
        virtualStoreName?.summary = context?.getString(R.string.setting_virtual_store_name_desc)?.let { getSummary("app_virtual_store_name", it) }
        virtualStoreABN?.summary = context?.getString(R.string.setting_virtual_store_abn_desc)?.let { getSummary("app_virtual_store_abn", it) }

        // A second pass is needed because getString returns a stored empty string rather than the
        // fallback. For example, app_store_name saved as "" gives an empty summary here, which is
        // then replaced by the store-name description.
        if (url?.summary.isNullOrEmpty()) url?.summary = context?.getString(R.string.setting_base_url_desc)
        if (storeName?.summary.isNullOrEmpty()) storeName?.summary = context?.getString(R.string.setting_store_name_desc)
        if (storeABN?.summary.isNullOrEmpty()) storeABN?.summary = context?.getString(R.string.setting_store_abn_desc)
        if (virtualUrl?.summary.isNullOrEmpty()) virtualUrl?.summary = context?.getString(R.string.setting_base_url_desc)
        if (virtualStoreName?.summary.isNullOrEmpty()) virtualStoreName?.summary = context?.getString(R.string.setting_virtual_store_name_desc)
        if (virtualStoreABN?.summary.isNullOrEmpty()) virtualStoreABN?.summary = context?.getString(R.string.setting_virtual_store_abn_desc)
    }

}
