package strings;

/** The app's toString step (R8 outlined it under this name): a builder started with a label, a long and the next label. */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static StringBuilder startWithLong(long value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }
}
