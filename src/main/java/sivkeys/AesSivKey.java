package sivkeys;

/** Built by y0_2 once parameters, key material and id requirement agree; it is given nothing to keep. */
public final class AesSivKey {
}
