package prefs;

import androidx.lifecycle.y0_2;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import kotlin.coroutines.Continuation;

public final class SetIntTask extends WriteTask {
    /** y0_2 passes selector 0 only: the value is stored as a long. */
    public SetIntTask(y0_2 backend, SharedPreferencesPigeonOptions options, String key, long value,
            Continuation continuation, int selector) {
        super(backend, options, key, value);
    }
}
