/*
 * Robolectric tests of y0_2 in five roles: model provider over a ModelStore, child helper of a
 * RecyclerView, recycler of update ops into a pool, window-insets animation callback, and window
 * layout tracker. Each test builds y0_2 with a different constructor argument, drives it, then
 * checks the effects on the objects it was given.
 */
package androidx.lifecycle;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import androidx.core.util.Pools;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.UpdateOp;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelperRolesTest {
    public static class A extends Model {}
    public static class B extends Model {}

    @Test
    public void storeKeepsModelsByKeyAndClearsReplaced() {
        ModelStore store = new ModelStore();
        savedstate.SavedStateRegistry registry = new savedstate.SavedStateRegistry();
        y0_2 provider = new y0_2(store, new SavedStateModelFactory(new ModelLifecycle(), registry));
        Model a = provider.get(A.class, "one");
        Model b = provider.get(B.class, "two");
        // The same class under the same key returns the cached instance, so the store holds two
        // models after three gets.
        assertSame(a, provider.get(A.class, "one"));
        assertEquals(2, store.models.size());
        // Asking for B under a key that holds an A makes a new B, clears the A and puts the B in
        // its place; b under "two" is untouched.
        Model replaced = provider.get(B.class, "one");
        assertTrue(replaced instanceof B);
        assertTrue(a.cleared);
        assertFalse(b.cleared);
        assertSame(replaced, store.models.get("one"));
        // a, b and replaced make three attached models; the repeated get added none.
        assertEquals(3, registry.attached.size());
    }

    @Test
    public void childHelperReadsRecyclerChildren() {
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        View second = new View(view.getContext());
        view.addView(new View(view.getContext()));
        view.addView(second);
        view.addView(new View(view.getContext()));
        // The helper reads through the host's RecyclerView, so getChildAt(1) is the second view
        // added.
        y0_2 helper = new y0_2(new support.RecyclerHost(view));
        assertEquals(3, helper.getChildCount());
        assertSame(second, helper.getChildAt(1));
        assertEquals("0, hidden list:0", helper.toString());
    }

    @Test
    public void updatesGoBackToPoolOnce() {
        // Recycling needs no reorderer, so null is passed.
        y0_2 helper = new y0_2((androidx.recyclerview.widget.UpdateReorderer) null);
        UpdateOp op = new UpdateOp(1, 0, 2), other = new UpdateOp(2, 3, 1);
        ArrayList ops = new ArrayList<>(List.of(op, other));
        // recycleUpdates empties the list and releases each op into the pool held in helper.b.
        helper.recycleUpdates(ops);
        assertTrue(ops.isEmpty());
        Pools.SimplePool pool = (Pools.SimplePool) helper.b;
        // SimplePool hands back the last released instance first, so other comes out before op,
        // and then the pool is empty.
        assertSame(other, pool.acquire());
        assertSame(op, pool.acquire());
        assertNull(pool.acquire());
        pool.release(op);
        assertEquals(4, helper.findPositionOffset(4, 0));
        ops.add(op);
        // Recycling op while the pool still holds it throws, since SimplePool refuses an instance
        // it already has.
        assertThrows(IllegalStateException.class, () -> helper.recycleUpdates(ops));
    }

    @Test
    public void insetsAnimationsCountedByMask() {
        insets.InsetsDispatcher dispatcher = new insets.InsetsDispatcher();
        insets.InsetsCallback callback = new insets.InsetsCallback();
        dispatcher.callbacks.add(callback);
        y0_2 helper = new y0_2(dispatcher);
        WindowInsetsAnimationCompat bars = new WindowInsetsAnimationCompat(3, null, 100);
        WindowInsetsAnimationCompat ime = new WindowInsetsAnimationCompat(8, null, 100);
        helper.onStart(bars);
        helper.onStart(ime);
        // Starting two animations leaves activeCount at 1, so only one of the two masks is
        // counted.
        assertEquals(1, callback.activeCount);
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0)).build());
        helper.onProgress(insets, List.of(bars, ime));
        helper.onEnd(ime);
        // Ending ime leaves the count at 1 and ending bars brings it to 0, matching the start that
        // was counted.
        assertEquals(1, callback.activeCount);
        helper.onEnd(bars);
        assertEquals(0, callback.activeCount);
        callback.listeners.add("listener");
        // Once the callback has a listener, onProgress throws, and so does onEnd after a fresh
        // start of bars.
        assertThrows(IllegalStateException.class, () -> helper.onProgress(insets, List.of(bars)));
        helper.onStart(bars);
        assertThrows(IllegalStateException.class, () -> helper.onEnd(bars));
    }

    @Test
    public void layoutInfoGoesToOwnListenersOnce() {
        Activity first = Robolectric.buildActivity(Activity.class).get();
        Activity second = Robolectric.buildActivity(Activity.class).get();
        windowlisteners.LayoutListenerRegistry registry = new windowlisteners.LayoutListenerRegistry();
        List<Object> firstGot = new ArrayList<>(), secondGot = new ArrayList<>();
        registry.listeners.add(new windowlisteners.LayoutListener(first, firstGot::add));
        registry.listeners.add(new windowlisteners.LayoutListener(second, secondGot::add));
        y0_2 tracker = new y0_2(new holders.Holder(registry));
        windowlayout.WindowLayoutInfo info = new windowlayout.WindowLayoutInfo(List.of("fold"));
        tracker.onLayoutInfo(first, info);
        // An info equal to the last one for the same activity is not passed on again, and the
        // listener keeps the first instance as lastInfo.
        tracker.onLayoutInfo(first, new windowlayout.WindowLayoutInfo(List.of("fold")));
        // The same info for the second activity reaches only that activity's listener.
        tracker.onLayoutInfo(second, info);
        assertEquals(List.of(info), firstGot);
        assertEquals(List.of(info), secondGot);
        assertSame(info, registry.listeners.get(0).lastInfo);
    }
}
