package app.ads;

/**
 * Has no methods. The reward listeners cast it to VideoEditorPlaybackListener, so every instance
 * passed in must be one.
 */
public interface RewardCallback {
}
