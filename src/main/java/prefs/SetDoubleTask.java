package prefs;

import androidx.lifecycle.y0_2;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import kotlin.coroutines.Continuation;

/** Stores a double as a marked string; Double.toString reads back to the same double. */
public final class SetDoubleTask extends WriteTask {
    public SetDoubleTask(y0_2 backend, SharedPreferencesPigeonOptions options, String key, double value,
            Continuation continuation) {
        super(backend, options, key, ValueMapper.DOUBLE_MARK + value);
    }
}
