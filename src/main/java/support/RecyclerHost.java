package support;

import androidx.recyclerview.widget.RecyclerView;

/** Gives the child helper access to its RecyclerView. */
public class RecyclerHost {
    public final RecyclerView recyclerView;

    public RecyclerHost(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
