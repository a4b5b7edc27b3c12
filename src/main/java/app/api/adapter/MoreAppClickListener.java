/*
 * Click handler for one row of AdsAdapter's app list, bound to the row's position when it is
 * created.
 */
package app.api.adapter;

import android.view.View;

import app.status.download.CategoryCache;

public final class MoreAppClickListener implements View.OnClickListener {
    public final AdsAdapter adapter;
    public final int position;

    public MoreAppClickListener(AdsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Opens the tapped app's store page.
     */
    public final void onClick(View view) {
        // The position is fixed at bind time, so it must still index adapter.apps when the tap
        // arrives; the package name fills both the market and the web link.
        String packageName = this.adapter.apps.get(this.position).getPackageName();
        CategoryCache.openStorePage(this.adapter.context, "market://details?id=" + packageName,
                "https://play.google.com/store/apps/details?id=" + packageName);
    }
}
