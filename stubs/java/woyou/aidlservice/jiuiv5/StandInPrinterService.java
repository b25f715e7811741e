// Stand-in for the built-in receipt printer (Sunmi's printer service): records, in order, what it
// is asked to print. A run or test binds it with ShadowApplication.setComponentNameAndServiceForBindService
// (binder: new StandInPrinterService.Device()) and reads LOG or paper().
package woyou.aidlservice.jiuiv5;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StandInPrinterService extends Service {

    /** One entry per text ("C 40.0 B- Store": alignment L/C/R, size, bold B/-, underline U/-, text) or "feed n". */
    public static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());
    private static final StringBuilder PAPER = new StringBuilder();
    private static final float DEFAULT_SIZE = 24f;

    /** The docket as plain text, as it came out of the printer. */
    public static synchronized String paper() {
        return PAPER.toString();
    }

    public static synchronized void clear() {
        LOG.clear();
        PAPER.setLength(0);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Device();
    }

    public static class Device extends IWoyouService.Stub {
        private int alignment;
        private boolean bold;
        private boolean underline;

        @Override
        public void printerInit() {
            alignment = 0;
            bold = false;
            underline = false;
        }

        // ESC E n (bold) and ESC - n (underline)
        @Override
        public void sendRAWData(byte[] data) {
            if (data.length == 3 && data[0] == 0x1B && data[1] == 'E') bold = data[2] != 0;
            if (data.length == 3 && data[0] == 0x1B && data[1] == '-') underline = data[2] != 0;
        }

        @Override
        public void setAlignment(int alignment) {
            this.alignment = alignment;
        }

        @Override
        public void printText(String text) {
            printTextWithFont(text, null, DEFAULT_SIZE);
        }

        @Override
        public void printTextWithFont(String text, String typeface, float fontsize) {
            synchronized (StandInPrinterService.class) {
                LOG.add("LCR".charAt(alignment) + " " + fontsize + " " + (bold ? "B" : "-") + (underline ? "U" : "-")
                        + " " + text.replace("\n", ""));
                PAPER.append(text);
            }
        }

        @Override
        public void lineWrap(int n) {
            synchronized (StandInPrinterService.class) {
                LOG.add("feed " + n);
                for (int i = 0; i < n; i++) PAPER.append('\n');
            }
        }
    }
}
