package def.mamba.com.printer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import org.robolectric.shadows.ShadowToast;
import woyou.aidlservice.jiuiv5.StandInPrinterService;

/**
 * The start: runs the app in its host, Robolectric, doing the device's part (the main looper in real
 * time, the activity stack) and the user's finger, read from standard input one command a line:
 * tap TEXT|ID, type ID TEXT, back, wait SECONDS, screen, quit. Each screen change is printed as text
 * and saved as a PNG into the folder named by -Dstart.shots (default target/screens).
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

    @Test
    public void run() throws Exception {
        shots.mkdirs();
        // Retrofit's base URL (the code's fixed https://0.0.0.0, reached while a store URL is empty): this machine
        AppModule.Companion.setBASE_URL("https://localhost");
        // the device's built-in printer service: the stand-in, then the app's own connect step again
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), new StandInPrinterService.Device());
        AidlUtil.getInstance().connectPrinterService(RuntimeEnvironment.getApplication());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        pump(500);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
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
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Runs the main looper in real time for ms, starting and finishing activities as a device does. */
    private void pump(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms, last = System.currentTimeMillis();
        do {
            Thread.sleep(20);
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
        } while (System.currentTimeMillis() < end && !stack.isEmpty());
        String paper = StandInPrinterService.paper();
        if (paper.length() > printed) System.out.print("-- the printer printed:\n" + paper.substring(printed));
        printed = paper.length();
        if (stack.isEmpty()) { System.out.println("== the app has finished"); return; }
        print();
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(stack.peek().get().getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) roots.add(d.getWindow().getDecorView());
        return roots;
    }

    private void print() throws Exception {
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

    /** Scrolls down whatever shown list can scroll, as a user does to look further (false when none can). */
    private boolean scroll(View v) {
        boolean moved = false;
        if (v.isShown() && v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) moved |= scroll(((ViewGroup) v).getChildAt(i));
        if (!moved && v.isShown() && v.canScrollVertically(1)) { v.scrollBy(0, v.getHeight() / 2); moved = true; }
        return moved;
    }

    private void tap(String what) {
        View v = find(what);
        for (int i = 0; v == null && i < 50 && scroll(roots().get(roots().size() - 1)); i++) {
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
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) { d.onBackPressed(); return; }
        stack.peek().get().onBackPressed();
    }
}
