package pipeio;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The reading end of a connection, over any input stream. */
public class InputEnd extends FilterInputStream {
    public InputEnd(InputStream in) {
        super(in);
    }
}
