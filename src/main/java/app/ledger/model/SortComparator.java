/*
 * Puts many orderings behind one Comparator, chosen by the id fixed at construction. compare casts
 * both arguments to the type its id expects, so pairing an id with the wrong element type throws
 * ClassCastException. Most cases hand one property of each argument to ResultKt.compareValues,
 * passing obj2 first where the order is reversed. Case 3 orders PDF text positions by direction
 * and line, and any id outside 0 to 13 compares int arrays by their first element.
 */
package app.ledger.model;

import app.category.PieChartSlice;
import app.finance.AccountTypes;
import com.tom_roush.pdfbox.text.TextPosition;
import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import util.ResultKt;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo;

public final class SortComparator implements Comparator {
    public final int id;

    public SortComparator(int i) {
        this.id = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int result;
        switch (this.id) {
            case 0:
                // Cases 0, 7 and 9 behave identically. They pass obj2's updatedAtEpochMs first,
                // which reverses the order compareValues gives.
                return ResultKt.compareValues(((ShoppingListEntity) obj2).getUpdatedAtEpochMs(), ((ShoppingListEntity) obj).getUpdatedAtEpochMs());
            case 1:
                // Items are compared by id with obj first, in the order compareValues gives.
                return ResultKt.compareValues(((ShoppingItemEntity) obj).getId(), ((ShoppingItemEntity) obj2).getId());
            case 2:
                // Files use the same reversal, by last-modified time.
                return ResultKt.compareValues(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 3:
                TextPosition first = (TextPosition) obj;
                TextPosition second = (TextPosition) obj2;
                // Positions with different text directions are ordered by direction alone; only
                // equal directions reach the line test below.
                result = Float.compare(first.getDir(), second.getDir());
                if (result == 0) {
                    float firstOffset = first.getXDirAdj();
                    float secondOffset = second.getXDirAdj();
                    float firstEnd = first.getYDirAdj();
                    float secondEnd = second.getYDirAdj();
                    // Each span runs from end minus height up to end along the adjusted y axis.
                    float firstStart = firstEnd - first.getHeightDir();
                    float secondStart = secondEnd - second.getHeightDir();
                    // Spans that neither nearly coincide nor overlap are ordered by their end; otherwise by offset.
                    if (!(Math.abs(firstEnd - secondEnd) < 0.1d) && (!(secondEnd >= firstStart) || !(secondEnd <= firstEnd)) && (!(firstEnd >= secondStart) || !(firstEnd <= secondEnd))) {
                        // Take a first span ending at 100 with height 10, so it covers 90 to 100.
                        // A second ending at 95 lies inside it and is ordered by x offset. A
                        // second ending at 120 with height 10 neither comes within 0.1 nor
                        // overlaps, so 100 < 120 gives -1.
                        return firstEnd < secondEnd ? -1 : 1;
                    }
                    return Float.compare(firstOffset, secondOffset);
                }
                return result;
            case 4:
                // Pie slices pass obj2 first, reversing the order by valueMinor.
                return ResultKt.compareValues(((PieChartSlice) obj2).getValueMinor(), ((PieChartSlice) obj).getValueMinor());
            case 5:
                // Entries pass obj2's Long value first, reversing the order; an entry whose value
                // is not a Long throws on the cast.
                return ResultKt.compareValues((Long) ((Map.Entry) obj2).getValue(), (Long) ((Map.Entry) obj).getValue());
            case 6:
                // Items are compared by the checked flag, with obj first.
                return ResultKt.compareValues(((ShoppingItemEntity) obj).getChecked(), ((ShoppingItemEntity) obj2).getChecked());
            case 7:
                return ResultKt.compareValues(((ShoppingListEntity) obj2).getUpdatedAtEpochMs(), ((ShoppingListEntity) obj).getUpdatedAtEpochMs());
            case 8:
                List list = AccountTypes.TYPES;
                // Accounts are grouped by the result of isLiabilityType.
                return ResultKt.compareValues(AccountTypes.isLiabilityType(((AccountEntity) obj).getAccountType()), AccountTypes.isLiabilityType(((AccountEntity) obj2).getAccountType()));
            case 9:
                return ResultKt.compareValues(((ShoppingListEntity) obj2).getUpdatedAtEpochMs(), ((ShoppingListEntity) obj).getUpdatedAtEpochMs());
            case 10:
                // Cases 10 and 11 are identical: entries are ordered by Integer key with obj
                // first.
                return ResultKt.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 11:
                return ResultKt.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 12:
                // Cases 12 and 13 order Room TableInfo columns and indices by name.
                return ResultKt.compareValues(((TableInfo.Column) obj).name, ((TableInfo.Column) obj2).name);
            case 13:
                return ResultKt.compareValues(((TableInfo.Index) obj).name, ((TableInfo.Index) obj2).name);
            default:
                int[] iArr = (int[]) obj;
                int[] iArr2 = (int[]) obj2;
                // Only element 0 is compared. [3, 9] against [5, 1] gives -1, and [4, 1] against
                // [4, 7] gives 0, so arrays with the same first element count as equal.
                int i = iArr[0];
                int i2 = iArr2[0];
                if (i < i2) {
                    return -1;
                }
                return i == i2 ? 0 : 1;
        }
    }
}
