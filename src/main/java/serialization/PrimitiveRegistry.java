package serialization;

import java.util.HashMap;

/** Primitive wrappers by the primitive class they produce; replaced whole on each registration. */
public final class PrimitiveRegistry {
    public final HashMap<Class, keysets.PrimitiveWrapper> wrappers;

    public PrimitiveRegistry(HashMap<Class, keysets.PrimitiveWrapper> wrappers) {
        this.wrappers = wrappers;
    }
}
