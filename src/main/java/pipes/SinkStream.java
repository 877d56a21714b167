/*
 * Forwards writes, flushes and closes to an OutputEnd, whose array write passes each range on in
 * one call rather than byte by byte.
 */
package pipes;

import java.io.IOException;
import pipeio.OutputEnd;

/** A pipe sink writing to a connection's output end. */
public final class SinkStream implements PipeSink {
    private final OutputEnd output;

    public SinkStream(OutputEnd output) {
        this.output = output;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        output.write(buffer, offset, length);
    }

    @Override
    public void flush() throws IOException {
        output.flush();
    }

    @Override
    public void close() throws IOException {
        // Closing also closes the stream under the output end.
        output.close();
    }
}
