/*
 * Builds y0_2 in five argument shapes and checks the role each one takes on: a byte pipe over an
 * input and an output end, a holder of content and link URIs, a named asset read run as a
 * coroutine, a list of regex match groups, and a context holder. Each test checks the result
 * through getters, public fields, or the bytes read and written.
 */
package pipes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.ClipDescription;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import androidx.appcompat.view.Connection;
import androidx.lifecycle.y0_2;
import com.quarovex.stocks.AppContextHolder;
import coroutine.ContinuationFrame;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pipeio.InputEnd;
import pipeio.OutputEnd;

@RunWith(RobolectricTestRunner.class)
public class CarrierRolesTest {
    @Test
    public void pipeCarriesBytesBothWays() throws Exception {
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // The source reads from a fixed five-byte stream, and the sink writes into sent.
        y0_2 pipe = new y0_2(new Connection(new InputEnd(new ByteArrayInputStream("hello".getBytes())),
                new OutputEnd(sent)));
        byte[] buffer = new byte[8];
        // read reports 5 bytes even though the buffer offers 8, then -1 once the stream is
        // exhausted.
        assertEquals(5, pipe.getSource().read(buffer, 0, 8));
        assertEquals("hello", new String(buffer, 0, 5));
        assertEquals(-1, pipe.getSource().read(buffer, 0, 8));
        // Offset 1 and length 5 skip the leading 'x'; flush runs before sent is checked.
        pipe.getSink().write("xworld".getBytes(), 1, 5);
        pipe.getSink().flush();
        assertEquals("world", sent.toString());
    }

    @Test
    public void contentInfoAnswersItsUris() {
        Uri content = Uri.parse("content://pics/1");
        Uri link = Uri.parse("https://example.com/1");
        ClipDescription description = new ClipDescription("pic", new String[] {"image/png"});
        // assertSame shows each getter returns the very object passed in.
        y0_2 info = new y0_2(content, description, link, 9);
        assertSame(content, info.getContentUri());
        assertSame(description, info.getDescription());
        assertSame(link, info.getLinkUri());
    }

    @Test
    public void namedAssetReadsItsDescriptor() throws Exception {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new y0_2("a", "plain"));
        assertEquals("source should be AssetFileDescriptor but it's java.lang.String", e.getMessage());
        File file = File.createTempFile("asset", ".bin");
        byte[] data = "0123456789".getBytes();
        Files.write(file.toPath(), data);
        // UNKNOWN_LENGTH from start 0 reads the whole file; start 2 with length 3 reads offsets 2
        // to 4, giving "234".
        assertArrayEquals(data, read(file, 0, AssetFileDescriptor.UNKNOWN_LENGTH));
        assertArrayEquals("234".getBytes(), read(file, 2, 3));
    }

    /**
     * Opens the file read-only, wraps it with the given start and length, runs the task to
     * completion under runBlocking through a ContinuationFrame around the coroutine's
     * continuation, and closes the descriptor afterwards.
     */
    private static byte[] read(File file, long start, long length) throws Exception {
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try (AssetFileDescriptor asset = new AssetFileDescriptor(fd, start, length)) {
            y0_2 task = new y0_2("song.mp3", asset);
            assertEquals("song.mp3", task.getName());
            return (byte[]) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> task.run(new ContinuationFrame((Continuation<Object>) cont)));
        }
    }

    @Test
    public void regexMatchListsGroups() {
        Matcher matcher = Pattern.compile("(\\w+)@(\\w+)").matcher("mail me@home");
        matcher.find();
        // The list holds the whole match followed by each group in order: "me@home", then "me",
        // then "home".
        assertEquals(Arrays.asList("me@home", "me", "home"), new y0_2(matcher, "mail me@home").c);
        // A group that took no part reads as "".
        Matcher partial = Pattern.compile("(\\w+)(@\\w+)?").matcher("me");
        partial.find();
        // The pattern has two groups and the optional one is absent in "me", yet the list still
        // has three entries.
        assertEquals(Arrays.asList("me", "me", ""), new y0_2(partial, "me").c);
    }

    @Test
    public void contextHolderKeepsApplicationContext() {
        Context app = RuntimeEnvironment.getApplication();
        Context wrapper = new ContextWrapper(app);
        y0_2 holder = new y0_2(wrapper);
        // The wrapper must come back as given, while the AppContextHolder must carry the
        // application context underneath the wrapper, not the wrapper itself.
        assertSame(wrapper, holder.b);
        assertSame(app, ((AppContextHolder) holder.c).context);
    }
}
