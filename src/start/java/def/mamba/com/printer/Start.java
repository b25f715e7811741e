package def.mamba.com.printer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import def.mamba.com.printer.injection.module.AppModule;
import def.mamba.com.printer.utils.printer.AidlUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import woyou.aidlservice.jiuiv5.StandInPrinterService;

/**
 * The start: runs the app in its host, Robolectric, doing the device's part (the main looper in real
 * time, the activity stack) and the user's finger, read from standard input one command a line:
 * tap TEXT|ID, type ID TEXT, back, wait SECONDS, screen, quit. Each screen change is printed as text
 * and saved as a PNG into the folder named by -Dstart.shots (default target/screens). Like a device, it hands
 * another app's intents on, rings the default notification sound, and turns the display as the front activity requests.
 * Run it with ./start (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port-mdpi")
public class Start {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final File shots = new File(System.getProperty("start.shots", "target/screens"));
    private int shot, printed;
    private String lastScreen = "";
    private CharSequence lastToast;
    private String otherApp; // the intent handed on to another app, while that app is in front
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
    private boolean ringing;

    @Test
    public void run() throws Exception {
        shots.mkdirs();
        // Retrofit's base URL (the code's fixed https://0.0.0.0, reached while a store URL is empty): this machine
        AppModule.Companion.setBASE_URL("https://localhost");
        // the device's built-in printer service: the stand-in, then the app's own connect step again
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), new StandInPrinterService.Device());
        AidlUtil.getInstance().connectPrinterService(RuntimeEnvironment.getApplication());
        // the device's default notification sound (1 s) and its ring volume up
        Context app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        pump(500);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            if (otherApp != null && (w[0].equals("tap") || w[0].equals("type"))) { System.out.println("? another app is in front: back returns to the app"); continue; }
            switch (w[0]) {
                case "tap": tap(line.trim().substring(3).trim()); break;
                case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
                case "back": back(); break;
                case "wait": pump((long) (Double.parseDouble(w[1]) * 1000)); break;
                case "screen": lastScreen = ""; break;
                case "quit": return;
                case "": continue;
                default: System.out.println("? commands: tap, type, back, wait, screen, quit");
            }
            pump(300);
        }
    }

    private void open(Intent intent) throws Exception {
        if (intent.getComponent() == null) { // another app's part (dialer, browser): handed on, the app goes behind it
            otherApp = intent.getAction().replace("android.intent.action.", "") + " " + intent.getData();
            System.out.println("-- handed on to another app: " + otherApp);
            stack.peek().pause().stop();
            return;
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Runs the main looper in real time for ms, starting and finishing activities as a device does. */
    private void pump(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms, last = System.currentTimeMillis();
        boolean rings;
        do {
            Thread.sleep(20);
            // read while the main looper waits, so a ring that goes on has started its sound again
            rings = players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            if (!stack.isEmpty()) draw(); // the display's frame: drawing runs the views' scroll animations (the drawer)
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                ActivityController<? extends Activity> below = stack.peek();
                open(next);
                if (below != null && below.get().isFinishing()) { stack.remove(below); below.destroy(); }
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
            }
            if (!stack.isEmpty()) turn();
        } while (System.currentTimeMillis() < end && !stack.isEmpty());
        String paper = StandInPrinterService.paper();
        if (paper.length() > printed) System.out.print("-- the printer printed:\n" + paper.substring(printed));
        printed = paper.length();
        if (rings != ringing) System.out.println(rings ? "-- the device rings" : "-- the device stops ringing");
        ringing = rings;
        if (stack.isEmpty()) { System.out.println("== the app has finished"); return; }
        print();
    }

    /** Turns the display to the orientation that the front activity requests, and recreates the front activity in the display's, as a device does. */
    private void turn() {
        int requested = stack.peek().get().getRequestedOrientation();
        String display = RuntimeEnvironment.getQualifiers();
        if (requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && !display.contains("-land")) RuntimeEnvironment.setQualifiers("+land");
        if (requested == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && !display.contains("-port")) RuntimeEnvironment.setQualifiers("+port");
        // its window still has the size of the display it was made on
        int width = stack.peek().get().getWindow().getDecorView().getWidth();
        if (width > 0 && width != RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels) stack.peek().recreate();
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(stack.peek().get().getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) // a dialog shown again (its activity back in front) is listed again
            if (d.isShowing() && !roots.contains(d.getWindow().getDecorView())) roots.add(d.getWindow().getDecorView());
        return roots;
    }

    private void print() throws Exception {
        if (otherApp != null) {
            String screen = "== another app: " + otherApp + " (back returns to the app)\n";
            if (!screen.equals(lastScreen)) System.out.print(screen);
            lastScreen = screen;
            return;
        }
        StringBuilder sb = new StringBuilder("== " + stack.peek().get().getClass().getSimpleName() + "\n");
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            if (i > 0) sb.append("-- dialog\n");
            describe(roots.get(i), sb);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) sb.append("-- toast: ").append(toast).append('\n');
        lastToast = toast;
        if (sb.toString().equals(lastScreen)) return;
        lastScreen = sb.toString();
        Bitmap bmp = draw();
        File png = new File(shots, String.format("screen-%03d.png", ++shot));
        try (FileOutputStream out = new FileOutputStream(png)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.print(sb + "(" + png + ")\n");
        System.out.flush();
    }

    private Bitmap draw() {
        View decor = stack.peek().get().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        for (View root : roots()) root.draw(canvas);
        return bmp;
    }

    private void describe(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? idName(v) : "";
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            sb.append("  ").append(v.getClass().getSimpleName());
            if (!id.isEmpty()) sb.append(" #").append(id);
            if (!text.isEmpty()) sb.append(" \"").append(text.replace('\n', ' ')).append('"');
            if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [on]" : " [off]");
            sb.append('\n');
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), sb);
    }

    private String idName(View v) {
        try { return v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()); }
        catch (Exception e) { return ""; }
    }

    /** The shown view that has this id name, text or description, topmost window first. */
    private View find(String what) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) { View v = find(roots.get(i), what); if (v != null) return v; }
        return null;
    }

    private View find(View v, String what) {
        if (!v.isShown()) return null;
        if (what.equals(idName(v)) || (v instanceof TextView && what.equalsIgnoreCase(((TextView) v).getText().toString()))
                || (v.getContentDescription() != null && what.equalsIgnoreCase(v.getContentDescription().toString()))) return v;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), what);
                if (found != null) return found;
            }
        return null;
    }

    /** Scrolls whatever shown list can scroll down (direction 1) or up (-1), as a user does to look further (false when none can). */
    private boolean scroll(View v, int direction) {
        boolean moved = false;
        if (v.isShown() && v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) moved |= scroll(((ViewGroup) v).getChildAt(i), direction);
        if (!moved && v.isShown() && v.canScrollVertically(direction)) { v.scrollBy(0, direction * v.getHeight() / 2); moved = true; }
        return moved;
    }

    private void tap(String what) {
        View v = find(what);
        for (int direction : new int[] {1, -1})
            for (int i = 0; v == null && i < 50 && scroll(roots().get(roots().size() - 1), direction); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                v = find(what);
            }
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v == null) System.out.println("? nothing to tap: " + what); else v.performClick();
    }

    private void type(String id, String text) {
        View v = find(id);
        if (v instanceof EditText) ((EditText) v).setText(text); else System.out.println("? no edit field: " + id);
    }

    private void back() {
        if (otherApp != null) { otherApp = null; stack.peek().restart().resume(); return; }
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) { d.onBackPressed(); return; }
        stack.peek().get().onBackPressed();
    }
}
