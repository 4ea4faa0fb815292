package hashing;

/**
 * The app's hash-combining steps for the hashCode of its value classes (R8 outlined them under this
 * name): each adds one field's hash to the running hash and multiplies by the factor, the way a Kotlin
 * data class folds its fields.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int mixLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int mixInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int mixFloat(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }
}
