package pipes;

import java.io.Closeable;
import java.io.IOException;

public interface PipeSource extends Closeable {
    /** Reads up to length bytes into buffer at offset; returns the count, or -1 at end of input. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
