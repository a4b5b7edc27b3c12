package app.ads;

/**
 * Ends the exit flow: the exit screen's ad listeners call onComplete once the exit interstitial is
 * over (or could not show), and the exit screen then opens its confirm dialog.
 */
public interface ExitCallback {
    void onComplete();
}
