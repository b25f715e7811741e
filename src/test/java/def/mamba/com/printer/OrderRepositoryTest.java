package def.mamba.com.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static woyou.aidlservice.jiuiv5.StandInPrinterService.paper;

import android.app.Activity;
import def.mamba.com.printer.model.objects.Items;
import def.mamba.com.printer.model.repositories.OrderRepository;
import java.util.Arrays;
import java.util.Date;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** OrderRepository.addOrders and updateResponse: what a fetched order leaves stored, printed, scheduled and answered. */
public class OrderRepositoryTest extends AppTest {
    private OrderRepository repo;

    @Before
    public void takeRepo() {
        repo = repo();
    }

    @After
    public void forgetPrintTimes() {
        // The print-time list lives on PrinterApp's companion, so without clearing it, scheduled
        // times would carry into the next test's assertion.
        PrinterApp.Companion.getPrintingTimeList().clear();
    }

    private TreeMap<Integer, Items> stored() throws Exception {
        TreeMap<Integer, Items> m = new TreeMap<>();
        // A TreeMap keyed by RecId keeps one entry per id, in ascending order.
        for (Items i : off(repo::getAllOrders)) m.put(i.getRecId(), i);
        return m;
    }

    /** Puts orders in this run's store, then fetches its feed as OrderListFragment.loadOrders does. */
    private void feed(String store, String orders) throws Exception {
        server(store + RUN + "/admin/orders", "[" + orders + "]");
        off(() -> repo.getOrders(SERVER + store + RUN));
    }

    private static String state(String store) throws Exception {
        return server(store + RUN + "/admin/state", null);
    }

    @Test
    public void duplicateOrNotNewOrderIsIgnored() throws Exception {
        prefs().putBoolean("app_autoPrint", true).putBoolean("app_select_printer", true).commit();
        // Order 311 comes twice in one poll with different customers, and 312's "New" status is
        // replaced with "Cancelled". Only the first 311 should be printed and stored.
        feed("rdup", order(311, "P", "Y", "12:00", "Ann Lee") + "," + order(311, "P", "Y", "12:00", "Bea Ray") + ","
                + order(312, "P", "Y", "12:00", "Cal Orr").replace("\"New\"", "\"Cancelled\""));
        waitFor(() -> paper().contains("PAID") && state("rdup").contains("\"311\"")); // answered before the next poll
        feed("rdup", order(313, "P", "Y", "12:00", "Dee Fox")); // the next poll brings 311 again
        waitFor(() -> paper().contains("Dee Fox") && state("rdup").contains("\"313\""));
        // Ann Lee must appear on paper exactly once across both polls; splitting on the name
        // leaves one more piece than there are occurrences.
        assertEquals(1, paper().split("Ann Lee").length - 1);
        assertFalse(paper().contains("Bea Ray") || paper().contains("Cal Orr"));
        assertEquals(Set.of(311, 313), stored().keySet());
        assertEquals("Ann Lee", stored().get(311).getCustomer().getCustomerName());
        // The regex keeps the "updates" array up to its first closing bracket. Only 311 and 313
        // may be answered, in that order, with nothing for the duplicate or for 312.
        String updates = state("rdup").replaceAll(".*\"updates\":(\\[[^\\]]*]).*", "$1");
        assertEquals("[{\"orderID\":\"311\",\"status\":\"Accepted\",\"reason\":null},{\"orderID\":\"313\",\"status\":\"Accepted\",\"reason\":null}]", updates);
    }

    @Test
    public void delayedPrintingSchedulesOnlyNonAsapOrdersStillAheadWithoutFutureDate() throws Exception {
        prefs().putBoolean("app_delayedPrinting", true).commit();
        // later is the current minute plus 120 minutes, in whole minutes, so it compares exactly
        // with the scheduled times. soon is five minutes ahead.
        Date later = new Date((System.currentTimeMillis() / 60000 + 120) * 60000), soon = new Date(System.currentTimeMillis() + 300000);
        feed("rprint", order(321, "P", "Y", later, "Asap") + "," + order(322, "P", "N", later, "Pickup") + "," + order(323, "D", "N", later, "Delivery")
                + "," + order(324, "P", "N", later, "Future").replace("\"FutureDate\":\"\"", "\"FutureDate\":\"20991231\"")
                + "," + order(325, "P", "N", soon, "Soon"));
        // Printed at once: the ASAP order 321, the future-dated 324 and 325, which is due in five
        // minutes. Orders 322 and 323 stay unprinted.
        waitFor(() -> printed().equals(Set.of(321, 324, 325)));
        // Pickup 322 is scheduled 15 minutes before later and delivery 323 30 minutes before, in
        // that order. For a 12:00 target these would be 11:45 and 11:30.
        assertEquals(Arrays.asList(later.getTime() - 15 * 60000, later.getTime() - 30 * 60000), PrinterApp.Companion.getPrintingTimeList());
    }

    private Set<Integer> printed() throws Exception {
        return stored().values().stream().filter(Items::getPrinted).map(Items::getRecId).collect(Collectors.toSet());
    }

    @Test
    public void storeNameAndClientCodeFollowTheUrl() throws Exception {
        // The virtual store is switched on with its own name and client code. Its URL is then set
        // through the settings screen so that the repository can tell the two base URLs apart.
        prefs().putBoolean("app_enable_disable_virtual_store", true).putString("app_store_name", "Main Pizza").putString("app_virtual_store_name", "Night Pizza")
                .putString("app_client_code", "M1").putString("app_virtual_client_code", "V1").commit();
        Activity s = settings("app_virtual_url");
        enterUrl(s, SERVER + "rvirt" + RUN);
        feed("rmain", order(331, "P", "Y", "12:00", "Ann Lee"));
        feed("rvirt", order(332, "P", "Y", "12:00", "Bob Day"));
        waitFor(() -> stored().size() == 2);
        assertEquals("Main Pizza", stored().get(331).getStoreName());
        assertEquals("Night Pizza", stored().get(332).getStoreName());
        // Each store's answer must carry that store's own client code, as recorded by its server.
        assertTrue(state("rmain").contains("\"clientCode\":\"M1\""));
        assertTrue(state("rvirt").contains("\"clientCode\":\"V1\""));
    }

    @Test
    public void answerMarksOrderAcceptedWhenTakenRejectedOnHttpErrorOrUnreachable() throws Exception {
        feed("rans", order(341, "P", "Y", "12:00", "Ann Lee"));
        settled(341);
        // The answer is checked only after settled, so that storing the order as printed cannot
        // overwrite the handled status.
        waitFor(() -> "Accepted".equals(stored().get(341).getUpdate_status()));
        assertTrue(state("rans").contains("{\"orderID\":\"341\",\"status\":\"Accepted\""));

        prefs().putString("app_return_ep", "/no/such/path").commit(); // the server answers 404
        feed("rans", order(342, "P", "Y", "12:00", "Bob Day"));
        settled(342);
        waitFor(() -> "Rejected".equals(stored().get(342).getUpdate_status()));
        prefs().putString("app_return_ep", "/order/status").commit();
        // With the endpoint restored, answering 342 again by hand must turn it from Rejected to
        // Accepted.
        repo.updateResponse(Activity.RESULT_FIRST_USER, 342, SERVER + "rans" + RUN);
        waitFor(() -> "Accepted".equals(stored().get(342).getUpdate_status()));

        repo.updateResponse(Activity.RESULT_FIRST_USER, 341, "https://localhost:1"); // nothing listens on port 1
        waitFor(() -> "Rejected".equals(stored().get(341).getUpdate_status()));
        // The failure on 341 leaves 342 alone, so each answer changes only its own order's status.
        assertEquals("Accepted", stored().get(342).getUpdate_status());
    }

    /** Waits until the order is stored and marked printed, not yet running the main looper where the server's answer is
     *  handled: markAsPrinted stores the order as fetched ("Processing") and would undo an earlier handled answer. */
    private void settled(int id) throws Exception {
        // held gets the condition plus a message naming the id, for the case where the order never
        // settles.
        held(() -> stored().containsKey(id) && stored().get(id).getPrinted(), "not stored: " + id);
    }
}
