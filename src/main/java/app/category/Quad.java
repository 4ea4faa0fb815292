/*
 * An immutable value pairing a name with three ColorValues. Equality compares all four fields. The
 * hash folds the name's hash, times 31, with first and second's value fields through
 * HashCombiner.combine, then adds the hash of third's value.
 */
package app.category;

import app.util.HashCombiner;
import app.graphics.ColorValues;

public final class Quad {
    public final String name;
    public final ColorValues first;
    public final ColorValues second;
    public final ColorValues third;

    /**
     * None of the four arguments may be null, since equals and hashCode dereference each field.
     */
    public Quad(String name, ColorValues first, ColorValues second, ColorValues third) {
        this.name = name;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity returns true at once; a null or a non-Quad object returns false.
        if (this != o) {
            if (o instanceof Quad) {
                Quad other = (Quad) o;
                // Fields are compared with the ColorValues equals method, while hashCode reads
                // their value fields.
                if (name.equals(other.name) && first.equals(other.first) && second.equals(other.second) && third.equals(other.third)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from name.hashCode() * 31, then folds in first.value and second.value with 31 as
        // the multiplier argument.
        int hash = HashCombiner.combine(HashCombiner.combine(name.hashCode() * 31, 31, first.value), 31, this.second.value);
        return Long.hashCode(third.value) + hash;
    }

    @Override
    public final String toString() {
        // Labels the fields a, b, c and d in order: name, first, second, third.
        return "Quad(a=" + name + ", b=" + first + ", c=" + second + ", d=" + third + ")";
    }
}
