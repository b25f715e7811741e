/*
 * Serves two delivery orders and opens the store. Once the feed lists both addresses, it taps each
 * one. The known address must open GoogleMapsActivity with that address in its intent and a
 * geocoded location. The unknown one must leave the location null and show the "not found" toast.
 */
package def.mamba.com.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.android.gms.maps.model.LatLng;
import def.mamba.com.printer.ui.activities.GoogleMapsActivity;
import def.mamba.com.printer.ui.activities.MainActivity;
import def.mamba.com.printer.ui.fragments.OrderListFragment;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A delivery address in the feed opens the map activity, which geocodes it through the stand-in. */
public class MapTest extends AppTest {
    @Test
    public void addressOpensMapWithItsLocation() throws Exception {
        // The second order's address is changed to one the geocoder cannot find.
        server("map/admin/orders", "[" + order(51, "D", "Y", "12:30", "Ann") + "," + order(52, "D", "Y", "12:40", "Bob").replace("Riverton", "Nowhere") + "]");
        MainActivity main = openStore("map", 52);
        // Each try moves the clock a second so the feed's next poll can run and list both orders.
        waitFor(() -> { // the next poll lists them
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return find(main, "12, Harbour Street, Nowhere") != null;
        });

        tap(main, "12, Harbour Street, Riverton");
        GoogleMapsActivity map = next(GoogleMapsActivity.class).get();
        assertEquals("12, Harbour Street, Riverton", map.getIntent().getStringExtra(OrderListFragment.Companion.getBDL_ADDLOCATION()));
        // The activity keeps the geocoded result in a private field; it stays null until the
        // lookup finishes.
        Field location = GoogleMapsActivity.class.getDeclaredField("location");
        location.setAccessible(true);
        waitFor(() -> location.get(map) != null);
        assertEquals(new LatLng(-33.8712, 151.2041), location.get(map));

        tap(main, "12, Harbour Street, Nowhere");
        GoogleMapsActivity unknown = next(GoogleMapsActivity.class).get();
        // The toast for the unknown address arrives after the lookup, so the test waits for it
        // before checking.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(unknown.getString(R.string.maps_address_not_found), ShadowToast.getTextOfLatestToast());
        assertNull(location.get(unknown));
    }
}
