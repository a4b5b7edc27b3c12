// Stand-in for Glide's request builder (shrunk name d.f.a.h_2): loads a File, a drawable
// resource id (Integer) or a String (http/https URL, else a file path) into an ImageView. Files
// and resources load at once; URLs are fetched with HttpURLConnection on a background thread and
// the decoded bitmap is set on the main looper. A placeholder is shown at once and stays when
// the load fails. Options and transforms are accepted with no effect.
package d.f.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import d.f.a.q.g_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class h_2<T> {

    private static final ExecutorService FETCHER = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "image-fetch");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The latest request per view (main thread only), so a late URL result can't overwrite a newer one. */
    private static final Map<ImageView, h_2<?>> CURRENT = new WeakHashMap<>();

    private Object model;
    private int placeholderId;

    /**
     * Every argument is ignored, and nothing is cached in memory or on disk, unlike Glide.
     */
    public h_2(b_2 glide, i_2 requestManager, Class<T> resultClass, Context context) {
    }

    /** Applies request options; accepted as called. */
    public h_2<T> a(g_2 options) {
        return this;
    }

    /** Sets what to load: a File, an Integer drawable id or a String (URL or file path). */
    public h_2<T> z(Object model) {
        this.model = model;
        return this;
    }

    /** Sets the placeholder drawable, shown at once and kept when the load fails. */
    public h_2<T> h(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    /** Loads into the view. Must be called on the main thread. */
    public void y(ImageView view) {
        CURRENT.put(view, this);
        Context context = view.getContext();
        if (placeholderId != 0) {
            view.setImageDrawable(context.getDrawable(placeholderId));
        }
        if (model instanceof Integer) {
            view.setImageDrawable(context.getDrawable((Integer) model));
        } else if (model instanceof File) {
            // Decodes on the calling main thread at full size, whereas Glide decodes off the main
            // thread and downsamples to the view's size.
            setIfDecoded(view, decodeFile(((File) model).getPath()));
        } else if (model instanceof String && !((String) model).isEmpty()) {
            String source = (String) model;
            if (source.startsWith("http://") || source.startsWith("https://")) {
                // An earlier request on the same view is not cancelled: its fetch runs on and only
                // its result is dropped by the check below, whereas Glide clears it.
                FETCHER.execute(() -> {
                    Bitmap bitmap = fetch(source);
                    MAIN.post(() -> {
                        if (CURRENT.get(view) == this) {
                            setIfDecoded(view, bitmap);
                        }
                    });
                });
            } else {
                setIfDecoded(view, decodeFile(source));
            }
        }
    }

    private static void setIfDecoded(ImageView view, Bitmap bitmap) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    /** A picture file, or else a frame of a video file; null when neither decodes. */
    private static Bitmap decodeFile(String path) {
        if (!new File(path).isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                return bitmap;
            }
        } catch (IOException e) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    private static Bitmap fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
