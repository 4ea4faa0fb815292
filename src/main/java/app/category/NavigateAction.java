/*
 * A Function0 that sends a route to a navigation callback chosen by kind. Most kinds pass a fixed
 * route string, several kinds share a route, and kinds 2 and 3 pass a NavOptionsAction instead.
 * Kind 4 does not navigate; it returns a new closed DrawerState built around the callback. The
 * returned value is Unit for every kind except 4.
 */
package app.category;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import app.raltezo.ui.NavOptionsAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NavigateAction implements Function0 {
    /**
     * Picks the route in invoke; values with no case of their own, including negatives, fall to
     * the default.
     */
    public final int kind;
    /**
     * Receives the route or command; for kind 4 it instead becomes the DrawerState's second
     * constructor argument.
     */
    public final Function1 navigate;

    public NavigateAction(int kind, Function1 navigate) {
        this.kind = kind;
        this.navigate = navigate;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Kinds 0 and 1 make the same call.
                    navigate.invoke("");
                    break;
                }
            case 1:
                {
                    navigate.invoke("");
                    break;
                }
            // Kinds 2 and 3 pass a NavOptionsAction rather than a String, so navigate has to accept both
            // argument types.
            case 2:
                {
                    NavOptionsAction command = new NavOptionsAction(1);
                    navigate.invoke(command);
                    break;
                }
            case 3:
                {
                    NavOptionsAction command = new NavOptionsAction(0);
                    navigate.invoke(command);
                    break;
                }
            case 4:
                {
                    DrawerValue drawerValue = DrawerValue.Closed;
                    // A new DrawerState is built on every invoke, starting Closed, with navigate
                    // given as its state-change confirmation function, which DrawerState calls
                    // with the target value before changing.
                    return new DrawerState(drawerValue, navigate);
                }
            case 5:
                {
                    // Kinds 5, 7, 16, 17, 18, 19, 22, 26 and 27 all navigate to "settings".
                    navigate.invoke("settings");
                    break;
                }
            case 6:
                {
                    navigate.invoke("home");
                    break;
                }
            case 7:
                {
                    navigate.invoke("settings");
                    break;
                }
            case 8:
                {
                    navigate.invoke("records");
                    break;
                }
            case 9:
                {
                    // Kinds 9 and 21 both go to "accounts"; likewise 11 and 23 go to "dates".
                    navigate.invoke("accounts");
                    break;
                }
            case 10:
                {
                    navigate.invoke("debts");
                    break;
                }
            case 11:
                {
                    navigate.invoke("dates");
                    break;
                }
            case 12:
                {
                    navigate.invoke("shopping_lists");
                    break;
                }
            case 13:
                {
                    navigate.invoke("categories");
                    break;
                }
            case 14:
                {
                    navigate.invoke("invest");
                    break;
                }
            case 15:
                {
                    navigate.invoke("analytics");
                    break;
                }
            case 16:
                {
                    navigate.invoke("settings");
                    break;
                }
            case 17:
                {
                    navigate.invoke("settings");
                    break;
                }
            case 18:
                {
                    navigate.invoke("settings");
                    break;
                }
            case 19:
                {
                    navigate.invoke("settings");
                    break;
                }
            case 20:
                {
                    // Kinds 20, 24 and 28 all go to "notifications".
                    navigate.invoke("notifications");
                    break;
                }
            case 21:
                {
                    navigate.invoke("accounts");
                    break;
                }
            case 22:
                {
                    navigate.invoke("settings");
                    break;
                }
            case 23:
                {
                    navigate.invoke("dates");
                    break;
                }
            case 24:
                {
                    navigate.invoke("notifications");
                    break;
                }
            case 25:
                {
                    navigate.invoke("backup");
                    break;
                }
            case 26:
                {
                    navigate.invoke("settings");
                    break;
                }
            case 27:
                {
                    navigate.invoke("settings");
                    break;
                }
            case 28:
                {
                    navigate.invoke("notifications");
                    break;
                }
            // Covers kinds above 28 and negative kinds; 29 or -1, for example, go to "debts", the
            // same route as kind 10.
            default:
                {
                    navigate.invoke("debts");
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shortcut constructor that fixes kind to 4, so invoke returns a DrawerState around navigate.
     */
    public NavigateAction(Function1 navigate) {
        kind = 4;
        DrawerValue drawerValue = DrawerValue.Closed;
        this.navigate = navigate;
    }
}
