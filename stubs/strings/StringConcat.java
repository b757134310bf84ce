// Stand-in for a shrunk build's string concatenation helper.
package strings;

public final class StringConcat {
    private StringConcat() {
    }

    /** Appends a and b to builder and returns its whole text. */
    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
