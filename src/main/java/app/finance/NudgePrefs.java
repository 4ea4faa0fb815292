/*
 * Immutable nudge preferences: a master enabled switch, five per-topic booleans, and a quiet-hours
 * start and end. equals compares every field in constructor order, hashCode folds the same eight,
 * and toString prints each field under its own name.
 */
package app.finance;

import hashing.HashCombiner;

public final class NudgePrefs {
    public final boolean budgets;
    public final boolean dues;
    public final boolean enabled;
    public final boolean idle;
    /**
     * Stored as given, with no range check. Hours outside 0 to 23, or a start later than the end,
     * are accepted unchanged.
     */
    public final int quietEndHour;
    public final int quietStartHour;
    public final boolean weekly;
    public final boolean pending;

    /**
     * Argument order (enabled, dues, budgets, weekly, pending, idle, then the two hours) differs
     * from field declaration order, so positional calls must follow this signature.
     */
    public NudgePrefs(boolean enabled, boolean dues, boolean budgets, boolean weekly, boolean pending, boolean idle, int quietStartHour, int quietEndHour) {
        this.enabled = enabled;
        this.dues = dues;
        this.budgets = budgets;
        this.weekly = weekly;
        this.pending = pending;
        this.idle = idle;
        this.quietStartHour = quietStartHour;
        this.quietEndHour = quietEndHour;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NudgePrefs)) {
            return false;
        }
        NudgePrefs nudgePrefs = (NudgePrefs) obj;
        // Returns false at the first differing field and checks the six flags before the two
        // hours.
        if (this.enabled != nudgePrefs.enabled) {
            return false;
        }
        if (this.dues != nudgePrefs.dues) {
            return false;
        }
        if (this.budgets != nudgePrefs.budgets) {
            return false;
        }
        if (this.weekly != nudgePrefs.weekly) {
            return false;
        }
        if (this.pending != nudgePrefs.pending) {
            return false;
        }
        if (this.idle != nudgePrefs.idle) {
            return false;
        }
        if (this.quietStartHour != nudgePrefs.quietStartHour) {
            return false;
        }
        return this.quietEndHour == nudgePrefs.quietEndHour;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in constructor order, enabled first. The two hours are added afterward,
        // with quietEndHour last.
        int combined = HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean(Boolean.hashCode(this.enabled) * 31, 31, this.dues), 31, this.budgets), 31, this.weekly), 31, this.pending), 31, this.idle);
        return Integer.hashCode(this.quietEndHour) + HashCombiner.mixInt(this.quietStartHour, combined, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NudgePrefs(enabled=");
        sb.append(this.enabled);
        sb.append(", dues=");
        sb.append(this.dues);
        sb.append(", budgets=");
        sb.append(this.budgets);
        sb.append(", weekly=");
        sb.append(this.weekly);
        sb.append(", pending=");
        sb.append(this.pending);
        sb.append(", idle=");
        sb.append(this.idle);
        sb.append(", quietStartHour=");
        sb.append(this.quietStartHour);
        sb.append(", quietEndHour=");
        sb.append(this.quietEndHour);
        sb.append(")");
        return sb.toString();
    }
}
