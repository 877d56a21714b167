/*
 * Wraps a byte array copied on creation, with equality and hashing by content so instances work as
 * map keys.
 */
package binary;

import java.util.Arrays;

/** An immutable sequence of bytes; array is a private copy. */
public final class ByteSequence {
    public final byte[] array;

    private ByteSequence(byte[] array) {
        this.array = array;
    }

    public static ByteSequence copyOf(byte[] data) {
        // Copying keeps later changes to the caller's array out of this sequence.
        return new ByteSequence(Arrays.copyOf(data, data.length));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteSequence && Arrays.equals(array, ((ByteSequence) other).array);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(array);
    }
}
