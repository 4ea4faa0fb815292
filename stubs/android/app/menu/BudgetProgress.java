// Stands in for appcompat's package-private CascadingMenuPopup under the name app/menu/MenuPopupHelper.java gives it.
package app.menu;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopups;

public final class BudgetProgress extends MenuPopup {
    public BudgetProgress(Context context, View anchor, int defStyleAttr, boolean overflowOnly) {
        super(MenuPopups.cascading(context, anchor, defStyleAttr, overflowOnly));
    }
}
