// Stand-in for Jetpack's FragmentManager (shrunk name b.o.c.a0): keeps an activity's fragments,
// puts a fragment's view into a container and destroys the fragments with the activity.
package b.o.c;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class a0 {
    private final Activity activity;
    private final List<Fragment> fragments = new ArrayList<>();

    public a0(Activity activity) {
        this.activity = activity;
    }

    /** Adds the fragment to this manager's activity. */
    public void attach(Fragment fragment) {
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
            fragment.performAttach(activity);
        }
    }

    /** Adds the fragment and puts its view (made once) into the container. */
    public View add(Fragment fragment, ViewGroup container) {
        attach(fragment);
        // The view is added at once, unlike the real FragmentManager, which commits transactions
        // asynchronously and runs further lifecycle steps.
        View view = fragment.performCreateView(activity.getLayoutInflater(), container);
        if (view != null && view.getParent() != container) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
        return view;
    }

    /** Removes the fragment; its onDestroy runs. */
    public void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.performDestroy();
        }
    }

    /** Removes every fragment, as the activity is destroyed. */
    public void destroyAll() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            remove(fragment);
        }
    }
}
