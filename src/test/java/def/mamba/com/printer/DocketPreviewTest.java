/*
 * Fills in the main and virtual store details in preferences, then opens SettingsActivity. For
 * each store, it taps that store's preview entry and checks the name, header, ABN and footer drawn
 * on the docket. It then taps reprint and checks the same lines, plus the sample order, on the
 * paper of StandInPrinterService. Going back between passes returns to the settings list so the
 * second entry can be tapped.
 */
package def.mamba.com.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.preference.PreferenceManager;
import def.mamba.com.printer.ui.activities.SettingsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import woyou.aidlservice.jiuiv5.StandInPrinterService;

/** The main and virtual docket previews draw the store's docket and print it on the built-in printer. */
@Config(qualifiers = "h3000dp")
public class DocketPreviewTest extends AppTest {
    @Test
    public void previewsDrawAndPrintEachStoresDocket() throws Exception {
        // commit() writes synchronously, so the values are stored before the activity reads them
        // during setup().
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("app_select_printer", true).putBoolean("app_enable_disable_virtual_store", true)
                .putString("app_store_name", "Harbour Pizza").putString("app_store_abn", "11 222")
                .putString("app_ticket_header", "Since 1990").putString("app_ticket_footer", "Thank you")
                .putString("app_virtual_store_name", "Night Pizza").putString("app_virtual_store_abn", "33 444")
                .putString("app_virtual_store_header", "Late menu").putString("app_virtual_store_footer", "See you").commit();
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each row holds the entry label, store name, header, ABN and footer.
        String[][] stores = {{"Docket preview", "Harbour Pizza", "Since 1990", "11 222", "Thank you"},
                {"Virtual docket preview", "Night Pizza", "Late menu", "33 444", "See you"}};
        for (String[] d : stores) {
            tap(s, d[0]);
            assertNotNull(find(s, "Docket Preview"));
            assertEquals(d[1], text(s, "docketStoreName"));
            assertEquals(d[2], text(s, "docketHeader"));
            assertEquals("ABN - " + d[3], text(s, "docketABN"));
            assertEquals(d[4], text(s, "docketFooter"));
            // The garlic bread line and the customer name checked below are not set in preferences
            // here; the preview supplies them itself.
            assertTrue(text(s, "docketOrderDetails").contains("5 x Garlic Bread"));

            // Emptying the paper first means the second pass cannot be satisfied by the first
            // store's docket.
            StandInPrinterService.clear();
            tap(s, "fraOrderBtnReprint");
            // Waits only for the footer to appear, then checks every expected line in the captured
            // paper.
            waitFor(() -> StandInPrinterService.paper().contains(d[4]));
            String paper = StandInPrinterService.paper();
            for (String line : new String[]{d[1], d[2], "ABN - " + d[3], "5 x Garlic Bread", "Jane Doe"})
                assertTrue(line + " in " + paper, paper.contains(line));
            // Returns to the settings list; idle(0) runs the queued work so the next entry is
            // there to tap.
            s.onBackPressed();
            idle(0);
        }
    }
}
