package androidx.appcompat.view;

import pipeio.InputEnd;
import pipeio.OutputEnd;

/** A two-way byte connection: d is the end it reads from, e the end it writes to. */
public class h_2 {
    public final InputEnd d;
    public final OutputEnd e;

    public h_2(InputEnd d, OutputEnd e) {
        this.d = d;
        this.e = e;
    }
}
