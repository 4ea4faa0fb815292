/*
 * A RelativeLayout subclass that adds nothing beyond the single-context constructor.
 */
package app.ads.parcel;

import android.content.Context;
import android.widget.RelativeLayout;

public final class RelativeContainer extends RelativeLayout {
    public RelativeContainer(Context context) {
        super(context);
    }
}
