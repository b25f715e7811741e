/*
 * Checks how a tapped order's details are laid out on MainActivity in portrait and in landscape.
 * Every visible text of the details frame is compared as one pipe-joined string. feed onboards a
 * fresh store and serves its orders. It then opens the store with the switch and waits until the
 * server has every order marked Accepted and the list shows all of them, so each test starts from
 * a filled list. received builds the date-and-time part that leads the details text.
 */
package def.mamba.com.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import def.mamba.com.printer.ui.activities.MainActivity;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import woyou.aidlservice.jiuiv5.StandInPrinterService;

/** A clicked order's details, in place of the list in portrait (the back arrow returns), beside it in landscape. */
public class OrderDetailsTest extends AppTest {
    @Test
    @Config(qualifiers = "w800dp-h1280dp") // a counter tablet: the line items need the room
    public void portraitShowsTheOrderWithBackArrowAndReprints() throws Exception {
        // The order's JSON is edited where its single item array closes. A half-and-half pair is
        // appended, plus an option line with quantity 0 and Identifier 1. The expected text shows
        // these as "Half / Half", two "1/2" lines and a "***" option.
        MainActivity m = feed("details", order(41, "D", "Y", "12:30", "Ann").replace("\"Identifier\":\"0\"}]", "\"Identifier\":\"0\"},"
                + "{\"Description\":\"Hawaiian\",\"PLU\":\"P2\",\"Quantity\":\"1\",\"UnitSell\":7.5,\"HalfHalf\":\"Y\",\"Identifier\":\"0\"},"
                + "{\"Description\":\"Supreme\",\"PLU\":\"P3\",\"Quantity\":\"1\",\"UnitSell\":0,\"HalfHalf\":\"Y\",\"Identifier\":\"0\"},"
                + "{\"Description\":\"Extra cheese\",\"PLU\":\"O1\",\"Quantity\":\"0\",\"UnitSell\":1.5,\"HalfHalf\":\"N\",\"Identifier\":\"1\"}]"));
        tap(m, "Ann");
        // In portrait the list is gone while the details show; the landscape test expects the
        // opposite.
        assertNull(find(m, "fraListRecOrders"));
        assertNotNull(find(m, "Order Details"));
        // Total 28.00 is the $26.50 subtotal plus the $1.50 service fee.
        assertEquals(received() + "Order No.: 41|Delivery|"
                + "Estimated time of  delivery: |12:30 PM|Paid|Ann|0400111222|12 Harbour Street, Riverton|2x|Margherita|12.50|Half / Half|7.50||1/2 Hawaiian|0.00|"
                + "|1/2 Supreme|0.00||***Extra cheese|1.50|Subtotal|$26.50|Service fee|$1.50|Total|28.00|Notes|Extra napkins|Reprint|", texts(find(m, "fraOrderLayout")));

        // With the built-in printer setting on, Reprint goes to StandInPrinterService, whose paper
        // is then searched for the order number and a half line.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("app_select_printer", true).apply();
        tap(m, "Reprint");
        waitFor(() -> StandInPrinterService.paper().contains("Order #41") && StandInPrinterService.paper().contains("1/2 Hawaiian"));

        ViewGroup toolbar = m.findViewById(R.id.toolbar);
        // The toolbar's back arrow has no text to tap by, so it is found as the toolbar's
        // ImageButton child and clicked directly.
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        idle(0);
        assertNotNull(find(m, "Ann"));
        assertEquals("Feed", m.getSupportActionBar().getTitle());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void landscapeShowsTheOrderBesideTheList() throws Exception {
        // Order 42 is edited to be unpaid, with no notes and no service fee, so its details must
        // drop the subtotal, fee and notes rows. Order 43 is a table order and 44 a delivery.
        MainActivity m = feed("details-landscape", "[" + order(42, "P", "N", "13:45", "Ann").replace("Extra napkins", "").replace("\"Paid\":\"Y\"", "\"Paid\":\"N\"").replace("\"ServiceFee\":1.5", "\"ServiceFee\":0")
                + "," + order(43, "T", "Y", "14:00", "Dan") + "," + order(44, "D", "Y", "19:30", "Bea") + "]");
        tap(m, "Ann");
        // The tapped order's list row stays visible beside the details, showing its pickup time in
        // 12-hour form: 13:45 becomes 01:45 PM.
        assertEquals("Ann|Pickup Time: 01:45 PM|UNPAID|", texts(((ViewGroup) find(m, "fraListRecOrders")).getChildAt(0)));
        assertEquals(received() + "Order No.: 42|Pickup|"
                + "Estimated time of  pickup: |01:45 PM|Unpaid|Ann|0400111222|2x|Margherita|12.50|Total|26.50|Reprint|", texts(find(m, "fraOrderLayout")));
        assertEquals("Feed", m.getSupportActionBar().getTitle());
        tap(m, "Dan");
        tap(m, "Bea"); // what the pickup and table orders hid shows again for a delivery with a fee and notes
        assertEquals(received() + "Order No.: 44|Delivery|Estimated time of  delivery: |07:30 PM|Paid|Bea|0400111222|12 Harbour Street, Riverton|"
                + "2x|Margherita|12.50|Subtotal|$26.50|Service fee|$1.50|Total|28.00|Notes|Extra napkins|Reprint|", texts(find(m, "fraOrderLayout")));

        // Choosing "Order feed" from the drawer twice must not add a second fragment to
        // actMainHoldOrder; the count of fragments with that id stays 1.
        for (int i = 0; i < 2; i++) {
            ((DrawerLayout) find(m, "drawer_layout")).openDrawer(GravityCompat.START, false);
            idle(0);
            tap(m, "Order feed");
        }
        assertEquals(1, m.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.actMainHoldOrder).count());
    }

    private static String received() {
        // Today's date in dd-MMM-yyyy form for the default locale, followed by a fixed 12:01 AM.
        return " " + new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date()) + " | 12:01 AM|";
    }

    /** The feed of an open store, listing the orders. */
    private static MainActivity feed(String name, String order) throws Exception {
        // The nanoTime suffix gives each call its own store on the server, so orders left there by
        // an earlier run are not counted.
        String store = name + "-" + System.nanoTime();
        // Counts orders by their "RecId" keys. Splitting a text holding three keys yields four
        // pieces, hence the minus one.
        int count = order.split("\"RecId\"").length - 1;
        onboard(SERVER + store);
        server(store + "/admin/orders", order);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(m, "swOnOff");
        polled(m);
        // each order is stored before it is answered: once all are answered, the next poll lists them all
        waitFor(() -> server(store + "/admin/state", null).split("\"status\":\"Accepted\"").length - 1 >= count);
        // Moves the main looper's clock ten seconds ahead so that the next poll runs and refills
        // the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> ((RecyclerView) m.findViewById(R.id.fraListRecOrders)).getAdapter().getItemCount() == count);
        return m;
    }
}
