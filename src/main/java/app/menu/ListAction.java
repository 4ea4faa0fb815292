package app.menu;

import android.widget.PopupWindow;

/** The menu popup helper's own dismiss listener: the popup's dismissal reaches MenuPopupHelper.onDismiss. */
public final class ListAction implements PopupWindow.OnDismissListener {
    public final MenuPopupHelper helper;

    public ListAction(MenuPopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.onDismiss();
    }
}
