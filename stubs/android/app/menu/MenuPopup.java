// Stands in for appcompat's package-private MenuPopup under the name app/menu/MenuPopupHelper.java gives it: it holds
// the real popup (CascadingMenuPopup or StandardMenuPopup, see BudgetProgress and PopupLayoutHolder here) and hands
// each call on through androidx.appcompat.view.menu.MenuPopups. R8's member names as the helper calls them:
// setMenu = addMenu, setItemClickListener = setOnDismissListener, setOverlapAnchor = setShowTitle, and the
// epicenterBounds field, handed to the popup when it is shown.
package app.menu;

import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopups;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;

public class MenuPopup implements ShowableListMenu {
    final Object popup;
    public Rect epicenterBounds;

    MenuPopup(Object popup) {
        this.popup = popup;
    }

    public void setMenu(MenuBuilder menu) {
        MenuPopups.addMenu(popup, menu);
    }

    public void setItemClickListener(PopupWindow.OnDismissListener listener) {
        MenuPopups.setOnDismissListener(popup, listener);
    }

    public void setAnchorView(View anchor) {
        MenuPopups.setAnchorView(popup, anchor);
    }

    public void setCallback(MenuPresenter.Callback callback) {
        ((MenuPresenter) popup).setCallback(callback);
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        MenuPopups.setForceShowIcon(popup, forceShowIcon);
    }

    public void setGravity(int gravity) {
        MenuPopups.setGravity(popup, gravity);
    }

    public void setOverlapAnchor(boolean showTitle) {
        MenuPopups.setShowTitle(popup, showTitle);
    }

    public void setHorizontalOffset(int x) {
        MenuPopups.setHorizontalOffset(popup, x);
    }

    public void setVerticalOffset(int y) {
        MenuPopups.setVerticalOffset(popup, y);
    }

    @Override
    public void show() {
        MenuPopups.setEpicenterBounds(popup, epicenterBounds);
        ((ShowableListMenu) popup).show();
    }

    @Override
    public void dismiss() {
        ((ShowableListMenu) popup).dismiss();
    }

    @Override
    public boolean isShowing() {
        return ((ShowableListMenu) popup).isShowing();
    }

    @Override
    public ListView getListView() {
        return ((ShowableListMenu) popup).getListView();
    }
}
