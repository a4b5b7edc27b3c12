/*
 * Calls the view's own onApplyWindowInsets first so its usual handling still happens, then
 * rebuilds the result with replaceSystemWindowInsets, copying the left, right and bottom values
 * and setting the top to 0.
 */
package app.status.download;

import android.view.View;
import android.view.WindowInsets;

// Applies the insets with the top system window inset removed.
public final class ZeroTopInsetsListener implements View.OnApplyWindowInsetsListener {
    /**
     * Holds no state, so this one instance can serve any number of views.
     */
    public static final ZeroTopInsetsListener INSTANCE = new ZeroTopInsetsListener();

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsets onApplyWindowInsets = view.onApplyWindowInsets(windowInsets);
        return onApplyWindowInsets.replaceSystemWindowInsets(onApplyWindowInsets.getSystemWindowInsetLeft(), 0, onApplyWindowInsets.getSystemWindowInsetRight(), onApplyWindowInsets.getSystemWindowInsetBottom());
    }
}
