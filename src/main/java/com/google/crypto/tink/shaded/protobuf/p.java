package com.google.crypto.tink.shaded.protobuf;

/** Short name for tink's shaded empty extension registry. */
public final class p {
    private p() {}

    public static ExtensionRegistryLite a() {
        return ExtensionRegistryLite.getEmptyRegistry();
    }
}
