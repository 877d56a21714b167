/*
 * Base of the preferences tasks. invoke ignores the scope and continuation it is handed, opens the
 * SharedPreferences that y0_2.getSharedPreferences picks for backend and options, and returns
 * whatever the subclass's run returns.
 */
package prefs;

import android.content.SharedPreferences;
import androidx.lifecycle.y0_2;
import androidx.preference.StringListCodec;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import kotlin.jvm.functions.Function2;

/** A preferences task run by withContext: it works on the file y0_2.getSharedPreferences picks for the options. */
abstract class PrefsTask implements Function2<Object, Object, Object> {
    final y0_2 backend;
    final SharedPreferencesPigeonOptions options;

    PrefsTask(y0_2 backend, SharedPreferencesPigeonOptions options) {
        this.backend = backend;
        this.options = options;
    }

    /**
     * Builds a new mapper on every call, around the StringListCodec held in backend.c.
     */
    ValueMapper mapper() {
        return new ValueMapper((StringListCodec) backend.c);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return run(y0_2.getSharedPreferences(backend, options));
    }

    abstract Object run(SharedPreferences prefs);
}
