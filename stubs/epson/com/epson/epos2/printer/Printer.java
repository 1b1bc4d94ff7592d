// Device stand-in for the Epson ePOS2 SDK: collects the commands of a job and "prints" it to a text file.
package com.epson.epos2.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.epson.epos2.Epos2Exception;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * sendData appends the job, rendered as 48-column text, to epos2-&lt;target&gt;.txt in the folder named
 * by the system property "epos2.out" (default java.io.tmpdir), then reports code 0 (success) to the
 * ReceiveListener on the main thread.
 */
public class Printer {

    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int PARAM_DEFAULT = -2;
    public static final int MODEL_ANK = 0;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int COLOR_1 = 1;
    public static final int MODE_MONO = 0;
    public static final int HALFTONE_DITHER = 0;
    public static final int COMPRESS_AUTO = 2;
    public static final int CUT_FEED = 1;
    public static final int PAPER_EMPTY = 2;
    public static final int SWITCH_ON = 1;
    public static final int MECHANICAL_ERR = 1;
    public static final int AUTOCUTTER_ERR = 2;
    public static final int UNRECOVER_ERR = 3;
    public static final int AUTORECOVER_ERR = 4;
    public static final int HEAD_OVERHEAT = 1;
    public static final int MOTOR_OVERHEAT = 2;
    public static final int BATTERY_OVERHEAT = 3;
    public static final int WRONG_PAPER = 4;
    public static final int BATTERY_LEVEL_0 = 1;

    private static final int COLUMNS = 48;
    private static final Object CUT = new Object();
    private static int jobs = 0;

    /** Integer = alignment change, String = text, CUT = paper cut. */
    private final List<Object> commands = new ArrayList<>();
    private String target;
    private ReceiveListener listener;

    /**
     * The arguments are ignored here, while the SDK's constructor uses them to set up the printer
     * model and language.
     */
    public Printer(int series, int lang, Context context) {
    }

    public void setReceiveEventListener(ReceiveListener listener) {
        this.listener = listener;
    }

    /**
     * This only stores the target; the SDK opens a connection to the device and throws when it
     * cannot reach it, while here only a null or empty target fails.
     */
    public synchronized void connect(String target, int timeout) throws Epos2Exception {
        if (target == null || target.isEmpty()) throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
        this.target = target;
    }

    public synchronized void disconnect() throws Epos2Exception {
        target = null;
    }

    public synchronized void clearCommandBuffer() {
        commands.clear();
    }

    /** Opens the cash drawer: nothing is printed. */
    public void addPulse(int drawer, int time) throws Epos2Exception {
    }

    public synchronized void addTextAlign(int align) throws Epos2Exception {
        commands.add(align);
    }

    public synchronized void addImage(Bitmap data, int x, int y, int width, int height, int color, int mode,
                                      int halftone, double brightness, int compress) throws Epos2Exception {
        commands.add("[logo " + width + "x" + height + "]\n");
    }

    public synchronized void addFeedLine(int line) throws Epos2Exception {
        for (int i = 0; i < line; i++) commands.add("\n");
    }

    public synchronized void addText(String data) throws Epos2Exception {
        commands.add(data);
    }

    public synchronized void addCut(int type) throws Epos2Exception {
        commands.add(CUT);
    }

    /**
     * The job is written to a text file and reported as code 0 with a normal status, whereas the
     * SDK sends it to the printer and reports the device's result.
     */
    public synchronized void sendData(int timeout) throws Epos2Exception {
        if (target == null) throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
        File dir = new File(System.getProperty("epos2.out", System.getProperty("java.io.tmpdir")));
        dir.mkdirs();
        File file = new File(dir, "epos2-" + target.replaceAll("[^A-Za-z0-9._-]", "_") + ".txt");
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            w.write(render());
        } catch (IOException e) {
            throw new Epos2Exception(Epos2Exception.ERR_FAILURE);
        }
        final String jobId = "job" + (++jobs);
        final PrinterStatusInfo status = new PrinterStatusInfo(TRUE, TRUE, FALSE, 0, FALSE, 0, 0, 0, 0);
        // Like the device, the result arrives later, not inside sendData.
        new Handler(Looper.getMainLooper()).post(() -> {
            ReceiveListener l = listener;
            if (l != null) l.onPtrReceive(this, 0, status, jobId);
        });
    }

    private String render() {
        StringBuilder out = new StringBuilder(), line = new StringBuilder();
        int align = ALIGN_LEFT;
        for (Object c : commands) {
            if (c instanceof Integer) {
                align = (Integer) c;
            } else if (c == CUT) {
                if (line.length() > 0) out.append(aligned(line, align)).append('\n');
                line.setLength(0);
                out.append("[cut]\n");
            } else {
                for (char ch : ((String) c).toCharArray()) {
                    if (ch != '\n') {
                        line.append(ch);
                        continue;
                    }
                    out.append(aligned(line, align)).append('\n');
                    line.setLength(0);
                }
            }
        }
        if (line.length() > 0) out.append(aligned(line, align)).append('\n');
        return out.toString();
    }

    private static String aligned(CharSequence s, int align) {
        StringBuilder b = new StringBuilder();
        for (int i = align == ALIGN_CENTER ? (COLUMNS - s.length()) / 2 : 0; i > 0; i--) b.append(' ');
        return b.append(s).toString();
    }
}
