package pools;

/** Fixed-size object pool. */
public class SimplePool {
    public final Object[] pool;
    public int size;

    public SimplePool(int maxSize) {
        if (maxSize <= 0) {
            errors.Failures.argumentError("The max pool size must be > 0");
        }
        pool = new Object[maxSize];
    }

    /** Keeps instance if there is room; returns whether it was kept. */
    public boolean release(Object instance) {
        for (int i = 0; i < size; i++) {
            if (pool[i] == instance) {
                errors.Failures.stateError("Already in the pool!");
            }
        }
        if (size < pool.length) {
            pool[size++] = instance;
            return true;
        }
        return false;
    }
}
