/*
 * Composable lambda that draws the navigation drawer sheet. It calls z0.q5_2.b with f2_2.q(296),
 * the theme's card and container colors, and a DrawerContent slot. All eleven captured values are
 * forwarded unchanged to DrawerContent, in the same order as this constructor.
 */
package app.raltezo.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.theme.AppTheme;

import c0.f2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.DrawerState;
import z0.q5_2;

public final class ScreenContent implements Function2 {
    public final String title;
    public final Function1 onNavigate;
    public final MutableIntState drawerState;
    public final CoroutineScope scope;
    public final DrawerState layout;
    public final MutableState sessionHolder;
    public final String route;
    public final String subtitle;
    public final MutableState sessionState;
    public final State isLoggedIn;
    public final State pendingCount;

    /**
     * isLoggedIn and pendingCount arrive as MutableState but are stored as read-only State, so
     * this class cannot write them.
     */
    public ScreenContent(String title, Function1 onNavigate, MutableIntState drawerState, CoroutineScope scope, DrawerState layout, MutableState sessionHolder, String route, String subtitle, MutableState sessionState, MutableState isLoggedIn, MutableState pendingCount) {
        this.title = title;
        this.onNavigate = onNavigate;
        this.drawerState = drawerState;
        this.scope = scope;
        this.layout = layout;
        this.sessionHolder = sessionHolder;
        this.route = route;
        this.subtitle = subtitle;
        this.sessionState = sessionState;
        this.isLoggedIn = isLoggedIn;
        this.pendingCount = pendingCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // skip is false only when (changed & 3) == 2, the Compose signal that nothing changed. Any
        // other value makes shouldExecute run the body.
        boolean skip = (changed & 3) != 2;
        int flags = changed & 1;
        // When shouldExecute returns false, nothing is emitted here and skipToGroupEnd() runs instead.
        if (composer.shouldExecute(skip, flags)) {
            long cardColor = AppTheme.getCardColor(composer);
            long containerColor = AppTheme.getContainerColor(composer);
            q5_2.b(f2_2.q(296), null, cardColor, containerColor, 0.0f, null, m1.l_2.d(-1707941221, new DrawerContent(this.title, this.onNavigate, this.drawerState, this.scope, this.layout, this.sessionHolder, this.route, this.subtitle, this.sessionState, this.isLoggedIn, this.pendingCount), composer), composer, 1572870);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
