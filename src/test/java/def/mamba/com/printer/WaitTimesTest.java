/*
 * Checks the wait-times sheet from start to save. The values the server holds for the main and
 * virtual stores are read into preferences at start, shown in the sheet, stepped by the plus and
 * minus views and saved back. The second test pins down the stepping rule, the range filters on
 * both fields and the refusal of an empty field. sheet opens the sheet from the drawer; step sets
 * a field, taps one button and returns the field's text.
 */
package def.mamba.com.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import def.mamba.com.printer.ui.activities.MainActivity;
import def.mamba.com.printer.ui.activities.SettingsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Wait times are read at start for both stores, shown, stepped and saved from the drawer's sheet. */
public class WaitTimesTest extends AppTest {
    @Test
    public void timesReadAtStartAreShownSteppedAndSaved() throws Exception {
        String store = "waits-" + System.nanoTime(), virtualStore = store + "v"; // the server may hold an earlier run's stores
        onboard(SERVER + store);
        virtual(SERVER + virtualStore);
        server(store + "/waittimes/update", "pickUpTime=25&deliveryTime=50");
        server(virtualStore + "/waittimes/update", "pickUpTime=30&deliveryTime=70");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(m);
        // The two stores' values come from separate requests, so both delivery values are awaited.
        waitFor(() -> "50".equals(shared.getString("app_delivery_wait_time", "")) && "70".equals(shared.getString("app_delivery_wait_time_virtual", "")));
        sheet(m);
        assertEquals("(Main Store) 25 50", text(m, "txtStoreType") + " " + text(m, "edtPickUpWaitTime") + " " + text(m, "edtDeliveryWaitTime"));
        // Pickup 25 + 5 gives 30 and delivery 50 - 5 gives 45, the pair the server must then
        // record.
        tap(m, "viewPickupAdd");
        tap(m, "viewDeliveryMinus");
        tap(m, "btnWaitTimeSave");
        waitFor(() -> server(store + "/admin/state", null).contains("{\"pickUpTime\":\"30\",\"deliveryTime\":\"45\"}"));
        waitFor(() -> "Successfully updated wait times for main store".equals(ShadowToast.getTextOfLatestToast()));
        sheet(m);
        // Reopening the sheet shows the saved 30 and 45.
        assertEquals("30 45", text(m, "edtPickUpWaitTime") + " " + text(m, "edtDeliveryWaitTime"));
        tap(m, "btnWaitTimeClose");

        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((PreferenceFragmentCompat) s.getSupportFragmentManager().findFragmentById(android.R.id.content)).scrollToPreference("update_wait_times_virtual");
        idle(0);
        tap(s, "Virtual wait times");
        assertEquals("(Virtual Store) 30 70", text(s, "txtStoreType") + " " + text(s, "edtPickUpWaitTime") + " " + text(s, "edtDeliveryWaitTime"));
    }

    @Test
    public void stepsClampFieldsKeepTheirRangeAndEmptyIsRefused() throws Exception {
        String store = "steps-" + System.nanoTime();
        onboard(SERVER + store);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        sheet(m);
        EditText p = (EditText) find(m, "edtPickUpWaitTime"), d = (EditText) find(m, "edtDeliveryWaitTime");
        // +/- step by 5 from the multiple of 5 below, within 0..60 and 0..100
        assertEquals("15", step(m, p, "12", "viewPickupAdd"));
        // 12 rounds down to 10, so plus gives 15 and minus gives 5. Empty counts as 0 and gives 5,
        // and 58 steps from 55 to 60, capped there.
        assertEquals("5", step(m, p, "12", "viewPickupMinus"));
        assertEquals("5", step(m, p, "", "viewPickupAdd"));
        assertEquals("60", step(m, p, "58", "viewPickupAdd"));
        assertEquals("60", step(m, p, "60", "viewPickupAdd"));
        assertEquals("", step(m, p, "3", "viewPickupMinus")); // 0, refused by the field's 1..60
        assertEquals("100", step(m, d, "98", "viewDeliveryAdd"));
        assertEquals("100", step(m, d, "100", "viewDeliveryAdd"));
        // InputFilterMinMax: an edit stands only if the whole text is then a number in the field's range
        p.setText("6");
        p.append("0");
        assertEquals("60", p.getText().toString());
        // Appending 0 would make 600, over 60, so the edit is dropped.
        p.append("0");
        // Prepending 1 would make 160, so this is dropped too.
        p.getText().insert(0, "1");
        assertEquals("60", p.getText().toString());
        // Replacing the 6 gives 40, within range, so it stands.
        p.getText().replace(0, 1, "4");
        assertEquals("40", p.getText().toString());
        d.setText("9");
        d.getText().insert(0, "1");
        // "x" would leave no number, so it is dropped.
        d.append("x");
        assertEquals("19", d.getText().toString());
        // 101 is over 100, so the whole text is refused and the field stays empty.
        d.setText("101");
        assertEquals("", d.getText().toString());
        // an empty field is refused: nothing is sent, the sheet stays
        d.setText("45");
        p.getText().clear();
        tap(m, "btnWaitTimeSave");
        assertEquals("An error occur, Please try again", ShadowToast.getTextOfLatestToast());
        assertNotNull(find(m, "btnWaitTimeSave"));
        // The recorded pair stays 20 and 45; no empty pickup time was sent.
        assertTrue(server(store + "/admin/state", null).contains("{\"pickUpTime\":\"20\",\"deliveryTime\":\"45\"}"));
    }

    /** Opens the drawer and its Update wait times item. */
    private static void sheet(MainActivity m) throws Exception {
        ((DrawerLayout) m.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle(0);
        tap(m, "Update wait times");
    }

    /**
     * Sets the field, taps one step button and returns the result.
     */
    private static String step(MainActivity m, EditText field, String from, String button) throws Exception {
        field.setText(from);
        tap(m, button);
        return field.getText().toString();
    }
}
