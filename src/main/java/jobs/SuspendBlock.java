package jobs;

import android.content.res.AssetFileDescriptor;
import androidx.lifecycle.y0_2;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A suspend block run for a task; selector picks the work. */
public final class SuspendBlock implements Function2<Object, Object, Object> {
    private final y0_2 task;
    private final int selector;

    public SuspendBlock(y0_2 task, Continuation continuation, int selector) {
        this.task = task;
        this.selector = selector;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (selector != 2) {
            throw new IllegalStateException("unknown selector " + selector);
        }
        try {
            return readAsset((AssetFileDescriptor) task.d);
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Reads the descriptor's bytes from its start offset, up to its length or the file end. */
    private static byte[] readAsset(AssetFileDescriptor asset) throws IOException {
        // Positional reads leave the shared descriptor's offset alone; the owner closes it.
        FileChannel channel = new FileInputStream(asset.getFileDescriptor()).getChannel();
        long start = asset.getStartOffset();
        long length = asset.getLength();
        if (length < 0) {
            length = Math.max(0, channel.size() - start);
        }
        ByteBuffer buffer = ByteBuffer.allocate(Math.toIntExact(length));
        while (buffer.hasRemaining() && channel.read(buffer, start + buffer.position()) > 0) {
        }
        return Arrays.copyOf(buffer.array(), buffer.position());
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
