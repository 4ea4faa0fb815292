/*
 * Mutable int count and double scale, both zero until a caller sets them.
 */
package app.finance;

public final class RunningTotal {
    public int count;
    public double scale;
}
