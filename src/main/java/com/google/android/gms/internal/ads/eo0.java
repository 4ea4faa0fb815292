package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import app.voice.WidgetRenderer;

/**
 * Broadcast receivers merged into one class, chosen by kind. Kind 3 is the one RalteZoApplication
 * registers for screen-off and unlock (user present): home-screen widgets hide balances while the
 * device is locked unless they may show them on the lock screen, so each change of the lock state
 * redraws them.
 */
public final class eo0 extends BroadcastReceiver {
    public final int a;

    public eo0(int kind) {
        this.a = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.a == 3) {
            WidgetRenderer.refreshWidgets(context);
        }
    }
}
