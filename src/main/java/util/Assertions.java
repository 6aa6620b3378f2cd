/*
 * Static checks; the class has a private constructor and cannot be created.
 */
package util;

/**
 * State checks.
 */
public final class Assertions {
    private Assertions() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            // Thrown without a message.
            throw new IllegalStateException();
        }
    }
}
