// Stand-in for InMobi's InMobiSdk (not served): initialisation with a non-empty account id
// completes (null error) on the main looper, otherwise reports an error.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class InMobiSdk {
    private InMobiSdk() {
    }

    public enum LogLevel {
        DEBUG
    }

    /**
     * The level is ignored here; nothing is logged.
     */
    public static void setLogLevel(LogLevel logLevel) {
    }

    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (accountId != null && !accountId.isEmpty()) {
                listener.onInitializationComplete(null);
            } else {
                listener.onInitializationComplete(new Error("Empty account id"));
            }
        });
    }
}
