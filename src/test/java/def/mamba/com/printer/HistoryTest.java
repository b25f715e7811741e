/*
 * Serves four orders across three days and opens the history screen from the main screen's drawer.
 * The test then checks the date headers and row order. It searches, sorts by name both ways and
 * back by time, and applies a delivery type and a 4..5 March range through HistoryFilterActivity.
 * Removing each chip widens the list again, and re-filtering ends with Clear. Last, it opens one
 * order's details. Each trip to the filter pauses the history activity and resumes it afterwards,
 * so the result is applied the way a real return would apply it. The private helpers read rows by
 * walking the shown view tree rather than through adapters.
 */
package def.mamba.com.printer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.devs.vectorchildfinder.VectorChildFinder;
import com.google.android.material.chip.Chip;
import def.mamba.com.printer.ui.activities.HistoryActivity;
import def.mamba.com.printer.ui.activities.HistoryFilterActivity;
import def.mamba.com.printer.ui.activities.MainActivity;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The history of all stored orders by day; search, sort, filter with chips, details. */
@Config(qualifiers = "h1200dp")
public class HistoryTest extends AppTest {
    @Test
    public void historySearchSortFilterDetails() throws Exception {
        // Orders 101 and 102 keep today's date, while 103 and 104 are moved to 5 and 4 March 2024,
        // which gives three date groups.
        server("history/admin/orders", "[" + order(101, "P", "Y", "12:30", "Cara").replace("00:01", "00:09") + "," + order(102, "D", "Y", "12:40", "ann")
                + "," + on("2024-03-05", order(103, "D", "N", "18:00", "Bob")) + "," + on("2024-03-04", order(104, "T", "N", "19:00", "Dan")) + "]");
        MainActivity main = openStore("history", 104);
        ((DrawerLayout) find(main, "drawer_layout")).openDrawer(GravityCompat.START, false);
        // The drawer opens without animation, and idle(0) lets its items lay out before the tap.
        idle(0);
        tap(main, "Order history");
        ActivityController<HistoryActivity> hc = next(HistoryActivity.class);
        HistoryActivity h = hc.get();
        // The rows fill in after the activity starts, so the test waits until all four are shown.
        waitFor(() -> names(h).size() == 4);
        // Date headers run newest first.
        assertEquals(asList(new SimpleDateFormat("dd MMMM yyyy").format(new Date()), "05 March 2024", "04 March 2024"), texts(h, "txtDates"));
        assertEquals(asList("ann", "Cara", "Bob", "Dan"), names(h));

        ((SearchView) find(h, "searchField")).setQuery("AN", false);
        idle(0);
        assertEquals(asList("ann", "Dan"), names(h));
        ((SearchView) find(h, "searchField")).setQuery("", false);

        // Sorting by name happens inside each date group, with ann before Cara regardless of case,
        // while Bob and Dan keep their groups' places.
        tap(h, "viewSortName");
        assertEquals(asList("ann", "Cara", "Bob", "Dan"), names(h));
        // One arrow is drawn black and the other red to show the direction.
        assertEquals(asList(h.getColor(R.color.colorLSBlack), h.getColor(R.color.colorLSRed)), arrows(h, "imgSortName"));
        tap(h, "viewSortName");
        // A second tap reverses the order and swaps the arrow colours.
        assertEquals(asList("Cara", "ann", "Bob", "Dan"), names(h));
        assertEquals(asList(h.getColor(R.color.colorLSRed), h.getColor(R.color.colorLSBlack)), arrows(h, "imgSortName"));
        // Sorting by time brings back the starting order.
        tap(h, "viewSortTime");
        assertEquals(asList("ann", "Cara", "Bob", "Dan"), names(h));

        tap(h, "imgFilter");
        // Pausing here stands in for the history screen going behind the filter activity.
        hc.pause();
        HistoryFilterActivity f = next(HistoryFilterActivity.class).get();
        tap(f, "btnDelivery");
        dates(f);
        // The range label reads as shown for 4..5 March 2024.
        assertEquals("4 - 05 March, 2024", text(f, "txtDate"));
        tap(f, "btnFilter");
        hc.resume();
        idle(0);
        assertEquals(asList("05 March 2024", "04 March 2024"), texts(h, "txtDates"));
        // Delivery plus 4..5 March leaves only Bob. Dan is excluded as type T, and today's orders
        // fall outside the range.
        assertEquals(asList("Bob"), names(h));
        List<View> chips = views(find(h, "chipGrpFilter"), v -> v instanceof Chip);
        // The date chip comes before the type chip, and each label ends in "  |".
        assertEquals(asList("4 - 05 March, 2024  |", "Delivery  |"), chips.stream().map(c -> ((Chip) c).getText().toString()).collect(Collectors.toList()));
        ((Chip) chips.get(1)).performCloseIconClick();
        idle(0);
        assertEquals(asList("Bob", "Dan"), names(h));
        ((Chip) chips.get(0)).performCloseIconClick();
        idle(0);
        assertEquals(asList("ann", "Cara", "Bob", "Dan"), names(h));

        // The Clear pass also drops the date chip that the first pass put back, which leaves the
        // chip group empty.
        for (boolean clear : new boolean[]{false, true}) { // the dates again, then Clear: no dates
            tap(h, "imgFilter");
            hc.pause();
            f = next(HistoryFilterActivity.class).get();
            if (clear) tap(f, "btnClear"); else dates(f);
            tap(f, "btnFilter");
            hc.resume();
            idle(0);
            assertEquals(clear ? asList("ann", "Cara", "Bob", "Dan") : asList("Bob", "Dan"), names(h));
        }
        assertEquals(asList(), views(find(h, "chipGrpFilter"), v -> v instanceof Chip));

        // After clearing, the third row is Bob's. The tap uses the row's raw text, which still
        // carries its prefix.
        tap(h, texts(h, "recIHistoryOrderCName").get(2));
        assertEquals("Bob", text(h, "fraOrderCustName"));
        assertEquals("Order No.: 103", text(h, "fraOrderValID"));
        // The action bar title switches to the details view.
        assertEquals("Order Details", h.getSupportActionBar().getTitle());
        hc.pause().stop().destroy();
        idle(0);
    }

    /** Picks 4..5 March 2024 in the filter's date range picker. */
    private static void dates(HistoryFilterActivity f) throws Exception {
        tap(f, "btnCalendar");
        // The dialog holds two DatePickers, read in tree order as start and end. Month 2 is March,
        // because DatePicker months count from 0.
        List<View> pickers = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof DatePicker);
        ((DatePicker) pickers.get(0)).updateDate(2024, 2, 4);
        ((DatePicker) pickers.get(1)).updateDate(2024, 2, 5);
        tap(f, "OK");
    }

    private static String on(String day, String order) {
        // Only the first OrderDate value is replaced, and the regex stops at the closing quote.
        return order.replaceFirst("\"OrderDate\":\"[^\"]*\"", "\"OrderDate\":\"" + day + "\"");
    }

    /** The fill colours of the two arrows, as the VectorChildFinder that drew the ImageView holds them. */
    private static List<Integer> arrows(HistoryActivity h, String img) throws Exception {
        Object drawable = ((ImageView) find(h, img)).getDrawable();
        // this$0 is the field Java gives an inner-class instance for its enclosing object, here
        // the VectorChildFinder that made the drawable.
        Field finder = drawable.getClass().getDeclaredField("this$0");
        finder.setAccessible(true);
        VectorChildFinder v = (VectorChildFinder) finder.get(drawable);
        return asList(v.findPathByName("pathName1").getFillColor(), v.findPathByName("pathName2").getFillColor());
    }

    private static List<String> names(HistoryActivity h) {
        // Keeps the text after "; ". If that separator were missing, indexOf would give −1 and
        // only the first character would be dropped.
        return texts(h, "recIHistoryOrderCName").stream().map(s -> s.substring(s.indexOf("; ") + 2)).collect(Collectors.toList());
    }

    private static List<String> texts(HistoryActivity h, String id) {
        // Resolves the id name at run time; an unknown name gives 0, which matches no view.
        int rid = h.getResources().getIdentifier(id, "id", h.getPackageName());
        return views(h.getWindow().getDecorView(), v -> v.getId() == rid)
                .stream().map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
    }

    /**
     * Walks depth first, parents before children, so the list follows the order of the view tree.
     */
    private static List<View> views(View v, Predicate<View> p) {
        List<View> out = new ArrayList<>();
        // isShown() is false for a view that is hidden itself or under a hidden parent, so such
        // rows are skipped.
        if (v.isShown() && p.test(v)) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), p));
        return out;
    }
}
