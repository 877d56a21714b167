package holders;

/** What a mapped flow has emitted so far: the latest value and how many values. */
public class FlowState {
    public Object last;
    public int count;

    public void record(Object value) {
        last = value;
        count++;
    }
}
