/*
 * Runs the main screen against two fresh stores on the test server. It opens the store, serves one
 * order to each store, and forces a refresh. Two more orders are then left for the polling alone
 * to fetch, and each must be marked Accepted on the server and show up on paper. After that it
 * checks the list rows' text and type icons, and finally that destroying the activity leaves the
 * fragment with no polls. The main looper's clock is moved by Robolectric while worker threads run
 * in real time, so the helpers pair clock moves with real sleeps.
 */
package def.mamba.com.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.preference.PreferenceManager;
import def.mamba.com.printer.ui.activities.MainActivity;
import def.mamba.com.printer.ui.fragments.OrderListFragment;
import java.time.Duration;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import woyou.aidlservice.jiuiv5.StandInPrinterService;

/** The open store's feed polls both stores, answers and prints new orders, and lists today's. */
public class FeedTest extends AppTest {
    @Test
    public void newOrdersOfBothStoresAreAcceptedPrintedAndListed() throws Exception {
        // nanoTime makes both store paths new on every run.
        String store = "feed-" + System.nanoTime(), virtualStore = store + "v"; // the server may hold an earlier run's stores
        onboard(SERVER + store);
        virtual(SERVER + virtualStore);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("app_autoPrint", true)
                .putBoolean("app_select_printer", true).putString("app_virtual_store_name", "Night Kitchen").putString("app_refresh_rate", "3").apply();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        assertEquals("The store is closed", text(m, "txt1"));
        tap(m, "swOnOff");
        polled(m);
        assertEquals("No orders yet", text(m, "txt1"));

        server(store + "/admin/orders", order(31, "D", "Y", "12:30", "Ann"));
        // The replace forces "Paid":"N" into this order's JSON, so its row reads UNPAID below.
        server(virtualStore + "/admin/orders", order(32, "P", "N", "13:45", "Bob").replace("\"Paid\":\"Y\"", "\"Paid\":\"N\""));
        tap(m, "Refresh"); // fetches from both stores now
        // The clock is not moved; the call only gives the fetches started by Refresh real time to
        // finish and post back.
        later(0);
        held(() -> accepted(store, 31) && accepted(virtualStore, 32), "31, 32 not accepted");
        drained();
        // The Refresh tap must not start a second repeating poll alongside the one already
        // running.
        assertEquals("Refresh polls on in the one chain", 1, polls(list(m)));

        server(store + "/admin/orders", order(33, "P", "Y", "14:00", "Cy")); // no tap: the polls fetch it
        polledUntil(() -> accepted(store, 33) && StandInPrinterService.paper().contains("Order #33"), "33 not accepted and printed");
        // Clearing the paper lets order 34's check see only what its own poll printed.
        StandInPrinterService.clear();
        server(virtualStore + "/admin/orders", order(34, "P", "Y", "14:30", "Dee"));
        polledUntil(() -> accepted(virtualStore, 34) && StandInPrinterService.paper().contains("Order #34"), "34 not accepted and printed");
        String paper = StandInPrinterService.paper();
        // The virtual store's order prints under the virtual store name set in preferences.
        assertTrue(paper, paper.contains("Night Kitchen") && paper.contains("Order #34"));

        idle(0);
        ViewGroup list = (ViewGroup) find(m, "fraListRecOrders");
        // Row texts are joined by "|". The 24-hour times come out as 12-hour times, so 13:45 shows
        // as 01:45 PM.
        assertEquals("Ann|Delivery Time: 12:30 PM|12, Harbour Street, Riverton|PAID|", texts(list.getChildAt(0)));
        assertEquals("Bob|Pickup Time: 01:45 PM|UNPAID|", texts(list.getChildAt(1)));
        assertEquals(R.drawable.ic_delivery, icon(list.getChildAt(0)));
        assertEquals(R.drawable.ic_pickup, icon(list.getChildAt(1)));

        OrderListFragment feed = list(m);
        drained();
        // Takes the activity down through pause, stop and destroy.
        c.pause().stop().destroy();
        // Uses the fragment reference taken before teardown, since the screen no longer exists.
        assertEquals("polling goes with the screen", 0, polls(feed));
    }

    /** Moves the app's clock on, then lets its threads finish in real time. */
    private static void later(long ms) throws InterruptedException {
        // Runs main-looper tasks due within ms, sleeps 1.5 s of real time for worker threads, then
        // runs whatever they posted back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the app's clock on a second at a time, its threads given real time, until a poll has done what is asked. */
    private static void polledUntil(Callable<Boolean> done, String what) throws Exception {
        // Each round moves the clock one second and then waits 300 ms in real time, giving up
        // after 30 s of real time.
        for (long end = System.currentTimeMillis() + 30000; !done.call(); Thread.sleep(300)) {
            if (System.currentTimeMillis() > end) throw new AssertionError(what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static boolean accepted(String store, int id) throws Exception {
        // Matches an exact JSON fragment, so the server's field order and the quoted id must match
        // as written.
        return server(store + "/admin/state", null).contains("{\"orderID\":\"" + id + "\",\"status\":\"Accepted\"");
    }

    private static int icon(View row) {
        // Robolectric's drawable shadow reports which resource the drawable was loaded from.
        return shadowOf(((ImageView) row.findViewById(R.id.recIOrderType)).getDrawable()).getCreatedFromResId();
    }
}
