package androidx.recyclerview.widget;

/** Bit set of hidden children, 64 per bucket, chained through next. */
public class b_2 {
    public long data;
    public b_2 next;

    @Override
    public String toString() {
        String bits = Long.toBinaryString(data);
        return next == null ? bits : next + "xx" + bits;
    }
}
