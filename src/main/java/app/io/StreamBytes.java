/*
 * Reads an InputStream to its end into one byte array, filling a queue of growing chunks so
 * earlier buffers are never reallocated. readFully fills the chunks in order and passes them to
 * joinChunks with the byte total, which copies them into a result of exactly that length. Input
 * longer than Integer.MAX_VALUE - 8 bytes ends in OutOfMemoryError.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

import com.google.common.io.ByteStreams;
import com.google.common.primitives.Ints;

public abstract class StreamBytes {
    static {
        // Created once when the class is loaded.
        ByteStreams.nullOutputStream();
    }

    public StreamBytes() {}

    public static byte[] readFully(InputStream stream) throws IOException {
        ArrayDeque<byte[]> chunks = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk is always 128 bytes.
        int size = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int maxCapacity = Integer.MAX_VALUE - 8;
        int totalRead = 0;
        while (totalRead < maxCapacity) {
            int availableCapacity = Math.min(size, maxCapacity - totalRead);
            byte[] chunk = new byte[availableCapacity];
            chunks.add(chunk);
            int bytesRead = 0;

            while (bytesRead < availableCapacity) {
                int read = stream.read(chunk, bytesRead, availableCapacity - bytesRead);
                if (read == -1) {
                    return joinChunks(chunks, totalRead);
                }

                bytesRead += read;
                totalRead += read;
            }
            // Chunks grow fourfold below 4096 and double after, e.g. 128, 512, 2048, 8192, 16384;
            // saturatedCast keeps the long product from overflowing the int.
            size = Ints.saturatedCast(size * (long)(size < 4096 ? 4 : 2));
        }
        // At the cap, one more read decides the outcome: end of stream returns what was read, and
        // any further byte throws.
        if (stream.read() == -1) {
            return joinChunks(chunks, maxCapacity);
        } else {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
    }

    public static byte[] joinChunks(ArrayDeque<byte[]> chunks, int bytesRead) {
        // An empty stream does not reach this branch, because one chunk is already queued; it ends
        // at copyOf with length 0 instead.
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] result = chunks.remove();
        // A single chunk that is exactly full is returned without copying; for example, 128 bytes
        // in returns the first chunk itself.
        if (result.length == bytesRead) {
            return result;
        } else {
            int remaining = bytesRead - result.length;
            // copyOf either grows the first chunk to the total or truncates it. For 50 bytes,
            // remaining is -78, the loop is skipped and the 128-byte chunk is cut to 50. For 600
            // bytes, 128 come from the first chunk and 472 from the 512-byte second chunk.
            result = Arrays.copyOf(result, bytesRead);
            while (remaining > 0) {
                byte[] chunk = chunks.remove();
                int chunkSize = Math.min(remaining, chunk.length);
                int resultOffset = bytesRead - remaining;
                System.arraycopy(chunk, 0, result, resultOffset, chunkSize);
                remaining -= chunkSize;
            }
            return result;
        }
    }
}
