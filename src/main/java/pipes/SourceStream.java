/*
 * Forwards reads and close to an InputEnd; read returns the byte count, or -1 at end of input.
 */
package pipes;

import java.io.IOException;
import pipeio.InputEnd;

/** A pipe source reading from a connection's input end. */
public final class SourceStream implements PipeSource {
    private final InputEnd input;

    public SourceStream(InputEnd input) {
        this.input = input;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return input.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        // Closing also closes the stream under the input end.
        input.close();
    }
}
