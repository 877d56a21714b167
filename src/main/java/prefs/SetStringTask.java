package prefs;

import androidx.lifecycle.y0_2;
import androidx.preference.StringListCodec;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class SetStringTask extends WriteTask {
    /** setDeprecatedStringList: the list is stored through StringListCodec's encoding. */
    public SetStringTask(y0_2 backend, List<String> list, SharedPreferencesPigeonOptions options, String key,
            Continuation continuation) {
        super(backend, options, key, ((StringListCodec) backend.c).encode(list));
    }

    /**
     * Selector 0 (setEncodedStringList) stores the caller's encoded string as given; selector 1
     * (setString) refuses a string that would read back as a double or a list.
     */
    public SetStringTask(y0_2 backend, SharedPreferencesPigeonOptions options, String key, String value,
            Continuation continuation, int selector) {
        super(backend, options, key, value);
        if (selector == 1 && mapper().isMarked(value)) {
            errors.Failures.argumentError("String value uses a reserved prefix: " + key);
        }
    }
}
