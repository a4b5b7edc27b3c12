/*
 * Static helpers that append to a caller's StringBuilder; the builder keeps whatever was appended.
 */
package app.util;

/** String-builder shortcuts for the paths and mail lines of the template screen. */
public final class PathUtils {

    private PathUtils() {
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * Example: after startBuilder("a"), appendTwoAndBuild(b, "b", "c") returns "abc" and b still
     * holds "abc", so a second identical call gives "abcbc".
     */
    public static String appendTwoAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendThreeAndBuild(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }
}
