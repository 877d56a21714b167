package proto;

/** Ordinals are tink's proto numbers; UNRECOGNIZED stands for any other number. */
public enum KeyStatusType { UNKNOWN_STATUS, ENABLED, DISABLED, DESTROYED, UNRECOGNIZED }
