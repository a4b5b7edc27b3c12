// Stand-in for Jetpack's DrawerLayout (shrunk build): a plain FrameLayout whose children with a
// start/end (left/right) layout_gravity are drawers, hidden while closed and shown while open;
// a touch outside an open drawer closes it. The listeners in v hear each open and close.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {

    /** Drawer listeners (may be null until the first one is added). */
    public List<DrawerListener> v;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether the drawer at this gravity is open. */
    public boolean n(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Opens the drawer at this gravity (there is no animation here). */
    public void s(int gravity, boolean animate) {
        View drawer = findDrawer(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        }
        if (drawer.getVisibility() != VISIBLE) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            for (DrawerListener listener : listeners()) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    /** Closes the drawer at this gravity. */
    public void b(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        }
        close(drawer);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (drawerSide(child) != 0) {
            child.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean closed = false;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (drawerSide(child) != 0 && child.getVisibility() == VISIBLE) {
                    Rect bounds = new Rect();
                    child.getHitRect(bounds);
                    if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                        close(child);
                        closed = true;
                    }
                }
            }
            if (closed) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    private void close(View drawer) {
        if (drawer.getVisibility() == VISIBLE) {
            drawer.setVisibility(GONE);
            for (DrawerListener listener : listeners()) {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    private List<DrawerListener> listeners() {
        return v == null ? new ArrayList<>() : new ArrayList<>(v);
    }

    private View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (drawerSide(child) == side) {
                return child;
            }
        }
        return null;
    }

    /** Gravity.LEFT or Gravity.RIGHT for a drawer child, 0 for content. */
    private int drawerSide(View child) {
        if (!(child.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return 0;
        }
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.LEFT || side == Gravity.RIGHT ? side : 0;
    }

    /**
     * Jetpack's DrawerListener also has onDrawerSlide and onDrawerStateChanged; this one reports
     * only opening and closing.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
