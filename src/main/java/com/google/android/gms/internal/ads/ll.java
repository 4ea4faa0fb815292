/*
 * Abstract timeline of windows and periods, where subclasses supply counts, index and uid lookups,
 * and fill reusable fl window and uk period objects. On top of those, the base class compares and
 * hashes timelines and steps to the next or previous window under a repeat mode. It also finds the
 * period after a given one and maps a window position to a period uid with a clamped position. An
 * empty timeline, where c() is zero, gives -1 as both first and last window index.
 */
package com.google.android.gms.internal.ads;

import android.util.Pair;

public abstract class ll {
    public static final mk a = new mk();

    static {
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        int ignored = ki0.a;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ll)) {
            return false;
        }
        ll other = (ll) obj;
        // Timelines with different window or period counts are unequal before any element is
        // filled.
        if (other.c() != c() || other.b() != b()) {
            return false;
        }
        fl window = new fl();
        uk period = new uk();
        fl window2 = new fl();
        uk period2 = new uk();
        for (int windowIndex = 0; windowIndex < c(); windowIndex++) {
            // Each side fills its own window and period objects, so filling one never overwrites
            // the other's data before equals compares them.
            if (!e(windowIndex, window, 0L).equals(other.e(windowIndex, window2, 0L))) {
                return false;
            }
        }
        for (int periodIndex = 0; periodIndex < b(); periodIndex++) {
            if (!d(periodIndex, period, true).equals(other.d(periodIndex, period2, true))) {
                return false;
            }
        }
        // Once all elements match, the shuffle-mode traversal order is compared as well.
        int firstWindowIndex = g(true);
        if (firstWindowIndex != other.g(true)) {
            return false;
        }
        int lastWindowIndex = h(true);
        if (lastWindowIndex != other.h(true)) {
            return false;
        }
        // Walks with repeat mode 0 from the first window to the last, and both timelines must give
        // the same next index at every step.
        while (firstWindowIndex != lastWindowIndex) {
            int nextWindowIndex = j(firstWindowIndex, 0, true);
            if (nextWindowIndex != other.j(firstWindowIndex, 0, true)) {
                return false;
            }
            firstWindowIndex = nextWindowIndex;
        }
        return true;
    }

    public int g(boolean shuffle) {
        return o() ? -1 : 0;
    }

    public abstract int a(Object uid);

    public int h(boolean shuffle) {
        return o() ? -1 : c() - 1;
    }

    @Override
    public final int hashCode() {
        fl window = new fl();
        uk period = new uk();
        // Starts from 217 plus the window count, which is 7*31 + c(). It then folds in each
        // window, the period count, each period and the shuffle-order window indices, using
        // multiplier 31.
        int result = c() + 217;
        for (int windowIndex = 0; windowIndex < c(); windowIndex++) {
            result = result * 31 + e(windowIndex, window, 0L).hashCode();
        }
        result = result * 31 + b();
        for (int periodIndex = 0; periodIndex < b(); periodIndex++) {
            result = result * 31 + d(periodIndex, period, true).hashCode();
        }
        int nextWindowIndex;
        // The loop ends when j returns -1, which in repeat mode 0 happens after the last window,
        // and for an empty timeline g returns -1 so nothing is added.
        for (int windowIndex = g(true); windowIndex != -1; windowIndex = nextWindowIndex) {
            nextWindowIndex = j(windowIndex, 0, true);
            result = result * 31 + windowIndex;
        }
        return result;
    }

    /**
     * If periodIndex is its window's last period (window.l), returns the first period (window.k)
     * of the next window under the repeat mode, or -1 when there is none. Otherwise returns
     * periodIndex + 1. For example, for a window covering periods 3 to 5, period 4 gives 5 and
     * period 5 gives the next window's first period.
     */
    public final int i(int periodIndex, uk period, fl window, int repeatMode, boolean shuffle) {
        int windowIndex = d(periodIndex, period, false).c;
        if (e(windowIndex, window, 0L).l == periodIndex) {
            int nextWindowIndex = j(windowIndex, repeatMode, shuffle);
            if (nextWindowIndex == -1) {
                return -1;
            }
            return e(nextWindowIndex, window, 0L).k;
        }
        return periodIndex + 1;
    }

    public abstract uk d(int periodIndex, uk period, boolean setIds);

    public abstract int b();

    /**
     * Same as m with a zero offset.
     */
    public final Pair l(fl window, uk period, int windowIndex, long position) {
        Pair periodPosition = m(window, period, windowIndex, position, 0L);
        periodPosition.getClass();
        return periodPosition;
    }

    public final Pair m(fl window, uk period, int windowIndex, long position, long offset) {
        px.g(windowIndex, c());
        e(windowIndex, window, offset);
        // This value is read as position 0, and the same value as a period duration below disables
        // the upper clamp.
        if (position == -9223372036854775807L) {
            window.getClass();
            position = 0L;
        }
        int periodIndex = window.k;
        d(periodIndex, period, false);
        // For a positive position the index advances up to the window's last period l, while a
        // zero or negative position keeps the first period k.
        while (periodIndex < window.l) {
            period.getClass();
            if (position == 0L) {
                break;
            }
            int nextPeriodIndex = periodIndex + 1;
            d(nextPeriodIndex, period, false).getClass();
            if (position < 0L) {
                break;
            }
            periodIndex = nextPeriodIndex;
        }
        // The chosen period is filled again with setIds true before its uid is read.
        d(periodIndex, period, true);
        period.getClass();
        long duration = period.d;
        // Clamps to the range 0 to duration - 1 unless the duration is the special value. For
        // example, position 5000 with duration 3000 gives 2999, and position -20 gives 0.
        long clamped = Math.max(0L, duration != -9223372036854775807L ? Math.min(position, duration - 1L) : position);
        Object uid = period.b;
        uid.getClass();
        return Pair.create(uid, Long.valueOf(clamped));
    }

    /**
     * Previous window in plain order, where the first window, g(false), has no predecessor and
     * returns -1.
     */
    public int k(int windowIndex) {
        if (windowIndex == g(false)) {
            return -1;
        }
        return windowIndex - 1;
    }

    /**
     * Resolves the uid to a period index through a and fills that period with setIds true.
     */
    public uk n(Object uid, uk period) {
        return d(a(uid), period, true);
    }

    public abstract Object f(int periodIndex);

    public abstract int c();

    public abstract fl e(int windowIndex, fl window, long offset);

    public final boolean o() {
        return c() == 0;
    }

    /**
     * Mode 0 steps forward and returns -1 after the last window, mode 1 repeats the same window,
     * mode 2 wraps from last to first, and any other mode throws. For example, with 3 windows j(2,
     * 2, false) returns 0 and j(2, 0, false) returns -1.
     */
    public int j(int windowIndex, int repeatMode, boolean shuffle) {
        if (repeatMode != 0) {
            if (repeatMode == 1) {
                return windowIndex;
            }
            if (repeatMode == 2) {
                return windowIndex == h(shuffle) ? g(shuffle) : windowIndex + 1;
            }
            throw new IllegalStateException();
        }
        if (windowIndex == h(shuffle)) {
            return -1;
        }
        return windowIndex + 1;
    }
}
