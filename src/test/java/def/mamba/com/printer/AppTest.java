package def.mamba.com.printer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import dagger.android.AndroidInjection;
import def.mamba.com.printer.injection.module.AppModule;
import def.mamba.com.printer.model.repositories.OrderRepository;
import def.mamba.com.printer.ui.activities.MainActivity;
import def.mamba.com.printer.ui.activities.OnBoardingActivity;
import def.mamba.com.printer.ui.activities.SettingsActivity;
import def.mamba.com.printer.ui.fragments.OrderListFragment;
import def.mamba.com.printer.utils.TempDataMgr;
import def.mamba.com.printer.utils.printer.AidlUtil;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import woyou.aidlservice.jiuiv5.StandInPrinterService;

/**
 * Joins the tests to the app as its host does: the stand-in server (stubs/server, port 443, started once),
 * the stand-in printer service, and the user's taps; every store URL is entered through the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Port 443 must match startServer's probe and the port the server is launched on.
     */
    protected static final String SERVER = "https://localhost:443/";

    @Before
    public void joinHost() throws Exception {
        startServer();
        // Set before any activity is built, so the app's network calls reach the local server.
        AppModule.Companion.setBASE_URL("https://localhost");
        // Binds the printer service's component to StandInPrinterService.Device. It must be in
        // place before connectPrinterService runs.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), new StandInPrinterService.Device());
        AidlUtil.getInstance().connectPrinterService(RuntimeEnvironment.getApplication());
        // Empties paper left by an earlier test, so paper() holds only this test's prints.
        StandInPrinterService.clear();
        // One looper step delivers the service connection to AidlUtil.
        idle(0);
    }

    /**
     * The socket probe, under synchronized, starts the server once per JVM. A later call finds
     * port 443 answering and returns.
     */
    private static synchronized void startServer() throws Exception {
        try (Socket s = new Socket("localhost", 443)) {
            return;
        } catch (Exception notYet) {
            // Runs the server's single source file with the same JDK's java launcher.
            Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "stubs/server/StoreServer.java", "443")
                    .redirectErrorStream(true).start();
            // Stops the server when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
            // Blocks until a line starting "ready". If the server exits first, readLine gives null
            // and the loop ends anyway.
            for (String line; (line = out.readLine()) != null && !line.startsWith("ready"); ) { }
            // Keeps reading the merged output, so the server never stalls on a full pipe.
            new Thread(() -> { try { while (out.readLine() != null) { } } catch (Exception e) { } }).start();
        }
    }

    /** Runs the main looper for ms of real time, its clock kept with the real one (a short step when ms is 0). */
    protected static void idle(long ms) throws InterruptedException {
        // Example: ms 500 makes about 25 passes of a 20 ms sleep. Each pass moves the looper clock
        // by the real time passed, capped at end, so it moves exactly 500 ms in all.
        long last = System.currentTimeMillis(), end = last + ms;
        do {
            // With ms 0 there is one pass, no sleep and a fixed 50 ms step, since last already
            // equals end.
            Thread.sleep(ms == 0 ? 0 : 20);
            long now = Math.min(System.currentTimeMillis(), end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms == 0 ? 50 : now - last));
            last = now;
        } while (last < end);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition runs on the test thread before each 100 ms step. It fails only after a
        // check made past the deadline.
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); idle(100))
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
    }

    /** Waits in real time, the app's clock held and its main looper not run, until the condition holds (10 s at most). */
    protected static void held(Callable<Boolean> condition, String what) throws Exception {
        // Unlike waitFor, the looper is never run here, so only other threads can make the
        // condition true.
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(50))
            if (System.currentTimeMillis() > end) throw new AssertionError(what);
    }

    /** Calls the stand-in server: a POST with body when it is not null; answers the body. */
    protected static String server(String path, String body) throws Exception {
        // A non-null body makes this a POST through setDoOutput. A null body leaves a GET.
        HttpsURLConnection c = (HttpsURLConnection) new URL(SERVER + path).openConnection();
        // The socket factory accepts only chains leading to the certificate in dpos_api.pem.
        c.setSSLSocketFactory(trustingAppCertificate().getSocketFactory());
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        // An answer outside 2xx makes getInputStream throw IOException, which fails the test.
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    private static SSLContext trustingAppCertificate() throws Exception {
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        // An empty in-memory key store that holds just the certificate below.
        ks.load(null, null);
        ks.setCertificateEntry("ca", CertificateFactory.getInstance("X.509").generateCertificate(new java.io.FileInputStream("src/main/res/raw/dpos_api.pem")));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        return ctx;
    }

    /** An order as the store's API sends it: today, picked up or delivered at pickup (HH:mm). */
    protected static String order(int recId, String type, String asap, String pickup, String name) {
        // OrderDate is today in the JVM's zone. OrderTotal 26.5 is 2 × 12.5 plus the 1.5 service
        // fee.
        return String.format(Locale.US, "{\"RecId\":%d,\"update_status\":\"New\",\"Address\":{\"AddressComments\":\"Ring the bell\",\"StreetName\":\"Harbour Street\",\"StreetNumber\":\"12\",\"Suburb\":\"Riverton\"},"
                + "\"Customer\":{\"CustomerName\":\"%s\",\"CustomerPhone\":\"0400111222\",\"Email\":\"ann@example.com\"},"
                + "\"Details\":[{\"Description\":\"Margherita\",\"PLU\":\"P1\",\"Quantity\":\"2\",\"UnitSell\":12.5,\"HalfHalf\":\"N\",\"Identifier\":\"0\"}],"
                + "\"Order\":{\"InTime\":\"00:01\",\"IsAsap\":\"%s\",\"OrderDate\":\"%s\",\"OrderNotes\":\"Extra napkins\",\"OrderSource\":\"Web\",\"OrderTotal\":26.5,"
                + "\"OrderType\":\"%s\",\"TableNumber\":\"\",\"Paid\":\"Y\",\"PickupTime\":\"%s\",\"FutureDate\":\"\",\"ServiceFee\":1.5}}",
                recId, name, asap, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), type, pickup);
    }

    /** The support password in the password sheet, then the URL in the URL sheet, as the user enters them. */
    protected static void enterUrl(Activity a, String url) throws Exception {
        // The password is taken from the app's own string resource, so it passes the same check a
        // user's entry does.
        type(a, "edtUrlPassword", a.getString(R.string.url_password));
        tap(a, "btnUrlPasswordConfirm");
        type(a, "edtText", url);
        tap(a, "btnConfirm");
        // Gives the sheets half a second to close and the URL to be saved.
        idle(500);
    }

    /** Onboarding as the user goes through it: Get Started, the support password, the base URL; answers the first onboarding screen. */
    protected static ActivityController<OnBoardingActivity> onboard(String url) throws Exception {
        // setup() runs create, start and resume, so the Get Started button is shown.
        ActivityController<OnBoardingActivity> c = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        tap(c.get(), "btnOnBoarding");
        enterUrl(c.get(), url);
        return c;
    }

    /** The shown view with this id name or text, in the front dialog first, then in the activity. */
    protected static View find(Activity activity, String what) {
        // Shown dialogs are searched first, so a sheet wins over a view of the same name behind
        // it.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing()) { View v = find(d.getWindow().getDecorView(), what); if (v != null) return v; }
        return find(activity.getWindow().getDecorView(), what);
    }

    private static View find(View v, String what) {
        // A hidden view and everything under it never match.
        if (!v.isShown()) return null;
        // A view with no id gets an empty name, so it matches only by text. Ids match exactly,
        // while texts match ignoring case.
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        if (what.equals(id) || (v instanceof TextView && what.equalsIgnoreCase(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View f = find(((ViewGroup) v).getChildAt(i), what); if (f != null) return f; }
        return null;
    }

    protected static void tap(Activity activity, String what) throws InterruptedException {
        View v = find(activity, what);
        if (v == null) throw new AssertionError("nothing shows " + what);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // One looper step lets the click's effects show.
        idle(0);
    }

    /**
     * Throws when nothing shown has this id, or when it is not an EditText.
     */
    protected static void type(Activity activity, String id, String text) {
        ((EditText) find(activity, id)).setText(text);
    }

    /**
     * Null when nothing shown matches.
     */
    protected static String text(Activity activity, String id) {
        View v = find(activity, id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The activity the app started last, created as the device would. */
    protected static <T extends Activity> ActivityController<T> next(Class<T> cls) {
        // Each call takes one intent off the queue of started activities. A different activity
        // fails rather than being skipped.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null || !i.getComponent().getClassName().equals(cls.getName())) throw new AssertionError("not started: " + cls + " but " + i);
        return Robolectric.buildActivity(cls, i).setup();
    }

    /** Sets this run's store paths apart from earlier runs' on a stand-in server that keeps running. */
    protected static final String RUN = Long.toString(System.currentTimeMillis(), 36);

    /** The app's OrderRepository as its Dagger graph injects it into the feed screen. */
    protected static OrderRepository repo() {
        // Built without setup, so no lifecycle runs and only injection fills its fields.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).get();
        AndroidInjection.inject(a);
        return a.getRepo();
    }

    /** Runs a repository call off the main thread, as the feed does (Room refuses the main thread). */
    protected static <T> T off(Callable<T> call) throws Exception {
        // get() blocks with no timeout and rethrows the call's failure inside an
        // ExecutionException.
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get();
    }

    /** Settings a user sets (the store the Settings screen writes); commit() when done. */
    protected static SharedPreferences.Editor prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    }

    /** Opens Settings, scrolls to the item with this key and taps it. */
    protected static SettingsActivity settings(String key) throws Exception {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The Settings fragment is the one in android.R.id.content. Scrolling first brings the
        // item's row into view, so tap can find it by title.
        PreferenceFragmentCompat f = (PreferenceFragmentCompat) a.getSupportFragmentManager().findFragmentById(android.R.id.content);
        f.scrollToPreference(key);
        idle(0);
        tap(a, f.findPreference(key).getTitle().toString());
        return a;
    }

    /** An order (as order(...)) picked up or delivered at this moment, its date included. */
    protected static String order(int recId, String type, String asap, Date pickup, String name) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Puts the pickup's day in place of today's, so a pickup after midnight carries the next
        // day. FutureDate is empty, so only OrderDate is replaced.
        return order(recId, type, asap, new SimpleDateFormat("HH:mm", Locale.US).format(pickup), name).replace(day.format(new Date()), day.format(pickup));
    }

    /** Onboarding, Done, then the store switched open in the feed; answers the feed once the server holds the app's answer to order lastId. */
    protected static MainActivity openStore(String store, int lastId) throws Exception {
        onboard(SERVER + store);
        tap(next(OnBoardingActivity.class).get(), "Done");
        MainActivity main = next(MainActivity.class).get();
        tap(main, "swOnOff");
        // Returns only once the server's state names lastId, meaning the opened feed has fetched
        // and answered that order.
        waitFor(() -> server(store + "/admin/state", null).contains("\"orderID\":\"" + lastId + "\""));
        return main;
    }

    /** A fresh start's store state: TempDataMgr is static and outlives a test. */
    @Before
    public void storeClosedAtStart() {
        // Runs before each test, because TempDataMgr keeps the last test's value in the same JVM.
        TempDataMgr.INSTANCE.isStoreClose().setValue(true);
    }

    /** The virtual store's URL as the user sets it: Settings, Virtual store open, Virtual store URL, the password sheet, the edit sheet. */
    protected static void virtual(String url) throws Exception {
        ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup();
        ((PreferenceFragmentCompat) c.get().getSupportFragmentManager().findFragmentById(android.R.id.content)).scrollToPreference("app_virtual_url");
        idle(0);
        tap(c.get(), "Virtual store open");
        tap(c.get(), "Virtual store URL");
        enterUrl(c.get(), url);
        // Ends the Settings screen, so it does not stay alive into later steps.
        c.pause().stop().destroy();
    }

    /** The shown texts under v, in layout order, joined by "|". */
    protected static String texts(View v) {
        // Example: a row showing "Ann" and "PAID" gives "Ann|PAID|". A hidden subtree adds
        // nothing.
        if (!v.isShown()) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** Waits until every task handed to AsyncTask so far (the feed's polls and refreshes) has run: they run one at a time. */
    protected static void drained() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks in order, so the latch counts down only after every task
        // queued before it. Fails after 10 s.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        if (!done.await(10, TimeUnit.SECONDS)) throw new AssertionError("AsyncTask still busy");
    }

    /** The feed's order list. */
    protected static OrderListFragment list(MainActivity m) {
        return (OrderListFragment) m.getSupportFragmentManager().findFragmentById(R.id.actMainHoldOrderList);
    }

    /** How many runs of the list's poll wait in the main looper: one for each polling chain. */
    protected static int polls(OrderListFragment list) {
        Runnable poll = list.getPollRunnable();
        MessageQueue queue = Looper.getMainLooper().getQueue();
        int n = 0;
        // Walks MessageQueue's private list (mMessages, next) by reflection. It holds the queue's
        // lock, which the queue takes when messages are added.
        synchronized (queue) {
            for (Message msg = ReflectionHelpers.getField(queue, "mMessages"); msg != null; msg = ReflectionHelpers.getField(msg, "next"))
                if (msg.getCallback() == poll) n++;
        }
        return n;
    }

    /** Holds the app's clock until the feed's next poll is scheduled, i.e. the poll before it is done (10 s at most), and its fetches. */
    protected static void polled(MainActivity m) throws Exception {
        OrderListFragment f = list(m);
        // The clock is held until the next poll is queued. The 500 ms sleep lets the fetch threads
        // finish, and idle() then runs what they posted without moving the clock.
        held(() -> f.getPollHandler().hasCallbacks(f.getPollRunnable()), "no poll scheduled");
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
