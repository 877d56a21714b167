/*
 * Throws IllegalArgumentException or IllegalStateException with the given message; neither method
 * ever returns normally.
 */
package errors;

public final class Failures {
    private Failures() {}

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }
}
