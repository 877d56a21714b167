/*
 * Runs one of three operations on a snapshot of SharedPreferences filtered to the allowed keys:
 * removing those keys, returning their values through the task's mapper, or listing their names.
 */
package prefs;

import android.content.SharedPreferences;
import androidx.lifecycle.y0_2;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Acts on the keys in the allow list, or on every key when it is null: 0 clear, 1 getAll, 2 getKeys. */
public final class KeyListTask extends PrefsTask {
    private final List<String> allowList;
    private final int selector;

    public KeyListTask(y0_2 backend, SharedPreferencesPigeonOptions options, List<String> allowList,
            Continuation continuation, int selector) {
        super(backend, options);
        this.allowList = allowList;
        this.selector = selector;
    }

    @Override
    Object run(SharedPreferences prefs) {
        // Copies getAll into a new map so filtering changes only the copy, not the map
        // SharedPreferences returned.
        Map<String, Object> picked = new HashMap<>(prefs.getAll());
        if (allowList != null) {
            // Keeps only allowed keys; allow-list names with no stored value are ignored.
            picked.keySet().retainAll(allowList);
        }
        switch (selector) {
            case 0:
                SharedPreferences.Editor editor = prefs.edit();
                picked.keySet().forEach(editor::remove);
                // commit writes synchronously, so the removal is done before Unit is returned.
                editor.commit();
                return Unit.INSTANCE;
            case 1:
                ValueMapper mapper = mapper();
                picked.replaceAll((key, raw) -> mapper.map(raw));
                return picked;
            default:
                // Any selector other than 0 or 1 lists the key names.
                return new ArrayList<>(picked.keySet());
        }
    }
}
