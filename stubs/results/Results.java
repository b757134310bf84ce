// Stand-in for Kotlin's Result: the failed outcome of a block.
package results;

public final class Results {
    private Results() {
    }

    /** A failed result holding exception. */
    public static Failure failure(Throwable exception) {
        return new Failure(exception);
    }

    /** A failed result. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
