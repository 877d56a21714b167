package keysets;

import java.security.GeneralSecurityException;

/** Turns a primitive set (y0_2 kind 5) of input primitives into one primitive. */
public interface PrimitiveWrapper {
    Class getInputPrimitiveClass() throws GeneralSecurityException;

    Object wrap(Object primitiveSet) throws GeneralSecurityException;
}
