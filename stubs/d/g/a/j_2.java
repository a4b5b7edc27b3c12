// Stand-in for the template download manager (shrunk name d.g.a.j_2): downloads each request's
// URL (HttpURLConnection) to its destination path on a background thread, and reports progress,
// completion or failure to the request's listener on the main looper.
package d.g.a;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class j_2 {

    /** Requests in progress. */
    public final l_2 e = new l_2();

    private final AtomicInteger lastId = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Starts the download and returns its id. */
    public int a(k_2 request) {
        request.b_4 = lastId.incrementAndGet();
        synchronized (e.a) {
            e.a.add(request);
        }
        Thread thread = new Thread(() -> download(request), "download-" + request.b_4);
        thread.setDaemon(true);
        thread.start();
        return request.b_4;
    }

    private void download(k_2 request) {
        File destination = new File(request.destinationPath);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url.toString()).openConnection();
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                failed(request, status, "HTTP " + status + " " + connection.getResponseMessage());
                return;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (request.o) {
                        throw new IOException("Download cancelled");
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        int progress = (int) (done * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            long downloaded = done;
                            report(request, () -> request.listener.onProgress(request, total, downloaded, progress));
                        }
                    }
                }
            }
            report(request, () -> request.listener.onDownloadComplete(request));
        } catch (IOException e) {
            destination.delete();
            failed(request, 0, e.getMessage() != null ? e.getMessage() : e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            synchronized (e.a) {
                e.a.remove(request);
            }
        }
    }

    private void failed(k_2 request, int errorCode, String message) {
        report(request, () -> request.listener.onDownloadFailed(request, errorCode, message));
    }

    private void report(k_2 request, Runnable call) {
        if (request.listener != null) {
            main.post(call);
        }
    }
}
