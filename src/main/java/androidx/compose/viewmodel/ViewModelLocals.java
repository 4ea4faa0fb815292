/*
 * Finds the ViewModelStoreOwner for composable code. It first reads the owner provided through a
 * static composition local, and falls back to the owner attached to the current Android view when
 * none is provided.
 */
package androidx.compose.viewmodel;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.layout.function.j8_2;

public abstract class ViewModelLocals {

    public static final ProvidableCompositionLocal ViewModelKey;

    static {
        ViewModelKey = new StaticProvidableCompositionLocal(new j8_2(2));
    }

    public static ViewModelStoreOwner currentViewModelStoreOwner(Composer composer) {
        Composer composerImpl = composer;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) composerImpl.consume(ViewModelKey);
        if (owner == null) {
            // Each branch opens a replace group under its own key. The single endReplaceGroup
            // after the if closes whichever group was opened, so starts and ends stay balanced.
            composerImpl.startReplaceGroup(1260197608);
            // Fall back to the owner looked up from the current view
            owner = ViewTreeViewModelStoreOwner.get((View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView()));
        } else {
            composerImpl.startReplaceGroup(1260196492);
        }
        composerImpl.endReplaceGroup();
        // Still null when neither the composition local nor the view tree supplies an owner.
        return owner;
    }
}
