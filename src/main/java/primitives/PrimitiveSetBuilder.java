/*
 * Gathers a keyset's primitives into a concurrent map keyed by each key's output prefix, so keys
 * with equal prefixes share one list in the order they were added. It also holds the annotations
 * and the entry marked primary.
 */
package primitives;

import com.google.crypto.tink.CryptoFormat;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import annotations.AnnotationSet;
import keysets.PrefixKey;
import keysets.PrimitiveEntry;

/** Collects a keyset's primitives by output prefix; entries becomes null once built. */
public final class PrimitiveSetBuilder {
    public ConcurrentHashMap<PrefixKey, List<PrimitiveEntry>> entries = new ConcurrentHashMap<>();
    public AnnotationSet annotations = AnnotationSet.EMPTY;
    public PrimitiveEntry primaryEntry;
    public final Class primitiveClass;

    public PrimitiveSetBuilder(Class primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    /** Prefixes come from tink: TINK 0x01+id, LEGACY and CRUNCHY 0x00+id, RAW none. */
    public void addPrimitive(Object full, Object legacy, Keyset.Key key, boolean primary)
            throws GeneralSecurityException {
        // A key that is not ENABLED is refused before any entry is made.
        if (key.getStatus() != KeyStatusType.ENABLED) {
            throw new GeneralSecurityException("only ENABLED key is allowed");
        }
        byte[] prefix = CryptoFormat.getOutputPrefix(key);
        PrimitiveEntry entry = new PrimitiveEntry(full, legacy, prefix, key);
        // The list is created the first time a prefix appears. For example, two RAW keys both have
        // the empty prefix and end up in one list.
        entries.computeIfAbsent(new PrefixKey(prefix), p -> new ArrayList<>()).add(entry);
        // If several calls pass primary, the last one wins.
        if (primary) {
            primaryEntry = entry;
        }
    }
}
