// Bridge to appcompat's package-private menu popups (MenuPopup, CascadingMenuPopup, StandardMenuPopup) for
// app/menu/MenuPopup.java, which holds one under the invented names app/menu/MenuPopupHelper.java gives them.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

public final class MenuPopups {
    private MenuPopups() {
    }

    /** The cascading popup (R8 dropped the style resource, always 0). */
    public static Object cascading(Context context, View anchor, int defStyleAttr, boolean overflowOnly) {
        return new CascadingMenuPopup(context, anchor, defStyleAttr, 0, overflowOnly);
    }

    /** The simple popup (R8 dropped the style resource, always 0). */
    public static Object standard(Context context, MenuBuilder menu, View anchor, int defStyleAttr, boolean overflowOnly) {
        return new StandardMenuPopup(context, menu, anchor, defStyleAttr, 0, overflowOnly);
    }

    /**
     * Each setter takes an Object and casts it, so a popup that is not a MenuPopup fails at run
     * time with ClassCastException, not at compile time.
     */
    public static void addMenu(Object popup, MenuBuilder menu) {
        ((MenuPopup) popup).addMenu(menu);
    }

    public static void setOnDismissListener(Object popup, PopupWindow.OnDismissListener listener) {
        ((MenuPopup) popup).setOnDismissListener(listener);
    }

    public static void setAnchorView(Object popup, View anchor) {
        ((MenuPopup) popup).setAnchorView(anchor);
    }

    public static void setForceShowIcon(Object popup, boolean forceShowIcon) {
        ((MenuPopup) popup).setForceShowIcon(forceShowIcon);
    }

    public static void setGravity(Object popup, int gravity) {
        ((MenuPopup) popup).setGravity(gravity);
    }

    public static void setShowTitle(Object popup, boolean showTitle) {
        ((MenuPopup) popup).setShowTitle(showTitle);
    }

    public static void setHorizontalOffset(Object popup, int x) {
        ((MenuPopup) popup).setHorizontalOffset(x);
    }

    public static void setVerticalOffset(Object popup, int y) {
        ((MenuPopup) popup).setVerticalOffset(y);
    }

    public static void setEpicenterBounds(Object popup, Rect bounds) {
        ((MenuPopup) popup).setEpicenterBounds(bounds);
    }
}
