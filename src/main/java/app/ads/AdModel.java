/*
 * Bundles an activity, a container layout and a placeholder text view into one object; the fields
 * are public and not final, so they can be reassigned after construction.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdModel {
    public Activity activity;
    public TextView tv_placeholder;
    public ViewGroup layout;

    public AdModel(Activity activity, ViewGroup layout, TextView tv_placeholder) {
        this.activity = activity;
        this.tv_placeholder = tv_placeholder;
        this.layout = layout;
    }

    @Override
    public String toString() {
        // This is plain string concatenation, so a null field prints as "null" rather than
        // throwing.
        return "AdModel{" +
                "activity=" + activity +
                ", tv_placeholder=" + tv_placeholder +
                ", layout=" + layout +
                '}';
    }
}
