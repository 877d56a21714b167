package pipeio;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** The writing end of a connection, over any output stream. */
public class OutputEnd extends FilterOutputStream {
    public OutputEnd(OutputStream out) {
        super(out);
    }

    // FilterOutputStream would write byte by byte.
    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
    }
}
