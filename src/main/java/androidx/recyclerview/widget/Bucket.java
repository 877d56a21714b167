package androidx.recyclerview.widget;

/** Bit set of hidden children, 64 per bucket, chained through next. */
public class Bucket {
    public long data;
    public Bucket next;

    @Override
    public String toString() {
        String bits = Long.toBinaryString(data);
        return next == null ? bits : next + "xx" + bits;
    }
}
