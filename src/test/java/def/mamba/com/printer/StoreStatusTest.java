/*
 * Follows one store pair through MainActivity: the states read from the server at start, the
 * switch sending open and closed, and no polling while closed. The first activity only loads both
 * states into preferences. A second one then starts with the switch already checked from those
 * preferences. A latch blocks AsyncTask's serial executor so that a poll is queued while the store
 * closes.
 */
package def.mamba.com.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.CompoundButton;
import androidx.preference.PreferenceManager;
import def.mamba.com.printer.ui.activities.MainActivity;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Both stores' states are read at start; the switch sends open/closed; closed shows the closed view and stops polling. */
public class StoreStatusTest extends AppTest {
    @Test
    public void statesReadAtStartSwitchSendsThemAndClosedStopsPolling() throws Exception {
        String store = "status-" + System.nanoTime(), virtualStore = store + "v"; // the server may hold an earlier run's stores
        onboard(SERVER + store);
        virtual(SERVER + virtualStore);
        server(virtualStore + "/store/status?status=closed", null); // the main store is open on the server
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // The first activity's switch starts unchecked, before the server's states have been read.
        assertFalse(((CompoundButton) find(first.get(), "swOnOff")).isChecked());
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        waitFor(() -> shared.getBoolean("app_enable_disable_store", false) && !shared.getBoolean("app_enable_disable_virtual_store", true));
        // The first activity is torn down once both states are in preferences.
        first.pause().stop().destroy();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((CompoundButton) find(m, "swOnOff")).isChecked());
        assertEquals("Open", text(m, "tv_open"));
        polled(m);

        CountDownLatch busy = new CountDownLatch(1); // the next poll is handed on, then waits while the store closes
        // The serial executor runs one task at a time, so this blocked task holds back the poll
        // that the ten-second idle hands to it.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> { try { busy.await(); } catch (InterruptedException e) { } });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        tap(m, "swOnOff");
        assertEquals("Closed", text(m, "tv_close"));
        assertEquals("The store is closed", text(m, "txt1"));
        busy.countDown();
        drained();
        waitFor(() -> server(store + "/admin/state", null).contains("\"status\":\"closed\""));
        // An order is served while the store is closed; no poll should fetch it, so it must never
        // be answered Accepted.
        server(store + "/admin/orders", order(61, "P", "Y", "13:00", "Ann"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        drained();
        assertEquals("no polling while closed", 0, polls(list(m)));
        // Gives any background fetch that still started time to reach the server before its state
        // is checked.
        Thread.sleep(1500);
        assertFalse(server(store + "/admin/state", null).contains("Accepted"));

        tap(m, "swOnOff");
        // Reopening resumes polling, which fetches order 61 and answers it Accepted.
        waitFor(() -> server(store + "/admin/state", null).contains("\"status\":\"open\"") && server(store + "/admin/state", null).contains("Accepted"));
    }
}
