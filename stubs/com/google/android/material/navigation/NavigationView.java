// Stand-in for Material's NavigationView (shrunk build): a plain FrameLayout holding the drawer's
// own views; it has no menu, so there are no item icons to tint.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The menu and header attributes are not read here, unlike Material's NavigationView.
 */
public class NavigationView extends FrameLayout {

    public NavigationView(Context context) {
        super(context);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Menu item icon tint; there are no menu items here. */
    public void setItemIconTintList(ColorStateList tint) {
    }
}
