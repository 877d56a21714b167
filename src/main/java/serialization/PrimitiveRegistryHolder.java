/*
 * Keeps the current PrimitiveRegistry in an AtomicReference. register copies the wrapper map, adds
 * one entry and swaps in a new registry, so a registry already read stays unchanged.
 */
package serialization;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/** Holds the current PrimitiveRegistry. */
public final class PrimitiveRegistryHolder {
    public static final PrimitiveRegistryHolder GLOBAL = new PrimitiveRegistryHolder();
    public final AtomicReference<PrimitiveRegistry> registry = new AtomicReference<>(new PrimitiveRegistry(new HashMap<>()));

    /**
     * synchronized so two registrations can't copy the same old map and drop one. Registering a
     * class again replaces its wrapper.
     */
    public synchronized void register(Class primitiveClass, keysets.PrimitiveWrapper wrapper) {
        HashMap<Class, keysets.PrimitiveWrapper> wrappers = new HashMap<>(registry.get().wrappers);
        wrappers.put(primitiveClass, wrapper);
        registry.set(new PrimitiveRegistry(wrappers));
    }
}
