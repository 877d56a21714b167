/*
 * Exposes Kotlin's COROUTINE_SUSPENDED marker, which a suspend call returns when it has suspended.
 */
package intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Intrinsics {
    private Intrinsics() {}

    public static Object getCOROUTINE_SUSPENDED() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
