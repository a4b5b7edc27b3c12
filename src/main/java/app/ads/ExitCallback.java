package app.ads;

/**
 * Has no methods. The exit listeners cast it to ExitAdHandler, so every instance passed in must be
 * one.
 */
public interface ExitCallback {
}
