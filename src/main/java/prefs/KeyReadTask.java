package prefs;

import android.content.SharedPreferences;
import androidx.lifecycle.y0_2;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Reads one key; a missing key or a value of another type reads null. Selectors: 0 getBool,
 * 1 getDouble, 2 getInt, 3 getPlatformEncodedStringList (the raw string), 4 getString,
 * 5 getStringList.
 */
public final class KeyReadTask extends PrefsTask {
    private static final Class<?>[] TYPES = {Boolean.class, Double.class, Long.class, String.class, String.class,
        List.class};

    private final String key;
    private final int selector;

    public KeyReadTask(y0_2 backend, SharedPreferencesPigeonOptions options, String key, Continuation continuation,
            int selector) {
        super(backend, options);
        this.key = key;
        this.selector = selector;
    }

    @Override
    Object run(SharedPreferences prefs) {
        Object raw = prefs.getAll().get(key);
        Object value = selector == 3 ? raw : mapper().map(raw);
        return TYPES[selector].isInstance(value) ? value : null;
    }
}
