/*
 * Compares the exact text of printed dockets with expected strings. The built-in printer's output
 * is read from StandInPrinterService.paper, and a network printer's from a ServerSocket on a free
 * local port. feed writes the store's docket settings and printer choice to preferences, serves
 * the orders and runs one getOrders poll. That is why the store name, header, ABN and footer in
 * every expected docket match those preferences. The expected layouts differ by printer: the
 * built-in one has no centring, while the network one is centred in 40 columns.
 */
package def.mamba.com.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static woyou.aidlservice.jiuiv5.StandInPrinterService.paper;

import def.mamba.com.printer.model.repositories.OrderRepository;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import woyou.aidlservice.jiuiv5.StandInPrinterService;

/** A new order from the feed comes out line for line on the built-in printer and on a network printer. */
public class PrintingTest extends AppTest {
    /**
     * Today's date as dd/MM/yy in the US locale, followed by a fixed 00:01 time.
     */
    private static final String DATE = "Date: " + new SimpleDateFormat("dd/MM/yy", Locale.US).format(new Date()) + "       Time: 00:01";

    private static void feed(String store, boolean builtIn, int port) throws Exception {
        feed(store, builtIn, port, order(901, "D", "Y", "19:30", "Ann Lee"));
    }

    /** Sets the store's docket and the printer as Settings does, then fetches these orders in one poll. */
    private static void feed(String store, boolean builtIn, int port, String orders) throws Exception {
        prefs().putString("app_store_name", "Harbour Pizza").putString("app_ticket_header", "12 Wharf Rd").putString("app_store_abn", "51 824")
                .putString("app_ticket_footer", "Thank you!").putBoolean("app_autoPrint", true).putBoolean("app_select_printer", builtIn)
                .putString("app_printer_ip", "localhost").putString("app_printer_port", String.valueOf(port)).commit();
        server(store + "/admin/orders", "[" + orders + "]");
        OrderRepository repo = repo();
        off(() -> repo.getOrders(SERVER + store));
    }

    @Test
    public void builtInPrinterPrintsTheDocket() throws Exception {
        feed("printing" + RUN, true, 0);
        String docket = docket(901, "DELIVERY", "Delivery Time: 19:30", "Ann Lee 0400111222\n12 Harbour Street\nRiverton");
        // Printing runs in the background, so the test waits until as many characters as the
        // expected docket have come out, then compares the whole text.
        waitFor(() -> paper().length() >= docket.length());
        assertEquals(docket, paper());
    }

    /** The built-in printer's docket of order(id, ...) with its type, time and customer lines. */
    private static String docket(int id, String type, String time, String customer) {
        // sign frames the order type and payment lines, and line separates sections; both are
        // followed by a blank line on the built-in printer.
        String sign = "#########################\n\n", line = "--------------------------------\n\n";
        // Only the type, the time line, the order id and the customer lines vary between calls.
        // The email, notes, items and totals come from the order template.
        return "\n\nHarbour Pizza\n12 Wharf Rd\nABN - 51 824\n\n\n" + sign + type + "\n" + sign
                + DATE + "\nOrder #" + id + "\n\n\n" + time + "\n" + line
                + "CUSTOMER\n" + customer + "\nEmail: ann@example.com\n" + line + "Notes: Extra napkins\n" + line
                + "ITEMS\n2 x Margherita .......... $12.50\n1 x Service Fee .......... $1.50\n" + line + "$28.00\n" + line
                + sign + "PAID\n" + sign + "\n\nThank you!\n\n\n\n\n\n\n\n\n\n";
    }

    @Test
    public void twoOrdersInOnePollPrintTwoWholeDockets() throws Exception {
        synchronized (StandInPrinterService.class) { // the printer still busy while the poll hands it both orders
            feed("printing-two" + RUN, true, 0, order(902, "P", "Y", "18:00", "Bo Park") + "," + order(903, "D", "Y", "19:30", "Cy Dunn"));
        }
        String pickup = docket(902, "PICKUP", "Pickup Time: 18:00", "Bo Park 0400111222");
        String delivery = docket(903, "DELIVERY", "Delivery Time: 19:30", "Cy Dunn 0400111222\n12 Harbour Street\nRiverton");
        // Waits for both dockets' worth of characters before comparing.
        waitFor(() -> paper().length() >= pickup.length() + delivery.length());
        // Either order of the two dockets passes, but each must be whole, so lines interleaved
        // from the two orders fail.
        assertTrue(paper(), paper().equals(pickup + delivery) || paper().equals(delivery + pickup));
    }

    /** What a network printer on this machine receives for the orders of one poll. */
    private static String networkDocket(String store, String orders) throws Exception {
        // Port 0 lets the system pick a free port, which feed then stores as the printer port on
        // localhost.
        try (ServerSocket printer = new ServerSocket(0)) {
            // accept gives up after ten seconds if the app never connects, so a docket that is
            // never sent fails the test instead of hanging it.
            printer.setSoTimeout(10000);
            feed(store, false, printer.getLocalPort(), orders);
            // readAllBytes returns only once the app closes its connection, so the whole docket is
            // read.
            try (Socket s = printer.accept()) { return new String(s.getInputStream().readAllBytes(), StandardCharsets.UTF_8); }
        }
    }

    @Test
    public void networkPrinterGetsThePlainTextDocket() throws Exception {
        String got = networkDocket("printing-network" + RUN, order(901, "D", "Y", "19:30", "Ann Lee"));
        // The docket is 40 columns wide, and headings are centred with (40 - length) / 2 leading
        // spaces, rounded down. For example, the 13-letter "Harbour Pizza" gets 13, and "12 Wharf
        // Rd" (11) gets 14.
        String sign = "#".repeat(40) + "\n", line = "-".repeat(40) + "\n";
        assertEquals("\n" + " ".repeat(13) + "Harbour Pizza\n\n" + " ".repeat(14) + "12 Wharf Rd\n\n\n"
                + sign + " ".repeat(13) + "DELIVERY ORDER\n" + sign
                + DATE + "\nOrder #901\n\nDelivery Time: 19:30\n" + line
                + " ".repeat(16) + "CUSTOMER\nAnn Lee 0400111222\n12 Harbour Street\nRiverton\nEmail: ann@example.com\n" + line + "Notes: Extra napkins\n" + line
                + " ".repeat(17) + "ITEMS\n2 x Margherita .................. $12.50\n1 x Service Fee .................. $1.50\n" + line
                + " ".repeat(17) + "$28.00\n" + line + sign + " ".repeat(18) + "PAID\n" + sign + "\n" + " ".repeat(15) + "Thank you!\n\n\n\n", got);
        // A table order with TableNumber 7 gets a "TABLE ORDER" heading and a "Table: 7" line
        // after the order number, and no delivery time.
        String table = networkDocket("printing-table" + RUN, order(904, "T", "Y", "19:30", "Ann Lee").replace("\"TableNumber\":\"\"", "\"TableNumber\":\"7\""));
        assertTrue(table, table.contains("#\n" + " ".repeat(14) + "TABLE ORDER\n#") && table.contains("\nOrder #904\nTable: 7\n\n---") && !table.contains("Delivery Time"));
    }

    @Test
    public void unreachableNetworkPrinterIsToldToTheStaff() throws Exception {
        int closed;
        // Closing the socket at once leaves a port number with nothing listening on it.
        try (ServerSocket gone = new ServerSocket(0)) { closed = gone.getLocalPort(); }
        feed("printing-unreachable" + RUN, false, closed);
        // The staff toast is the only sign of the failed print that is checked.
        waitFor(() -> "The printer could not be reached: the docket was not printed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
