/*
 * Tests a coroutine-based preferences backend: every call takes a key, usually a value, options
 * naming the preferences file, and a continuation, and run drives each call to completion. Values
 * round-trip by type, a read of a different type gives null, string lists come back in two
 * separate forms, and allow lists restrict getAll, getKeys and clear. The backend is also reached
 * through the engine's channel, and a mapping flow turns raw stored values back into typed ones.
 */
package prefs;

import static org.junit.Assert.*;

import androidx.lifecycle.y0_2;
import androidx.preference.StringListCodec;
import flows.Flow;
import holders.FlowState;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import java.util.*;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesBackendTest {
    /**
     * The constructor makes each new engine FlutterEngine.current; setUp creates it before the
     * backend, and fileNamesKeepSeparateValues expects that backend to answer on this engine's
     * channel.
     */
    private FlutterEngine engine;
    private y0_2 backend;
    /**
     * A null file name selects the default file, which the named files below do not share.
     */
    private final SharedPreferencesPigeonOptions main = new SharedPreferencesPigeonOptions(null);

    @Before
    public void setUp() {
        engine = new FlutterEngine();
        backend = new y0_2(RuntimeEnvironment.getApplication(), new StringListCodec());
    }

    /**
     * runBlocking supplies the continuation as the lambda's second argument and returns the
     * suspend call's result.
     */
    private static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    @Test
    public void valuesRoundTripAndMissingKeyReadsNull() throws Exception {
        run((s, c) -> backend.setBool("flag", true, main, c));
        run((s, c) -> backend.setString("name", "Ada", main, c));
        // 1L << 40 is 1099511627776, beyond int range, and it must come back as the same long.
        run((s, c) -> backend.setInt("big", 1L << 40, main, c));
        // 0.1 + 0.2 is 0.30000000000000004; the double must round-trip exactly, with no rounding.
        run((s, c) -> backend.setDouble("ratio", 0.1 + 0.2, main, c));
        assertEquals(true, run((s, c) -> backend.getBool("flag", main, c)));
        assertEquals("Ada", run((s, c) -> backend.getString("name", main, c)));
        assertEquals(1L << 40, run((s, c) -> backend.getInt("big", main, c)));
        assertEquals(0.1 + 0.2, run((s, c) -> backend.getDouble("ratio", main, c)));
        assertNull(run((s, c) -> backend.getBool("missing", main, c)));
        // "ratio" holds a double, so reading it as a string gives null rather than a conversion.
        assertNull(run((s, c) -> backend.getString("ratio", main, c)));
        assertThrows(IllegalArgumentException.class,
                () -> run((s, c) -> backend.setString("bad", ValueMapper.DOUBLE_MARK + "1", main, c)));
    }

    @Test
    public void stringListsComeBack() throws Exception {
        run((s, c) -> backend.setEncodedStringList("enc", "dart:[\"a\"]", main, c));
        run((s, c) -> backend.setDeprecatedStringList("list", Arrays.asList("x", "y"), main, c));
        // The encoded form comes back exactly as stored, and getStringList on that key gives null,
        // so the two list forms are kept apart.
        assertEquals("dart:[\"a\"]", run((s, c) -> backend.getPlatformEncodedStringList("enc", main, c)));
        assertEquals(Arrays.asList("x", "y"), run((s, c) -> backend.getStringList("list", main, c)));
        assertNull(run((s, c) -> backend.getStringList("enc", main, c)));
        assertNull(run((s, c) -> backend.getStringList("missing", main, c)));
    }

    @Test
    public void allowListsLimitGetAllGetKeysAndClear() throws Exception {
        run((s, c) -> backend.setInt("a", 1, main, c));
        run((s, c) -> backend.setDouble("b", 2.5, main, c));
        run((s, c) -> backend.setDeprecatedStringList("c", Arrays.asList("z"), main, c));
        List<String> ab = Arrays.asList("a", "b");
        Map<String, Object> expected = new HashMap<>();
        // Integers come back as Long, so the expected map uses 1L.
        expected.put("a", 1L);
        expected.put("b", 2.5);
        assertEquals(expected, run((s, c) -> backend.getAll(ab, main, c)));
        // A null allow list means every key; "c" comes back as the decoded list.
        assertEquals(Arrays.asList("z"), ((Map<?, ?>) run((s, c) -> backend.getAll(null, main, c))).get("c"));
        assertEquals(Set.of("a", "b", "c"), new HashSet<>((List<?>) run((s, c) -> backend.getKeys(null, main, c))));
        // An allowed name that is not stored, such as "gone", is simply left out.
        assertEquals(List.of("a"), run((s, c) -> backend.getKeys(List.of("a", "gone"), main, c)));
        // Clearing with ab removes only a and b; a null list then clears everything.
        run((s, c) -> backend.clear(ab, main, c));
        assertEquals(List.of("c"), run((s, c) -> backend.getKeys(null, main, c)));
        run((s, c) -> backend.clear(null, main, c));
        assertEquals(List.of(), run((s, c) -> backend.getKeys(null, main, c)));
    }

    @Test
    public void fileNamesKeepSeparateValues() throws Exception {
        SharedPreferencesPigeonOptions one = new SharedPreferencesPigeonOptions("one");
        SharedPreferencesPigeonOptions two = new SharedPreferencesPigeonOptions("two");
        // The same key "k" holds different values in the files "one" and "two", and the default
        // file sees neither.
        run((s, c) -> backend.setString("k", "1", one, c));
        run((s, c) -> backend.setString("k", "2", two, c));
        assertEquals("1", run((s, c) -> backend.getString("k", one, c)));
        assertNull(run((s, c) -> backend.getString("k", main, c)));
        // The Dart side reaches the same backend through the engine.
        FlutterEngine.Reply reply = engine.send("dev.flutter.pigeon.SharedPreferencesAsyncApi.shared_preferences",
                "getString", Arrays.asList("k", "two"));
        assertEquals("2", reply.value);
    }

    @Test
    public void mappedFlowEmitsTypedValues() throws Exception {
        StringListCodec codec = new StringListCodec();
        // Emits four raw values in turn: a DOUBLE_MARK-prefixed string, a codec-encoded list, a
        // plain string and a long.
        Flow upstream = (collector, cont) -> {
            for (Object raw : new Object[] {ValueMapper.DOUBLE_MARK + 2.5, codec.encode(List.of("x")), "plain", 7L}) {
                collector.emit(raw, cont);
            }
            return kotlin.Unit.INSTANCE;
        };
        FlowState state = new FlowState();
        y0_2 flow = new y0_2(upstream, state, new ValueMapper(codec), 15);
        List<Object> seen = new ArrayList<>();
        // The collector records each value and returns Unit so collection continues.
        run((s, c) -> flow.collect((value, cont) -> seen.add(value) ? kotlin.Unit.INSTANCE : null, c));
        // Only the marked string and the encoded list are decoded; "plain" and 7L pass through
        // unchanged.
        assertEquals(Arrays.asList(2.5, List.of("x"), "plain", 7L), seen);
        // The state keeps the last value emitted and counts all four emissions.
        assertEquals(7L, state.last);
        assertEquals(4, state.count);
    }
}
