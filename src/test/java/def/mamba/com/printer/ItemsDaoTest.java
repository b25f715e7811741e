/*
 * Checks ItemsDao through the database that the Dagger graph hands to the repository. It checks a
 * row round trip, the active, timer and date queries over six rows spread across yesterday, today
 * and tomorrow, and the Converters date text format, including its fallback and its use from
 * several threads. Every DAO call runs off the test thread.
 */
package def.mamba.com.printer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import dagger.android.AndroidInjection;
import def.mamba.com.printer.model.converters.Converters;
import def.mamba.com.printer.model.dao.ItemsDao;
import def.mamba.com.printer.model.objects.Items;
import def.mamba.com.printer.model.repositories.OrderRepository;
import def.mamba.com.printer.ui.activities.HistoryActivity;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The Room database as the Dagger graph opens it, ItemsDao's queries and the date converter they rest on. */
public class ItemsDaoTest extends AppTest {
    private static final long DAY = 86400000L;
    /**
     * Cut to the whole minute, because the stored date text ("yyMMdd HH:mm" style, as below) keeps
     * only minutes, and the read-back row must equal the written one.
     */
    private final Date now = new Date(System.currentTimeMillis() / 60000 * 60000);
    private ItemsDao dao;

    @Before
    public void graphDao() throws Exception {
        // The activity is built but not created; injecting it by hand fills in its repository from
        // the graph.
        HistoryActivity a = Robolectric.buildActivity(HistoryActivity.class).get();
        AndroidInjection.inject(a);
        // The repository keeps its DAO in a private field named "dao", so the test reaches it
        // through reflection.
        Field f = OrderRepository.class.getDeclaredField("dao");
        f.setAccessible(true);
        dao = (ItemsDao) f.get(a.getRepo());
    }

    @Test
    public void rowWrittenThroughGraphReadsBack() throws Exception {
        Items written = row(1, 0, "5", true);
        written.setLast_refresh(now);
        // Queries run on another thread because Room by default refuses database access on the
        // main thread.
        CompletableFuture.runAsync(() -> dao.insertItem(written)).get();
        assertEquals(written, CompletableFuture.supplyAsync(() -> dao.getRawOrder(1)).get());
    }

    @Test
    public void activeTimerOrdersAndDates() throws Exception {
        // Each row gives an id, a day shift from now, a pickDelta text and the timer flag.
        CompletableFuture.runAsync(() -> dao.insertItem(row(1, 0, "30", true), row(2, 0, "--", false), row(3, DAY, "1440", true),
                row(4, -DAY, "--", false), row(5, -DAY, "10", true), row(6, DAY, "0", false))).get();
        // today's (those past their pickup last), running timers from earlier days; not tomorrow's
        assertEquals(asList(5, 1, 2), ids(CompletableFuture.supplyAsync(() -> dao.getActiveOrders(now)).get()));
        // pickup passed but not yet "--", or at zero with the timer off
        assertEquals(asList(5, 6), ids(CompletableFuture.supplyAsync(() -> dao.getTimerOrders(now)).get()).stream().sorted().collect(Collectors.toList()));
        // getDates returns one "yy - MM - dd" string per day, newest first, so the six rows
        // collapse to three days.
        SimpleDateFormat day = new SimpleDateFormat("yy - MM - dd");
        assertEquals(asList(day.format(new Date(now.getTime() + DAY)), day.format(now), day.format(new Date(now.getTime() - DAY))),
                CompletableFuture.supplyAsync(() -> dao.getDates()).get());
    }

    @Test
    public void badDateFallsBack() {
        // A well-formed string survives a round trip unchanged.
        assertEquals("240305 13:45", Converters.fromDateToString(Converters.fromStringToDate("240305 13:45")));
        // Text that cannot be parsed and null both come back as the same date that "000000 00:00"
        // gives.
        assertEquals(Converters.fromStringToDate("000000 00:00"), Converters.fromStringToDate("5 March"));
        assertEquals(Converters.fromStringToDate("000000 00:00"), Converters.fromStringToDate(null));
        // A null date turns into empty text.
        assertEquals("", Converters.fromDateToString(null));
    }

    @Test
    public void datesConvertOnSeveralThreadsAtOnce() throws Exception {
        // Four threads each convert their own date 5000 times at once, so any mixing between
        // conversions would show up as a wrong string.
        ExecutorService threads = Executors.newFixedThreadPool(4);
        List<Future<?>> runs = new ArrayList<>();
        for (int t = 1; t <= 4; t++) {
            // For t = 1 this gives "240301 11:01".
            String date = "24030" + t + " 1" + t + ":0" + t;
            runs.add(threads.submit(() -> {
                for (int i = 0; i < 5000; i++) assertEquals(date, Converters.fromDateToString(Converters.fromStringToDate(date)));
            }));
        }
        // get() rethrows any failed assertion from a worker, wrapped in an ExecutionException,
        // which fails the test.
        for (Future<?> run : runs) run.get();
        threads.shutdown();
    }

    private Items row(int id, long shift, String pickDelta, boolean timer) {
        // Starts from the same order JSON the server tests use, then overwrites the dates,
        // pickDelta, timer and store name.
        Items i = new Gson().fromJson(order(id, "P", "N", "12:00", "Ann"), Items.class);
        Date pick = new Date(now.getTime() + shift);
        i.setInDate(pick);
        i.setPickDate(pick);
        i.setPickDelta(pickDelta);
        i.setTimer(timer);
        i.setStoreName("Main");
        return i;
    }

    private static List<Integer> ids(List<Items> items) {
        return items.stream().map(Items::getRecId).collect(Collectors.toList());
    }
}
