package androidx.recyclerview.widget;

/** An adapter update: command, first position and item count. */
public class a_2 {
    public int cmd;
    public int positionStart;
    public int itemCount;

    public a_2(int cmd, int positionStart, int itemCount) {
        this.cmd = cmd;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }
}
