/*
 * Write end of a pipe: writes byte ranges, flushes and closes.
 */
package pipes;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface PipeSink extends Closeable, Flushable {
    void write(byte[] buffer, int offset, int length) throws IOException;
}
