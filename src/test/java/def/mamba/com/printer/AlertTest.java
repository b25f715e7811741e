package def.mamba.com.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import def.mamba.com.printer.ui.activities.MainActivity;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** A new order's alert shows over the feed and, with continuous ring, rings until staff stop it. */
public class AlertTest extends AppTest {
    @Test
    public void newOrderRingsUntilStaffStopIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // what a device has: a default notification sound (100 ms) and the ring volume up
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        // Keeps every player the app creates, so the test can see whether the sound is still
        // started.
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
        // The shadow player only knows sources given media info. 100 ms makes the sound end almost
        // at once, so a player still started later was rung again.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo(100, 0));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("app_enable_disable_store", true)
                .putBoolean("app_play_sound", true).putBoolean("app_continues_ring", true).commit();
        server("alert/admin/orders", order(1301, "P", "Y", "12:00", "Ann"));
        onboard(SERVER + "alert");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitFor(() -> "Order #1301".equals(text(main, "txtSoundOrder")) && !players.isEmpty());
        DialogFragment alert = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Sound Fragment");
        // Back must not close the alert. The dialog is checked as still shown after it.
        alert.getDialog().onBackPressed();
        idle(500);
        assertTrue(alert.getDialog().isShowing());
        // held never runs the looper, so a started player here comes from the ring loop's thread.
        held(() -> players.get(0).getState() == State.STARTED, "not rung again after the 100 ms sound"); // its end was run by idle
        // Counts repeatSoundP lines over one real second. Fewer than 50 lines means fewer than 25
        // looks, so the loop waits between looks.
        int looks = ShadowLog.getLogsForTag("repeatSoundP").size();
        Thread.sleep(1000);
        assertTrue("the ring loop spins", ShadowLog.getLogsForTag("repeatSoundP").size() - looks < 50); // two lines a look

        tap(main, "btnStopSound");
        // the ring loop took the stop and ended; its sound is stopped (a completion the looper ran meanwhile may follow the release)
        waitFor(() -> PrinterApp.Companion.getRepeatSound() == 1 && !PrinterApp.Companion.getStopNotif());
        assertNotEquals(State.STARTED, players.get(0).getState());
        assertNull(find(main, "txtSoundOrder"));
        assertEquals(0, PrinterApp.Companion.getSoundFragOpen());
    }

    @After
    public void endRingLeftGoing() {
        // PrinterApp's companion values are static and outlive a test. Resetting them tells a ring
        // loop left by a failed test to stop.
        PrinterApp.Companion.setSoundFragOpen(0);
        PrinterApp.Companion.setStopNotif(true);
    }
}
