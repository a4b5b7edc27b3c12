/*
 * Orders File objects by last-modified time, newest first. A later time sorts earlier, and equal
 * times compare as 0. The raw Comparator casts both arguments, so anything other than a File
 * throws ClassCastException. byNewest is one shared instance.
 */
package app.history;

import java.io.File;
import java.util.Comparator;

public final class NewestFirstComparator implements Comparator {
    public static final NewestFirstComparator byNewest = new NewestFirstComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        return file.lastModified() < file2.lastModified() ? 1 : file.lastModified() > file2.lastModified() ? -1 : 0;
    }
}
