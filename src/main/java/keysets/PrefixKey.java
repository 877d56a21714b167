package keysets;

import java.util.Arrays;

/** Output prefix used as a map key, compared by content. */
public final class PrefixKey {
    public final byte[] bytes;

    public PrefixKey(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PrefixKey && Arrays.equals(bytes, ((PrefixKey) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
