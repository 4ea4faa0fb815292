/*
 * Draws the navigation drawer's contents as one scrollable column: a profile header with a sync
 * badge, one item per main screen, a divider, and then the smart paste and settings items. The
 * current route string decides which item is highlighted, by exact equality with the route names
 * registered in AppNavGraph. Screen items navigate through the injected onNavigate callback
 * wrapped in small action objects, while smart paste works with the coroutine scope, the drawer
 * state and its own state holder. Every State value is read during composition, so the header and
 * badge redraw when those values change.
 */
package app.raltezo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ReceiptLong
import androidx.compose.material.icons.automirrored.outlined.TrendingUp
import androidx.compose.material.icons.outlined.BarChart
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.category.NavigateAction
import app.raltezo.components.SyncStatusBadge
import app.raltezo.i18n.localized
import app.raltezo.paste.SmartPasteAction
import app.raltezo.theme.accentColor
import app.raltezo.theme.dividerColor
import app.raltezo.theme.mutedTextColor
import app.raltezo.theme.primaryTextColor
import app.raltezo.theme.secondaryTextColor
import com.raltezo.app.security.VaultSessionState
import kotlinx.coroutines.CoroutineScope

/**
 * Holds what the drawer needs from its host. sessionState, isLoggedIn and pendingCount are exposed
 * as read-only State, so the drawer observes them but never writes them. route is a plain String,
 * so the highlighted item follows whatever value the instance was created with.
 */
class DrawerContent(
    val route: String,
    val onNavigate: (String) -> Unit,
    val budgetsState: MutableState<*>,
    val scope: CoroutineScope,
    val drawerState: DrawerState,
    val smartPasteState: c1.g1_2,
    val title: String,
    val subtitle: String,
    val sessionState: State<VaultSessionState>,
    val isLoggedIn: State<Boolean>,
    val pendingCount: State<Int>,
) : @Composable (ColumnScope) -> Unit {
    /**
     * Composes a single scrolling Column. verticalScroll comes before padding, so the 14.dp and
     * 16.dp insets belong to the scrolling content instead of staying fixed around it.
     */
    @Composable
    override fun invoke(drawerSheet: ColumnScope) {
        Column(
            modifier = c0.b_2.u(c0.b_2.D(c0.f2_2.c))
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 14.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Profile header with avatar, name, e-mail and sync status
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The avatar and the text sit side by side with 12.dp between them, vertically
                // centered on the 44.dp circle.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The title string is drawn inside a 44.dp accent-colored circle with no
                    // maxLines or overflow setting, unlike the subtitle and e-mail lines next to
                    // it.
                    Box(
                        modifier = Modifier.size(44.dp).clip(CircleShape).background(accentColor()),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(title, color = primaryTextColor(), fontSize = 18.sp, fontWeight = h3.k_2.u)
                    }
                    // weight(1f) gives this column only the width left after the avatar. That
                    // limit is what lets maxLines = 1 with an ellipsis shorten long subtitles and
                    // e-mails instead of widening the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            subtitle,
                            color = secondaryTextColor(),
                            fontSize = 15.sp,
                            fontWeight = h3.k_2.u,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // takeUnless turns a null, empty or whitespace-only e-mail into null. For
                        // example, "  " hides the line entirely rather than rendering a blank row.
                        val userEmail: String? = sessionState.value.userEmail.takeUnless { (it == null || it.isBlank()) }
                        if (userEmail != null) {
                            Text(
                                userEmail,
                                color = mutedTextColor(),
                                fontSize = 11.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                }
                // The badge receives plain values read from State at this point, so this part
                // recomposes whenever the login flag, the session or the pending count changes.
                val isLoggedIn: Boolean = this@DrawerContent.isLoggedIn.value
                val accessToken: String? = sessionState.value.accessToken
                // A token counts only when it is non-null and contains at least one non-blank
                // character; an empty string yields false, just as null does.
                val hasAccessToken: Boolean = !(accessToken == null || accessToken.isBlank())
                val pendingCount: Int = this@DrawerContent.pendingCount.value
                SyncStatusBadge(isLoggedIn, hasAccessToken, pendingCount)
            }
            // Separates the profile header from the screen items. The second divider further down
            // sets smart paste and settings apart in the same way.
            HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp), color = dividerColor())
            // Badge colors are left at their defaults, which follow the text colors
            val itemColors = NavigationDrawerItemDefaults.colors(
                selectedContainerColor = accentColor(),
                unselectedContainerColor = Color.Transparent,
                selectedIconColor = primaryTextColor(),
                unselectedIconColor = mutedTextColor(),
                selectedTextColor = primaryTextColor(),
                unselectedTextColor = secondaryTextColor(),
            )
            // An item is selected only when route equals its route string exactly. Each action is
            // remembered with onNavigate as the key, so the same NavigateAction object is reused
            // across recompositions until the callback changes. Each item passes its own integer
            // to NavigateAction.
            DrawerNavItem(
                localized("Home"),
                k6.k0_2.E(),
                route == "home",
                itemColors,
                remember(onNavigate) { NavigateAction(6, onNavigate) },
            )
            DrawerNavItem(
                localized("Records"),
                cd.l_2.x(),
                route == "records",
                itemColors,
                remember(onNavigate) { NavigateAction(8, onNavigate) },
            )
            DrawerNavItem(
                localized("Accounts"),
                qe.b_2.s(),
                route == "accounts",
                itemColors,
                remember(onNavigate) { NavigateAction(9, onNavigate) },
            )
            DrawerNavItem(
                localized("Debts"),
                k6.k0_2.G(),
                route == "debts",
                itemColors,
                remember(onNavigate) { NavigateAction(10, onNavigate) },
            )
            // Budgets is the only screen item that uses StateNavigateAction, which also receives
            // budgetsState. Its remember is therefore keyed on both the state holder and the
            // callback.
            DrawerNavItem(
                localized("Budgets & Goals"),
                n5.y_2.u(),
                route == "budgets",
                itemColors,
                remember(budgetsState, onNavigate) { StateNavigateAction(onNavigate, budgetsState, 1) },
            )
            DrawerNavItem(
                localized("Important dates"),
                qe.b_2.t(),
                route == "dates",
                itemColors,
                remember(onNavigate) { NavigateAction(11, onNavigate) },
            )
            DrawerNavItem(
                localized("Shopping Lists"),
                e9.d_2.P(),
                route == "shopping_lists",
                itemColors,
                remember(onNavigate) { NavigateAction(12, onNavigate) },
            )
            DrawerNavItem(
                localized("Categories"),
                cd.d_2.p(),
                route == "categories",
                itemColors,
                remember(onNavigate) { NavigateAction(13, onNavigate) },
            )
            DrawerNavItem(
                localized("Investments"),
                d8.a_2.t(),
                route == "invest",
                itemColors,
                remember(onNavigate) { NavigateAction(14, onNavigate) },
            )
            DrawerNavItem(
                localized("Analytics & Insights"),
                Icons.Outlined.BarChart,
                route == "analytics",
                itemColors,
                remember(onNavigate) { NavigateAction(15, onNavigate) },
            )
            HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp), color = dividerColor())
            // Smart paste never appears selected because it passes false instead of a route
            // comparison. Its action is rebuilt only when the scope, the drawer state or
            // smartPasteState changes.
            DrawerNavItem(
                localized("Smart paste"),
                ub.a_2.q(),
                false,
                itemColors,
                remember(scope, drawerState, smartPasteState) { SmartPasteAction(scope, drawerState, smartPasteState) },
            )
            // Settings is placed after the divider and passes 7, while the screen items above use
            // 6 and 8 through 15.
            DrawerNavItem(
                localized("Settings"),
                l6.x_2.z(),
                route == "settings",
                itemColors,
                remember(onNavigate) { NavigateAction(7, onNavigate) },
            )
        }
    }
}
