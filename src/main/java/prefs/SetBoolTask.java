/*
 * Stores a boolean under a key. Passing it boxed as a Boolean makes WriteTask.run choose
 * putBoolean.
 */
package prefs;

import androidx.lifecycle.y0_2;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import kotlin.coroutines.Continuation;

public final class SetBoolTask extends WriteTask {
    public SetBoolTask(y0_2 backend, SharedPreferencesPigeonOptions options, String key, boolean value,
            Continuation continuation) {
        super(backend, options, key, value);
    }
}
