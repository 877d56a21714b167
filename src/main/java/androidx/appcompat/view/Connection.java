package androidx.appcompat.view;

import pipeio.InputEnd;
import pipeio.OutputEnd;

/** A two-way byte connection: input is the end it reads from, output the end it writes to. */
public class Connection {
    public final InputEnd input;
    public final OutputEnd output;

    public Connection(InputEnd input, OutputEnd output) {
        this.input = input;
        this.output = output;
    }
}
