/*
 * Mutable set of request settings whose defaults are set at declaration. The copy constructor
 * copies every field and shares the listener reference rather than building a new listener.
 */
package app.ads.parcel;

import com.google.android.gms.internal.ads.v3_2;

public final class RequestOptions {
    public boolean enabled = false;
    public int index = -1;
    public int count = 0;
    public boolean flagged = false;
    public int priority = 1;
    public v3_2 listener;
    public boolean overridden = false;

    public RequestOptions() {
    }

    /**
     * Any field added to this class must also be copied here, or copies will silently keep its
     * default.
     */
    public RequestOptions(RequestOptions other) {
        this.enabled = other.enabled;
        this.index = other.index;
        this.count = other.count;
        this.flagged = other.flagged;
        this.priority = other.priority;
        this.listener = other.listener;
        this.overridden = other.overridden;
    }
}
