// Stand-in for OkHttp's logging interceptor under its shrunk name i.p0.a_2: hands on to a real
// okhttp3.logging.HttpLoggingInterceptor at the level in field b.
package i.p0;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class a_2 implements Interceptor {

    /** Logging level; NONE logs nothing. */
    public volatile a_3 b = a_3.NONE;

    private final HttpLoggingInterceptor logger = new HttpLoggingInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        logger.setLevel(HttpLoggingInterceptor.Level.valueOf(b.name()));
        return logger.intercept(chain);
    }

    /** Logging level (shrunk name a_2.a_3). */
    public enum a_3 {
        NONE, BASIC, HEADERS, BODY
    }
}
