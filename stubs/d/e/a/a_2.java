// Stand-in for mobile-ffmpeg's async execute task (shrunk name d.e.a.a_2): runs the system's
// ffmpeg (system property "ffmpeg.path", default "ffmpeg" on PATH) with the same arguments in the
// background, reports its progress lines to Config.b and then its return code to the execute
// callback, both on the main looper.
package d.e.a;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class a_2 extends AsyncTask<Void, Void, Integer> {

    private static final String TAG = "ffmpeg";
    private static final Pattern FRAME = Pattern.compile("frame=\\s*(\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private final long executionId;
    private final String[] arguments;
    private final ExecuteCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public a_2(long executionId, String[] arguments, ExecuteCallback callback) {
        this.executionId = executionId;
        this.arguments = arguments;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Void... unused) {
        List<String> command = new ArrayList<>();
        // Starts an external ffmpeg program, whereas mobile-ffmpeg runs its bundled native FFmpeg
        // inside the app's own process.
        command.add(System.getProperty("ffmpeg.path", "ffmpeg"));
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            readOutput(process);
            return process.waitFor();
        } catch (IOException e) {
            Log.e(TAG, "cannot run " + command.get(0), e);
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 255;
        }
    }

    @Override
    protected void onPostExecute(Integer returnCode) {
        if (callback != null) {
            callback.apply(executionId, returnCode);
        }
    }

    /** Logs ffmpeg's output and reports its progress lines (ended by \r or \n). */
    private void readOutput(Process process) throws IOException {
        try (Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = reader.read()) != -1) {
                if (c == '\r' || c == '\n') {
                    handleLine(line.toString());
                    line.setLength(0);
                } else {
                    line.append((char) c);
                }
            }
            handleLine(line.toString());
        }
    }

    private void handleLine(String line) {
        if (line.isEmpty()) {
            return;
        }
        Matcher time = TIME.matcher(line);
        if (!time.find()) {
            Log.d(TAG, line);
            return;
        }
        int millis = (int) Math.round((Integer.parseInt(time.group(1)) * 3600
                + Integer.parseInt(time.group(2)) * 60
                + Double.parseDouble(time.group(3))) * 1000);
        Matcher frame = FRAME.matcher(line);
        int frameNumber = frame.find() ? Integer.parseInt(frame.group(1)) : 0;
        // Only the frame number and time come from the progress line; mobile-ffmpeg's statistics
        // also carry size, bitrate, speed, quality and fps.
        Statistics statistics = new Statistics(executionId, frameNumber, millis);
        main.post(() -> {
            StatisticsCallback target = Config.b;
            if (target != null) {
                target.apply(statistics);
            }
        });
    }
}
