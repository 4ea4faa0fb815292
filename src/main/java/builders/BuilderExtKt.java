package builders;

/** The app's toString steps (R8 outlined them under this name). */
public final class BuilderExtKt {
    private BuilderExtKt() {
    }

    /** Appends a label, a long and the next label. */
    public static void appendLongBetween(StringBuilder sb, String prefix, long value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }

    /** Appends the last int field and the closing text, and returns the finished string. */
    public static String appendIntAndClose(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** The same close under the name CategoryDeleteResult calls it by. */
    public static String finish(StringBuilder sb, int value, String end) {
        return appendIntAndClose(sb, value, end);
    }
}
