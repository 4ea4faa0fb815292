// Stands in for androidx.core's BundleKt under the invented name app/activity/SavedStateSaver.java calls it by.
package bundles;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class CategoryIcons {
    private CategoryIcons() {
    }

    /** {@code bundleOf(pairs)}. */
    public static Bundle bundleOf(Pair[] pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
