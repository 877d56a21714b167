/*
 * Holds a key's serialized form: its type URL, key bytes, material type, output prefix type and id
 * requirement. Instances come only from create, which first checks that the id requirement fits
 * the prefix type.
 */
package serialization;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import java.security.GeneralSecurityException;
import com.google.crypto.tink.proto.KeyData.KeyMaterialType;
import com.google.crypto.tink.proto.OutputPrefixType;

/** A key as stored in a keyset, handed to the key parsers. */
public final class ProtoKeySerialization {
    public final String typeUrl;
    public final ByteString value;
    public final KeyMaterialType materialType;
    public final OutputPrefixType prefixType;
    public final Integer idRequirement;

    /**
     * Private, so every instance passes through create's check.
     */
    private ProtoKeySerialization(String typeUrl, ByteString value, KeyMaterialType materialType,
            OutputPrefixType prefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.materialType = materialType;
        this.prefixType = prefixType;
        this.idRequirement = idRequirement;
    }

    /** RAW keys must have no id requirement, all others must have one. */
    public static ProtoKeySerialization create(String typeUrl, ByteString value, KeyMaterialType materialType,
            OutputPrefixType prefixType, Integer idRequirement) throws GeneralSecurityException {
        // RAW with null passes and TINK with id 5 passes. RAW with 5 fails, and a non-RAW type
        // with null fails, since the two tests disagree.
        if ((prefixType == OutputPrefixType.RAW) != (idRequirement == null)) {
            throw new GeneralSecurityException("id requirement does not match output prefix type " + prefixType);
        }
        return new ProtoKeySerialization(typeUrl, value, materialType, prefixType, idRequirement);
    }
}
