package app.ads;

/**
 * Receives a rewarded ad's outcome: onPlaybackEnabled when the reward was earned,
 * onPlaybackDisabled otherwise. The reward listeners cast it to VideoEditorPlaybackListener, so
 * every instance passed in must be one.
 */
public interface RewardCallback {
    void onPlaybackEnabled();

    void onPlaybackDisabled();
}
