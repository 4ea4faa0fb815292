// Stands in for Play services' Preconditions (no registry serves play-services-basement) under the name
// `connection/ConnectionTracker.java` gives it: `requireNonNull` fails on null as checkNotNull does.
package common;

public final class Checks {
    private Checks() {
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
