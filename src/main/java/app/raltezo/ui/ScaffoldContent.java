/*
 * Composable lambda that lays out a screen by calling z0.w6_2.a with three slot lambdas and the
 * theme's primary color. It only forwards what it captured. The first slot gets the snackbar host,
 * the second a ScreenContent built from the title and header state, and the last a
 * CategoryDeleteSheet built from the remaining states, navigation controller, view model, scope,
 * drawer state and action callback. It follows the Compose skipping protocol and emits nothing
 * when its inputs report no change.
 */
package app.raltezo.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.category.CategoryDeleteSheet;
import app.compose.SlotContent;
import app.ledger.actions.MainViewModel;
import app.theme.AppTheme;

import c0.f2_2;
import androidx.compose.ui.Modifier;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.SnackbarHostState;
import z0.w6_2;

public final class ScaffoldContent implements Function2 {
    public final SnackbarHostState scaffold;
    public final boolean visible;
    public final String title;
    public final MutableState expandedState;
    public final MutableState filterState;
    public final MutableIntState items;
    public final MutableIntState selectedItems;
    public final MutableIntState entries;
    public final MutableIntState budget;
    public final NavHostController actions;
    public final MainViewModel viewModel;
    public final CoroutineScope scope;
    public final DrawerState layout;
    public final Function1 onAction;
    public final MutableIntState controller;
    public final MutableState confirmState;
    public final MutableState actionState;
    public final MutableState tagsState;

    public ScaffoldContent(SnackbarHostState scaffold, boolean visible, String title, MutableState expandedState, MutableState filterState, MutableIntState items, MutableIntState selectedItems, MutableIntState entries, MutableIntState budget, NavHostController actions, MainViewModel viewModel, CoroutineScope scope, DrawerState layout, Function1 onAction, MutableIntState controller, MutableState confirmState, MutableState actionState, MutableState tagsState) {
        this.scaffold = scaffold;
        this.visible = visible;
        this.title = title;
        this.expandedState = expandedState;
        this.filterState = filterState;
        this.items = items;
        this.selectedItems = selectedItems;
        this.entries = entries;
        this.budget = budget;
        this.actions = actions;
        this.viewModel = viewModel;
        this.scope = scope;
        this.layout = layout;
        this.onAction = onAction;
        this.controller = controller;
        this.confirmState = confirmState;
        this.actionState = actionState;
        this.tagsState = tagsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Under the Compose changed-bit convention, (changed & 3) == 2 means nothing changed, so
        // skip is false only then. For example, changed 2 gives false and lets shouldExecute skip
        // the body, while changed 3 gives true and runs it.
        boolean skip = (changed & 3) != 2;
        int flags = changed & 1;
        if (composer.shouldExecute(skip, flags)) {
            Modifier panelColorToken = f2_2.c;
            long primaryColor = AppTheme.getPrimaryColor(composer);
            // app.ledger.ui.ScreenContent is fully qualified because it is a different class from
            // ScreenContent in this package. CategoryDeleteSheet takes the int states in its own
            // order (budget before items), which any edit must keep matching.
            w6_2.a(panelColorToken, null, null, m1.l_2.d(-1492033598, new SlotContent(11, this.scaffold), composer), m1.l_2.d(-237251581, new app.ledger.ui.ScreenContent(this.visible, this.title, this.expandedState, this.filterState, this.items, this.selectedItems, this.entries, this.budget), composer), 0, primaryColor, 0L, null, m1.l_2.d(-913364277, new CategoryDeleteSheet(this.confirmState, this.actionState, this.tagsState, this.controller, this.budget, this.items, this.entries, this.selectedItems, this.actions, this.scope, this.viewModel, this.onAction, this.layout), composer), composer, 805334022);
        } else {
            // Keeps the previous output in place when the body is skipped.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
