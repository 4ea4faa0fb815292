/*
 * Shows a MenuBuilder as a popup anchored to a view, creating the popup lazily and caching it in
 * the popup field. getPopup picks one of two MenuPopup implementations based on the screen's
 * smallest side, then copies the helper's menu, click listener, anchor, callback, icon flag and
 * gravity into it once. show sets overlap and, optionally, offsets before displaying it. onDismiss
 * clears the cache, so the next show builds and configures a new popup.
 */
package app.menu;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;

import app.view.ViewHelper;

import com.raltezo.app.R;

import java.util.WeakHashMap;

/**
 * Presents a menu as a small, simple popup anchored to another view.
 */
public class MenuPopupHelper {
    public final Context context;
    public final MenuBuilder menu;
    /** Anchor view for this popup. */
    public View view;
    public final int defStyleAttr;
    public final boolean overflowOnly;

    public int gravity = Gravity.START;

    /**
     * Built around this helper, and the same instance is handed to every popup that getPopup
     * creates.
     */
    public final ListAction itemClickListener = new ListAction(this);

    public PopupWindow.OnDismissListener dismissListener;
    public MenuPresenter.Callback anchorView;

    public boolean forceShowIcon;

    public MenuPopup popup;

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchor, boolean overflowOnly, int defStyleAttr, int defStyleRes) {
        this.context = context;
        this.menu = menu;
        this.view = anchor;
        this.overflowOnly = overflowOnly;
        this.defStyleAttr = defStyleAttr;
    }

    /**
     * Settings are copied only when the popup is created. Later changes to gravity, forceShowIcon,
     * view or anchorView reach the popup only after the cache is cleared, as onDismiss does.
     */
    public final MenuPopup getPopup() {
        if (popup == null) {
            WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            MenuPopup popup;
            Point point = new Point();
            // Compares the smaller of the two full-display pixel sides, so rotating the device
            // does not change which variant is chosen.
            display.getRealSize(point);
            // Wide enough screens get the cascading variant
            popup = Math.min(point.x, point.y) >=
                    context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)
                    ? new BudgetProgress(context, view, defStyleAttr, overflowOnly)
                    : new PopupLayoutHolder(context, menu, view, defStyleAttr, overflowOnly);

            popup.setMenu(menu);
            popup.setItemClickListener(itemClickListener);
            popup.setAnchorView(view);
            popup.setCallback(anchorView);
            popup.setForceShowIcon(forceShowIcon);
            popup.setGravity(gravity);

            this.popup = popup;
        }
        return popup;
    }

    public final boolean isShowing() {
        ShowableListMenu showable = this.popup;
        // False before the first getPopup and after onDismiss, when no popup is cached.
        return showable != null && showable.isShowing();
    }

    public void onDismiss() {
        // Cleared before the listener runs, so a listener that calls show again gets a newly built
        // popup.
        popup = null;
        PopupWindow.OnDismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final void show(int x, int y, boolean useOffsets, boolean isSticky) {
        MenuPopup popup = getPopup();
        popup.setOverlapAnchor(isSticky);
        // When false, offsets and epicenter bounds keep whatever the cached popup already holds.
        if (useOffsets) {
            WeakHashMap viewMap = ViewHelper.viewMap;
            // Gravity is resolved against the anchor's layout direction, so END counts as RIGHT in
            // left-to-right layouts and START does in right-to-left ones. For example, an anchor
            // width of 200 and x of 50 give an offset of -150.
            if ((Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK)
                    == Gravity.RIGHT) {
                x -= view.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);

            final float scale = context.getResources().getDisplayMetrics().density;
            // A 48dp square centred on the offset point: at density 2.0, halfSize is 48 px, so x
            // 10 and y 20 give bounds of (-38, -28, 58, 68).
            final int halfSize = (int) (scale * 48.0F / 2.0F);

            popup.epicenterBounds = new Rect(x - halfSize, y - halfSize,
                    x + halfSize, y + halfSize);
        }
        popup.show();
    }
}
