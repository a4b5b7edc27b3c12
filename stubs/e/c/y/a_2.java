// Stand-in for a file utility (shrunk name e.c.y.a_2): turns a file or content URI into a file
// path.
package e.c.y;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class a_2 {

    /**
     * The path of a file URI, or the "_data" column of a content URI; null when the content
     * provider gives none.
     */
    public static String t(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex("_data");
                return column >= 0 ? cursor.getString(column) : null;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
