/*
 * Static preferences field and connectivity checks; preferences stays null until it is assigned
 * from outside this class.
 */
package common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The app's preferences (VideoStatusPrefs, set by MyApp) and its network checks.
 */
public class NetworkUtils {

    public static SharedPreferences preferences;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        // Gives the same result as isNetworkAvailable.
        return isNetworkAvailable(context);
    }
}
