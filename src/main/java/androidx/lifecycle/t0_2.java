package androidx.lifecycle;

/** A view model. b() is called once it is dropped from its store. */
public class t0_2 {
    public boolean cleared;

    public void b() {
        cleared = true;
    }
}
