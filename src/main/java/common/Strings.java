package common;

/**
 * String helpers.
 */
public final class Strings {
    private Strings() {
    }

    // Joins the parts with nothing between them.
    public static String join(String... parts) {
        return String.join("", parts);
    }
}
