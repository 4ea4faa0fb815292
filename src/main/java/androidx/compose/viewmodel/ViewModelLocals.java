package androidx.compose.viewmodel;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.r0_2;

import app.coroutine.y_2;

import app.layout.function.j8_2;

public abstract class ViewModelLocals {

    public static final y_2 ViewModelKey;

    static {
        ViewModelKey = new y_2(new j8_2(2));
    }

    /**
     * Returns the owner from the composition local when one is provided; only when it is null does
     * it look the owner up from the current view.
     */
    public static d1_2 currentViewModelStoreOwner(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        d1_2 owner = (d1_2) composerImpl.k(ViewModelKey);
        if (owner == null) {
            // Each branch passes its own constant to b0. Both paths then reach the same q(false)
            // call below, so keep the two branches matched.
            composerImpl.b0(1260197608);
            // Fall back to the owner looked up from the current view
            owner = r0_2.e((View) composerImpl.k(AndroidCompositionLocals_androidKt.f));
        } else {
            composerImpl.b0(1260196492);
        }
        composerImpl.q(false);
        return owner;
    }
}
