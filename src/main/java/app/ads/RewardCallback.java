package app.ads;

/**
 * Receives a rewarded ad's outcome: onPlaybackEnabled when the reward was earned,
 * onPlaybackDisabled otherwise.
 */
public interface RewardCallback {
    void onPlaybackEnabled();

    void onPlaybackDisabled();
}
