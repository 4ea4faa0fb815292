/*
 * Pairs a signed long amount with a date and a mutable used flag. equals, hashCode and toString
 * all include the flag.
 */
package app.finance;

import java.time.LocalDate;

public final class KnownSignedEntry {
    public final LocalDate date;
    public final long signed;
    /**
     * Starts false and is the only mutable field. Because equals and hashCode read it, flipping it
     * changes both, so it must not be flipped while the entry is a key in a hash-based set or map.
     */
    public boolean used = false;

    public KnownSignedEntry(long signed, LocalDate date) {
        this.signed = signed;
        this.date = date;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KnownSignedEntry)) {
            return false;
        }
        KnownSignedEntry knownSignedEntry = (KnownSignedEntry) obj;
        if (this.signed == knownSignedEntry.signed && this.date.equals(knownSignedEntry.date) && this.used == knownSignedEntry.used) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // date must be non-null, both here and in equals.
        int result = (this.date.hashCode() + (Long.hashCode(this.signed) * 31)) * 31;
        boolean isUsed = this.used;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int usedHash = 1231;
        if (!isUsed) {
            usedHash = 1237;
        }
        return result + usedHash;
    }

    @Override
    public final String toString() {
        boolean isUsed = this.used;
        // Output opens with the short label Known, not with the class name.
        StringBuilder sb = new StringBuilder("Known(signed=");
        sb.append(this.signed);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", used=");
        sb.append(isUsed);
        sb.append(")");
        return sb.toString();
    }
}
