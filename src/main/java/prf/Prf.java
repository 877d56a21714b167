package prf;

/** A pseudo-random function whose output is cut to outputLength bytes. */
public interface Prf {
    byte[] h(byte[] data, int outputLength);
}
