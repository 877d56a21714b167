/*
 * Writes one value to preferences when run. The value's runtime type picks putBoolean or putLong,
 * and any other value is cast to String. The subclasses pass a Boolean, a Long, or a String, which
 * may be a marked double or an encoded list.
 */
package prefs;

import android.content.SharedPreferences;
import androidx.lifecycle.y0_2;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import kotlin.Unit;

/** Stores one value under a key: Boolean and Long as themselves, everything else as a String. */
abstract class WriteTask extends PrefsTask {
    final String key;
    final Object value;

    WriteTask(y0_2 backend, SharedPreferencesPigeonOptions options, String key, Object value) {
        super(backend, options);
        this.key = key;
        this.value = value;
    }

    @Override
    Object run(SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, (String) value);
        }
        // commit writes before run returns. Its success flag is not passed on, and the task's
        // result is Unit.
        editor.commit();
        return Unit.INSTANCE;
    }
}
