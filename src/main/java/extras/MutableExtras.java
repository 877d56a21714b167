package extras;

public class MutableExtras extends Extras {
    /** Starts as a copy of initial; later changes don't reach it. */
    public MutableExtras(Extras initial) {
        map.putAll(initial.map);
    }
}
