/*
 * Implements the empty RewardDialogFragment.RewardDialogListener so it can sit in the fragment's
 * listener field; RewardCountdownTimer and onCancel cast it back to read its final values.
 */
package app.ads;

import android.app.Activity;

public class RewardRequest implements RewardDialogFragment.RewardDialogListener {
    public final Activity activity;
    public final RewardCallback callback;
    public final String adKey;
    public final String adUnitId;
    public final RewardDialogFragment dialog;

    public RewardRequest(Activity activity, RewardCallback callback, String adKey, String adUnitId, RewardDialogFragment dialog) {
        this.activity = activity;
        this.callback = callback;
        this.adKey = adKey;
        this.adUnitId = adUnitId;
        this.dialog = dialog;
    }
}
