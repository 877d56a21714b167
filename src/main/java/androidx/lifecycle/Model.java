package androidx.lifecycle;

/** A view model. clear() is called once it is dropped from its store. */
public class Model {
    public boolean cleared;

    public void clear() {
        cleared = true;
    }
}
