/*
 * Throws a GeneralSecurityException whose message is built from strings, values and class names,
 * from methods that declare no checked exception.
 */
package androidx.appcompat.widget;

import java.security.GeneralSecurityException;

/** Raises a GeneralSecurityException built from its arguments without declaring it. */
public final class a_2 {
    private a_2() {}

    public static void t(String message) {
        // T is inferred as RuntimeException, so the checked exception needs no throws clause; the
        // cast does nothing at run time, so the same exception object propagates.
        throw a_2.<RuntimeException>raise(new GeneralSecurityException(message));
    }

    public static void s(Class type, String before, String after) {
        t(before + type.getName() + after);
    }

    public static void x(String message, Object value) {
        t(message + value);
    }

    public static void y(String message, Class type) {
        t(message + type.getName());
    }

    private static <T extends Throwable> RuntimeException raise(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
