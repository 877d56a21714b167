package keysets;

import java.io.InputStream;

/** Source of a serialized (encrypted) keyset. */
public final class KeysetReader {
    public final InputStream input;

    public KeysetReader(InputStream input) {
        this.input = input;
    }
}
