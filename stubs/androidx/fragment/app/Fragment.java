// Stand-in for Jetpack's Fragment (shrunk build): a host activity, arguments and a view made by
// onCreateView; the fragment manager b.o.c.a0 drives the perform* steps.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Activity activity;
    private Bundle arguments;
    private View view;
    private boolean destroyed;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Activity getActivity() {
        return activity;
    }

    public Activity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public String getString(int resId) {
        return requireActivity().getString(resId);
    }

    /** The view onCreateView made, or null before that. */
    public View getView() {
        return view;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDestroy() {
    }

    /** Called by the fragment manager when the fragment is added to an activity. */
    public void performAttach(Activity activity) {
        this.activity = activity;
    }

    /** Makes the view once through onCreateView and returns it. */
    public View performCreateView(LayoutInflater inflater, ViewGroup container) {
        if (view == null) {
            // savedInstanceState is always null here and the view is kept for good, while
            // Jetpack's Fragment passes its saved state and makes a new view after onDestroyView.
            view = onCreateView(inflater, container, null);
        }
        return view;
    }

    /** Called by the fragment manager when the fragment is removed; onDestroy runs once. */
    public void performDestroy() {
        if (!destroyed) {
            destroyed = true;
            onDestroy();
        }
    }
}
