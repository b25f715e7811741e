/*
 * Drives SettingsActivity with the tall h3000dp qualifier and finds preference rows by their
 * titles. One test opens the main store, then saves a client code and a store name and checks they
 * are kept. The other checks which rows the virtual store and delayed printing switches enable. It
 * also checks that a virtual URL entered through the password sheet fetches that store's wait
 * times into the virtual preference only.
 */
package def.mamba.com.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import def.mamba.com.printer.ui.activities.SettingsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The settings screen: store switches, URLs through the password sheet, client codes, summaries. */
@Config(qualifiers = "h3000dp")
public class SettingsTest extends AppTest {
    @Test
    public void storeSwitchSendsStatusAndCodesAndNamesAreKept() throws Exception {
        onboard(SERVER + "settings");
        // The server marks this store closed first, so tapping "Store open" must send open.
        server("settings/store/status?status=closed", null);
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The onboarding URL shows as a summary, and the store name row shows its description
        // while no name is set.
        assertNotNull(find(s, SERVER + "settings"));
        assertNotNull(find(s, s.getString(R.string.setting_store_name_desc)));

        tap(s, "Store open");
        waitFor(() -> server("settings/admin/state", null).contains("\"status\":\"open\""));

        tap(s, "Client code");
        type(s, "edtText", "C11");
        tap(s, "btnConfirm");
        // Reopening the client code dialog shows the saved C11, and cancel then closes it.
        tap(s, "Client code");
        assertEquals("C11", text(s, "edtText"));
        tap(s, "btnCancel");

        tap(s, "Store name");
        // The store name row uses the preference library's own dialog, whose field is "edit" and
        // whose button is "OK", unlike the app's sheets with edtText and btnConfirm.
        type(s, "edit", "Harbour Pizza");
        tap(s, "OK");
        assertNotNull(find(s, "Harbour Pizza"));
    }

    @Test
    public void virtualSwitchAndDelayedPrintingEnableTheirSettings() throws Exception {
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat f = (PreferenceFragmentCompat) s.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // With both switches off, these three rows start disabled.
        assertFalse(f.findPreference("app_virtual_url").isEnabled());
        assertFalse(f.findPreference("app_virtual_docket_preview").isEnabled());
        assertFalse(f.findPreference("app_printingMinutes").isEnabled());

        tap(s, "Virtual store open");
        assertTrue(f.findPreference("app_virtual_docket_preview").isEnabled());
        tap(s, "Virtual store URL");
        type(s, "edtUrlPassword", s.getString(R.string.url_password));
        tap(s, "btnUrlPasswordConfirm");
        assertEquals("Virtual store URL", text(s, "txtTitle"));
        type(s, "edtText", SERVER + "settings-virtual");
        tap(s, "btnConfirm");
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(s);
        // Only the virtual delivery wait time is filled, with 45; the main store's stays empty.
        waitFor(() -> "45".equals(p.getString("app_delivery_wait_time_virtual", "")));
        assertEquals("", p.getString("app_delivery_wait_time", ""));
        assertNotNull(find(s, SERVER + "settings-virtual"));

        tap(s, "Virtual store open");
        // Turning the virtual store off sends closed to its server and disables its URL row again.
        waitFor(() -> server("settings-virtual/admin/state", null).contains("\"status\":\"closed\""));
        assertFalse(f.findPreference("app_virtual_url").isEnabled());

        tap(s, "Delayed printing");
        assertTrue(f.findPreference("app_printingMinutes").isEnabled());
    }
}
