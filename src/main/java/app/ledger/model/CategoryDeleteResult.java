/*
 * Carries three counts from a category deletion as an immutable value: rows deleted, children
 * moved and usages reassigned. It has field-by-field equality, a hash built from the same three
 * fields and a readable text form.
 */
package app.ledger.model;

import builders.BuilderExtKt;
import hashing.HashCombiner;
import strings.StringBuilderUtil;

public final class CategoryDeleteResult {
    public final int deletedCount;
    public final int movedChildrenCount;
    public final int reassignedUsagesCount;

    public CategoryDeleteResult(int deletedCount, int movedChildrenCount, int reassignedUsagesCount) {
        this.deletedCount = deletedCount;
        this.movedChildrenCount = movedChildrenCount;
        this.reassignedUsagesCount = reassignedUsagesCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryDeleteResult)) {
            return false;
        }
        CategoryDeleteResult categoryDeleteResult = (CategoryDeleteResult) obj;
        // All three counts must match. Results 2, 1, 0 and 2, 0, 1 are unequal even though their
        // totals agree.
        return this.deletedCount == categoryDeleteResult.deletedCount && this.movedChildrenCount == categoryDeleteResult.movedChildrenCount && this.reassignedUsagesCount == categoryDeleteResult.reassignedUsagesCount;
    }

    @Override
    public final int hashCode() {
        // The hash starts from deletedCount times 31, combines movedChildrenCount, then adds
        // reassignedUsagesCount, so every field compared by equals also feeds the hash.
        return Integer.hashCode(this.reassignedUsagesCount) + HashCombiner.combine(this.movedChildrenCount, Integer.hashCode(this.deletedCount) * 31, 31);
    }

    @Override
    public final String toString() {
        // The text pieces name each field before its value, wrapped in CategoryDeleteResult( and
        // ).
        StringBuilder builder = StringBuilderUtil.start("CategoryDeleteResult(deletedCount=", this.deletedCount, ", movedChildrenCount=", this.movedChildrenCount, ", reassignedUsagesCount=");
        return BuilderExtKt.finish(builder, this.reassignedUsagesCount, ")");
    }
}
