// Stand-in for the drawer toggle (ActionBarDrawerToggle, shrunk build) as MainLibraryActivity
// drives it: follows the drawer's open state with an ArrowDrawable (0 = menu, 1 = arrow) and puts
// that drawable on the activity's action bar, if the activity has one.
package support.compat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import support.compat.graphics.drawable.ArrowDrawable;

/**
 * Follows the drawer's open state by setting the ArrowDrawable's progress and relabels the
 * activity's action bar home button, doing nothing to the action bar when the activity has none.
 */
public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final ArrowDrawable arrowDrawable;
    public final int openDescription;
    public final int closeDescription;
    public final Delegate delegate;
    public boolean warnedNavigationHidden;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        this.drawerLayout = drawerLayout;
        this.arrowDrawable = new ArrowDrawable(activity);
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
        this.delegate = new Delegate(activity);
    }

    /** 0 shows the menu icon, 1 the arrow. */
    public void setPosition(float position) {
        arrowDrawable.setProgress(Math.max(0f, Math.min(1f, position)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1f);
        // On opening this stub sets openDescription, unlike ActionBarDrawerToggle, which sets the
        // close description when the drawer opens and the open description when it closes.
        delegate.setActionBarDescription(openDescription);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
        delegate.setActionBarDescription(closeDescription);
    }

    /** The activity's action bar, where the indicator goes. */
    public static class Delegate {
        private final Activity activity;

        public Delegate(Activity activity) {
            this.activity = activity;
        }

        /** Whether the action bar shows its up button. */
        public boolean isNavigationVisible() {
            ActionBar actionBar = activity.getActionBar();
            return actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        public void setUpIndicator(Drawable indicator, int contentDescription) {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(indicator);
                actionBar.setHomeActionContentDescription(contentDescription);
            }
        }

        void setActionBarDescription(int contentDescription) {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setHomeActionContentDescription(contentDescription);
            }
        }
    }
}
