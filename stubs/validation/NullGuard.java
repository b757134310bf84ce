// Stand-in for Dagger's Preconditions: a provider must not return null.
package validation;

public final class NullGuard {
    private NullGuard() {
    }

    /** Throws NullPointerException when value is null. */
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
