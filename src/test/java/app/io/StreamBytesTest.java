package app.io;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class StreamBytesTest {

    /** Whatever the read size, readFully returns every byte: across the 128/512/2048/8192 chunk edges too. */
    @Test
    public void readFullyOverSeveralChunkSizes() throws IOException {
        // Lengths sit just past the chunk edges: 129 = 128 + 1, 640 = 128 + 512, 2688 = 640 +
        // 2048, 10880 = 2688 + 8192.
        for (int length : new int[] {0, 1, 128, 129, 640, 2688, 10880, 100000}) {
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                // Varied bytes, so a dropped or repeated chunk changes the array.
                data[i] = (byte) (i * 31 + 7);
            }
            // Step 1 forces one read per byte; MAX_VALUE leaves reads unlimited.
            for (int step : new int[] {1, 100, 4096, Integer.MAX_VALUE}) {
                // The message names the failing length and step.
                assertArrayEquals(length + "/" + step, data, StreamBytes.readFully(trickle(data, step)));
            }
        }
    }

    /** A stream that hands out at most step bytes a read, as sockets do. */
    private static InputStream trickle(byte[] data, int step) {
        return new ByteArrayInputStream(data) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, step));
            }
        };
    }
}
