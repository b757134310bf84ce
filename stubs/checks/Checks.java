// Stand-in for Kotlin's Intrinsics: parameter null checks and null-safe equality.
package checks;

import java.util.Objects;

public final class Checks {
    private Checks() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Equality that allows nulls. */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
