package proto;

/** Ordinals are tink's proto numbers; UNRECOGNIZED stands for any other number. */
public enum KeyMaterialType { UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE, UNRECOGNIZED }
