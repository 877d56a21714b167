/*
 * A mutable box around one value, which callers can read or replace.
 */
package holders;

public class Holder {
    public Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
