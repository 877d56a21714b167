package coroutines;

public final class Dispatchers {
    public static final scheduling.DefaultDispatcher DEFAULT = scheduling.DefaultDispatcher.INSTANCE;

    private Dispatchers() {}
}
