// Stand-in for the shared_preferences plug-in's generated (Pigeon) host API, which can't be had here.
package io.flutter.plugins.sharedpreferences;

import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Each method has the JVM form of a Kotlin suspend function, taking a trailing Continuation and
 * returning Object, which the registrar runs under runBlocking.
 */
public interface SharedPreferencesAsyncApi {
    Object setBool(String key, boolean value, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object setString(String key, String value, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object setInt(String key, long value, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object setDouble(String key, double value, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object setEncodedStringList(String key, String value, SharedPreferencesPigeonOptions options,
            Continuation continuation);

    Object setDeprecatedStringList(String key, List value, SharedPreferencesPigeonOptions options,
            Continuation continuation);

    Object getString(String key, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object getBool(String key, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object getDouble(String key, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object getInt(String key, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object getPlatformEncodedStringList(String key, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object getStringList(String key, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object clear(List allowList, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object getAll(List allowList, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object getKeys(List allowList, SharedPreferencesPigeonOptions options, Continuation continuation);
}
