/*
 * Times LaunchActivity on the Robolectric clock. At 2.9 s it is still showing; by 3.1 s it has
 * moved on, to OnBoardingActivity before any base URL exists and to MainActivity after onboard
 * stores one.
 */
package def.mamba.com.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import def.mamba.com.printer.ui.activities.LaunchActivity;
import def.mamba.com.printer.ui.activities.MainActivity;
import def.mamba.com.printer.ui.activities.OnBoardingActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher opens onboarding after 3 s with no base URL, the feed once one is stored. */
public class StartTest extends AppTest {
    @Test
    public void launcherOpensOnboardingThenFeed() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // 2900 ms stops short of the 3 s delay; the next 200 ms crosses it.
        idle(2900);
        assertEquals(false, launch.isFinishing());
        idle(200);
        assertEquals("Welcome!", text(next(OnBoardingActivity.class).get(), "txtTitle"));

        onboard(SERVER + "launch");
        launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        idle(3100);
        assertNotNull(next(MainActivity.class).get());
    }
}
