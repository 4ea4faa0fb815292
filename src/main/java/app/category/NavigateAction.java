package app.category;

import app.layout.function.DrawerHolder;
import app.layout.function.DrawerValue;
import app.layout.function.NavCommand;
import app.functions.Action;
import app.functions.ActionCallback;
import app.core.Unit;

/**
 * Click handler that passes a route to navigate, chosen by kind. Several kinds share a route: 5,
 * 7, 16 to 19, 22, 26 and 27 all go to "settings", and 9 and 21 both go to "accounts".
 */
public final class NavigateAction implements Action {
    public final int kind;
    public final ActionCallback navigate;

    public NavigateAction(int kind, ActionCallback navigate) {
        this.kind = kind;
        this.navigate = navigate;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    navigate.invoke("");
                    break;
                }
            case 1:
                {
                    navigate.invoke("");
                    break;
                }
            // Kinds 2 and 3 pass a NavCommand rather than a String, so navigate has to accept both
            // argument types.
            case 2:
                {
                    NavCommand command = new NavCommand(1);
                    navigate.invoke(command);
                    break;
                }
            case 3:
                {
                    NavCommand command = new NavCommand(0);
                    navigate.invoke(command);
                    break;
                }
            case 4:
                {
                    DrawerValue drawerValue = DrawerValue.Closed;
                    return new DrawerHolder(drawerValue, navigate);
                }
            case 5:
                {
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
            // Any kind above 28 or below 0 ends up here and goes to "debts".
            default:
                {
                    navigate.invoke("debts");
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shortcut constructor that fixes kind to 4, so invoke returns a DrawerHolder around navigate.
     */
    public NavigateAction(ActionCallback navigate) {
        kind = 4;
        DrawerValue drawerValue = DrawerValue.Closed;
        this.navigate = navigate;
    }
}
