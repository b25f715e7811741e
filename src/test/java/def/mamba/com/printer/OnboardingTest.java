/*
 * Drives onboarding from start to finish in Robolectric, with two tests. The first follows a base
 * URL through to the main screen and checks that the wait times the server returns end up in the
 * default shared preferences. The second exercises the password sheet that guards URL entry and
 * its support-call path, including recreating the activity. Views are tapped and read by their
 * text or id name, and anything that depends on a server reply is checked through waitFor rather
 * than at once.
 */
package def.mamba.com.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;
import def.mamba.com.printer.ui.activities.MainActivity;
import def.mamba.com.printer.ui.activities.OnBoardingActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Onboarding through the support password sheet and the URL sheet. */
public class OnboardingTest extends AppTest {
    @Test
    public void onboardingSavesBaseUrlAndItsWaitTimes() throws Exception {
        // This is the canned reply for this store's wait-times path; its 35 and 55 are expected in
        // the pickup and delivery preferences below.
        server("onboarding/waittimes/update", "pickUpTime=35&deliveryTime=55");
        OnBoardingActivity welcome = onboard(SERVER + "onboarding").get();
        assertTrue(welcome.isFinishing());
        OnBoardingActivity done = next(OnBoardingActivity.class).get();
        assertEquals("Success!", text(done, "txtTitle"));
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(done);
        // The wait times arrive in the background, so the pickup value is waited for; the delivery
        // value is then checked directly.
        waitFor(() -> "35".equals(p.getString("app_pickup_wait_time", "")));
        assertEquals("55", p.getString("app_delivery_wait_time", ""));
        tap(done, "Done");
        assertNotNull(next(MainActivity.class).get());
    }

    @Test
    public void passwordSheetRefusesWrongPasswordAndCallsSupport() throws Exception {
        ActivityController<OnBoardingActivity> c = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        OnBoardingActivity a = c.get();
        tap(a, "Get Started");
        // A wrong password and an empty one must each keep the password sheet up and never open
        // the URL sheet, whose field is edtText. Each attempt shows one toast, hence the count of
        // 2.
        for (String wrong : new String[]{"dpos", ""}) {
            type(a, "edtUrlPassword", wrong);
            tap(a, "btnUrlPasswordConfirm");
            assertNotNull(find(a, "edtUrlPassword"));
            assertNull(find(a, "edtText"));
        }
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Wrong password.", ShadowToast.getTextOfLatestToast());

        tap(a, "btnUrlCallSupport");
        assertNull(find(a, "edtUrlPassword"));
        tap(a, "btnCallSupport");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0355501234", dial.getDataString());
        // recreate builds a new activity instance, so the variable is reassigned before any
        // further taps.
        a = c.recreate().get(); // the device turns: the support sheet stays open
        ShadowDialog.getLatestDialog().cancel(); // closes the support sheet: the password sheet comes back
        // Runs the pending work posted by the cancel so that the password sheet is showing again
        // before typing.
        idle(0);
        // The correct password is read from the app's string resource, so the test follows
        // whatever that resource holds.
        type(a, "edtUrlPassword", a.getString(R.string.url_password));
        tap(a, "btnUrlPasswordConfirm");
        assertEquals("Base URL", text(a, "txtTitle"));
    }
}
