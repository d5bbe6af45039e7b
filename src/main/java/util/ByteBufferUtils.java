package util;

import java.nio.ByteBuffer;

public final class ByteBufferUtils {

    private ByteBufferUtils() {
    }

    /**
     * Hands the buffer back at its start, so the next reader sees it whole.
     */
    public static void release(ByteBuffer buffer) {
        buffer.rewind();
    }
}
