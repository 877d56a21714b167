package prf;

/** A pseudo-random function whose output is cut to outputLength bytes. */
public interface Prf {
    byte[] compute(byte[] data, int outputLength);
}
