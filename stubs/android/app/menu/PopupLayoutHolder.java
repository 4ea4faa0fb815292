// Stands in for appcompat's package-private StandardMenuPopup under the name app/menu/MenuPopupHelper.java gives it.
package app.menu;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopups;

public final class PopupLayoutHolder extends MenuPopup {
    public PopupLayoutHolder(Context context, MenuBuilder menu, View anchor, int defStyleAttr, boolean overflowOnly) {
        super(MenuPopups.standard(context, menu, anchor, defStyleAttr, overflowOnly));
    }
}
