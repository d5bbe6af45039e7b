/*
 * Asks an ordered list of image header parsers for an image's orientation or type, reading from a
 * file descriptor rewinder, an InputStream or a ByteBuffer. Each public overload wraps its source
 * in a small reader callback that hands one parser the data and then restores the source.
 * findOrientation or findType then tries the parsers in list order and returns the first answer
 * that is not the unknown value. The InputStream overloads mark the stream once and reset it after
 * every parser. The rewinder overloads rewind the descriptor before and after every parser. The
 * class is abstract and only has static members.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import util.ByteBufferUtils;

public abstract class ImageHeaderLookup {
    /**
     * Runs one parser against the source captured by an overload and returns its answer, so
     * findOrientation can share one loop across all source kinds.
     */
    private interface OrientationReader {
        int readOrientation(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Type counterpart of OrientationReader, driven by findType.
     */
    private interface TypeReader {
        ImageHeaderParser.ImageType readType(ImageHeaderParser parser) throws IOException;
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool arrayPool) throws IOException {
        return findOrientation(parsers, new OrientationReader() {
            @Override
            public int readOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream recyclableBufferedInputStream = null;
                try {
                    // A new buffered stream is built for every parser over the descriptor returned
                    // by rewindAndGet, so each parser starts from the rewound position rather than
                    // where the previous parser stopped.
                    recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return imageHeaderParser.getOrientation(recyclableBufferedInputStream, arrayPool);
                } finally {
                    if (recyclableBufferedInputStream != null) {
                        recyclableBufferedInputStream.release();
                    }
                    // Rewinds again in finally, even when the parser threw, so the descriptor is
                    // back at its start for the next parser or the caller.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            // A null stream yields the unknown orientation without consulting any parser.
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        if (!inputStream.markSupported()) {
            // Several parsers read the same stream one after another, which needs mark and reset.
            // A stream lacking them is wrapped in a buffered stream that provides them.
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // The read limit is 5242880 bytes (5 × 1024 × 1024). By the InputStream contract, a parser
        // reading past it can invalidate the mark, and reset may then throw IOException, which
        // ends the search.
        inputStream.mark(5242880);
        // inputStream may have been reassigned above, so a final copy is needed for the anonymous
        // class to capture.
        final InputStream markedStream = inputStream;
        return findOrientation(parsers, new OrientationReader() {
            @Override
            public int readOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, arrayPool);
                } finally {
                    // Returns the stream to the mark after each parser, whether it answered or
                    // not, so the next parser and the caller see the header from the start.
                    markedStream.reset();
                }
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer, final ArrayPool arrayPool) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        return findOrientation(parsers, new OrientationReader() {
            @Override
            public int readOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, arrayPool);
                } finally {
                    // ByteBufferUtils.release is applied to the buffer after each parser's
                    // attempt, including when the parser throws.
                    ByteBufferUtils.release(byteBuffer);
                }
            }
        });
    }

    /**
     * Returns the first orientation that is not UNKNOWN_ORIENTATION, and later parsers are not
     * called. For example, if the parsers answer UNKNOWN, then v, then w, the result is v and the
     * third parser never runs. An empty list, or all parsers answering unknown, gives
     * UNKNOWN_ORIENTATION. An IOException from any parser stops the loop and propagates.
     */
    private static int findOrientation(List<ImageHeaderParser> parsers, OrientationReader reader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int orientation = reader.readOrientation(parsers.get(i));
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Same rewind-before-and-after scheme as the rewinder orientation overload, except that
     * getType takes no array pool.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool arrayPool) throws IOException {
        return findType(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType readType(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream recyclableBufferedInputStream = null;
                try {
                    recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return imageHeaderParser.getType(recyclableBufferedInputStream);
                } finally {
                    if (recyclableBufferedInputStream != null) {
                        recyclableBufferedInputStream.release();
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Wrapping gives mark and reset support, so every parser can be rewound to the same start.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Same 5242880-byte limit as the orientation overload. Reading past it may make reset
        // throw.
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return findType(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType readType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Unlike the other overloads, no array pool is taken, since getType on a buffer needs none.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return findType(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType readType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    ByteBufferUtils.release(byteBuffer);
                }
            }
        });
    }

    /**
     * Same first-known-answer search as findOrientation. Parser order decides which answer wins,
     * and an empty list gives ImageType.UNKNOWN.
     */
    private static ImageHeaderParser.ImageType findType(List<ImageHeaderParser> parsers, TypeReader reader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = reader.readType(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
