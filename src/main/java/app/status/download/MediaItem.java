/*
 * Pairs a name with a link and carries a mutable checked flag.
 */
package app.status.download;

public class MediaItem {
    public boolean checked;
    public String link;
    public String name;

    public MediaItem(String name, String link) {
        this.name = name;
        this.link = link;
    }
}
