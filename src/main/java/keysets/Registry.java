/*
 * Keeps key managers by type URL and full-primitive makers by key-class and primitive-class pair
 * in static maps, then builds primitives from them. getPrimitive hands serialized key bytes to the
 * manager for a type URL, while getFullPrimitive hands a parsed key to the maker for its exact
 * class. Registration must come before lookup, and a later registration under the same key
 * replaces the earlier one.
 */
package keysets;

import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/** Key managers (by type URL) and full-primitive makers (by key class and primitive class). */
public final class Registry {
    public static final AtomicReference<Map<String, KeyManager<?>>> keyManagers =
            new AtomicReference<>(new ConcurrentHashMap<>());
    public static final Map<Object, Maker> makers = new ConcurrentHashMap<>();

    /** Makes a full primitive from a parsed key object. */
    public interface Maker {
        Object make(Object key) throws GeneralSecurityException;
    }

    private Registry() {}

    public static void registerKeyManager(KeyManager<?> manager) {
        keyManagers.get().put(manager.getKeyType(), manager);
    }

    public static void registerMaker(Class keyClass, Class primitiveClass, Maker maker) {
        // Arrays.asList gives a list whose equals and hashCode use both classes, so a lookup with
        // the same pair finds this maker.
        makers.put(Arrays.asList(keyClass, primitiveClass), maker);
    }

    public static Object getPrimitive(String typeUrl, ByteString value, Class primitiveClass)
            throws GeneralSecurityException {
        KeyManager<?> manager = keyManagers.get().get(typeUrl);
        if (manager == null) {
            throw new GeneralSecurityException("No key manager found for key type " + typeUrl);
        }
        if (!manager.getPrimitiveClass().equals(primitiveClass)) {
            throw new GeneralSecurityException("Primitive type " + primitiveClass.getName()
                    + " not supported by key manager of type " + manager.getClass().getName());
        }
        return manager.getPrimitive(value);
    }

    public static Object getFullPrimitive(ParsedKey key, Class primitiveClass) throws GeneralSecurityException {
        // Matches the key's exact runtime class; a maker registered for a superclass is not found.
        Maker maker = makers.get(Arrays.asList(key.key.getClass(), primitiveClass));
        if (maker == null) {
            throw new GeneralSecurityException("No primitive maker for " + key.key.getClass().getName()
                    + " and " + primitiveClass.getName());
        }
        return maker.make(key.key);
    }
}
