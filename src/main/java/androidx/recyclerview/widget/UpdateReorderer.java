package androidx.recyclerview.widget;

/** Reorders postponed updates of the update helper it is built for. */
public class UpdateReorderer {
    public final androidx.lifecycle.y0_2 helper;

    public UpdateReorderer(androidx.lifecycle.y0_2 helper) {
        this.helper = helper;
    }
}
