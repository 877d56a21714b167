package proto;

/** Ordinals are tink's proto numbers; UNRECOGNIZED stands for any other number. */
public enum OutputPrefixType { UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY, WITH_ID_REQUIREMENT, UNRECOGNIZED }
