// Stand-in for OkHttp's client under its shrunk name i.e0: an okhttp3.OkHttpClient whose calls
// are made by a real OkHttpClient built from the builder's settings (timeouts, interceptors).
package i;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class e0 extends OkHttpClient {

    private final OkHttpClient client;

    public e0(a_2 builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, builder.connectUnit)
                .readTimeout(builder.readTimeout, builder.readUnit);
        for (Interceptor interceptor : builder.c) {
            real.addInterceptor(interceptor);
        }
        this.client = real.build();
    }

    /** Retrofit's entry: the call is made by the real client. */
    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    /** Builder (shrunk name e0.a_2); unset timeouts keep OkHttp's 10 s defaults. */
    public static class a_2 {
        /** Application interceptors, in order. */
        public final List<Interceptor> c = new ArrayList<>();

        long connectTimeout = 10;
        TimeUnit connectUnit = TimeUnit.SECONDS;
        long readTimeout = 10;
        TimeUnit readUnit = TimeUnit.SECONDS;

        /** Connect timeout. */
        public a_2 a(long timeout, TimeUnit unit) {
            connectTimeout = timeout;
            connectUnit = unit;
            return this;
        }

        /** Read timeout. */
        public a_2 b(long timeout, TimeUnit unit) {
            readTimeout = timeout;
            readUnit = unit;
            return this;
        }
    }
}
