package app.status.download;

import android.os.Environment;

import java.io.File;

/** The device's shared storage root. */
public final class AppFiles {

    public static File root = Environment.getExternalStorageDirectory();

    private AppFiles() {
    }
}
