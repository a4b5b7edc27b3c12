// Stand-in for the template download manager's status listener (its shrunk name is not used by
// the code; this readable name is the stand-in's own). All calls come on the main looper.
package d.g.a;

public interface DownloadListener {

    void onDownloadComplete(k_2 request);

    /**
     * errorCode is the HTTP status when the server answered with a non-2xx status, else 0 (I/O
     * error or cancelled request).
     */
    void onDownloadFailed(k_2 request, int errorCode, String errorMessage);

    /** Reported when the percentage changes, only when the server gives the length. */
    void onProgress(k_2 request, long totalBytes, long downloadedBytes, int progress);
}
