/*
 * Exercises delayed printing and its minutes sheet under Robolectric. One test saves a pickup lead
 * time through the sheet. It then serves two orders whose pickup is that lead after a whole-minute
 * instant. Their scheduled print times must appear in the app-wide list before any paper comes
 * out, and both dockets must print no earlier than the second slot. The other test drives the plus
 * and minus buttons across their limits and tries to save an empty field. The @After hook empties
 * the shared print-time list so one test's schedule cannot leak into the next.
 */
package def.mamba.com.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static woyou.aidlservice.jiuiv5.StandInPrinterService.paper;

import android.app.Activity;
import androidx.preference.PreferenceManager;
import def.mamba.com.printer.model.repositories.OrderRepository;
import java.util.Arrays;
import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** With delayed printing on, scheduled orders print the set minutes before pickup, 5 s apart. */
public class DelayedPrintingTest extends AppTest {
    @After
    public void forgetPrintTimes() {
        // The list is reached through PrinterApp.Companion, so it outlives each test unless
        // cleared here.
        PrinterApp.Companion.getPrintingTimeList().clear();
    }

    @Test
    public void scheduledOrdersPrintMinutesBeforePickupFiveSecondsApart() throws Exception {
        prefs().putBoolean("app_delayedPrinting", true).putBoolean("app_autoPrint", true).putBoolean("app_select_printer", true).commit();
        Activity s = settings("app_printingMinutes");
        // From the default 15 shown by the second test, one add step makes 20, which the save must
        // store.
        tap(s, "viewPickupAdd");
        tap(s, "btnMinutesSave");
        assertEquals("20", saved("app_minutes_before_printing_pickup"));

        // Example: at 12:00:30.000, now + 65 s is 12:01:35, floored to 12:01:00, which is 30 s
        // ahead; at 12:00:54.999 the result is 12:01:00, just over 5 s ahead.
        long now = System.currentTimeMillis(), at = (now + 65000) / 60000 * 60000; // a whole minute 5..65 s ahead
        // With the 20-minute lead saved above, the first order's print time comes out exactly at
        // `at`.
        Date pickup = new Date(at + 20 * 60000);
        // Timer threads already alive before the orders arrive, so the last check can tell which
        // ones the prints started.
        Set<Thread> timers = timers();
        server("delayed" + RUN + "/admin/orders", "[" + order(801, "P", "N", pickup, "Ann Lee") + "," + order(802, "P", "N", pickup, "Bob Day") + "]");
        OrderRepository repo = repo();
        off(() -> repo.getOrders(SERVER + "delayed" + RUN));
        waitFor(() -> PrinterApp.Companion.getPrintingTimeList().size() == 2);
        // The second order with the same pickup is pushed 5000 ms behind the first.
        assertEquals(Arrays.asList(at, at + 5000), PrinterApp.Companion.getPrintingTimeList());
        // Nothing has printed yet, because `at` is still at least 5 s away.
        assertEquals("", paper());

        // max(0, …) keeps the sleep non-negative when the waits above already ran past `at`.
        Thread.sleep(Math.max(0, at - System.currentTimeMillis()));
        waitFor(() -> paper().contains("Ann Lee"));
        waitFor(() -> paper().contains("Bob Day"));
        // Both dockets are on paper and the clock has passed the second slot, so the second one
        // was not printed early.
        assertTrue(System.currentTimeMillis() >= at + 5000);
        // Holds once every Timer- thread now alive was already in the earlier snapshot.
        waitFor(() -> timers.containsAll(timers())); // each print's timer thread ends with it
    }

    private static Set<Thread> timers() {
        // java.util.Timer names its threads "Timer-" plus a number by default.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    @Test
    public void minutesSheetStepsByFiveWithinLimitsAndRefusesEmpty() throws Exception {
        prefs().putBoolean("app_delayedPrinting", true).commit();
        Activity s = settings("app_printingMinutes");
        assertEquals("15", text(s, "edtMinutesPickup"));
        assertEquals("30", text(s, "edtMinutesDelivery"));
        // Each row is a field, the typed text, the button, and the text expected after the tap.
        // Each step moves by 5 and lands on a multiple of 5: 17 + 5 = 22 shows 20, and 44 − 5 = 39
        // shows 35. Pickup stays within 0..60 and delivery within 0..100, and an empty field steps
        // as if it held 0.
        String[][] steps = { // field, typed, button, shown
                {"edtMinutesPickup", "17", "viewPickupAdd", "20"}, {"edtMinutesPickup", "58", "viewPickupAdd", "60"},
                {"edtMinutesPickup", "60", "viewPickupAdd", "60"}, {"edtMinutesPickup", "3", "viewPickupMinus", "0"},
                {"edtMinutesPickup", "", "viewPickupAdd", "5"}, {"edtMinutesDelivery", "98", "viewDeliveryAdd", "100"},
                {"edtMinutesDelivery", "100", "viewDeliveryAdd", "100"}, {"edtMinutesDelivery", "44", "viewDeliveryMinus", "35"},
                {"edtMinutesDelivery", "", "viewDeliveryMinus", "0"}};
        for (String[] step : steps) {
            type(s, step[0], step[1]);
            tap(s, step[2]);
            // The message names the typed value and button, so a failure points at its row.
            assertEquals(step[1] + " " + step[2], step[3], text(s, step[0]));
        }
        type(s, "edtMinutesPickup", "");
        tap(s, "btnMinutesSave");
        // Saving an empty field is refused with a toast and writes nothing.
        assertEquals("Please enter number of minutes", ShadowToast.getTextOfLatestToast());
        // The stored pickup value is left at what was there before the refused save.
        assertEquals("15", saved("app_minutes_before_printing_pickup"));
        // The refused save also leaves the delivery field as the last step set it.
        assertEquals("0", text(s, "edtMinutesDelivery"));
    }

    private static String saved(String key) {
        // Returns null for a key that has never been stored.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, null);
    }
}
