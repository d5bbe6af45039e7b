/*
 * Robolectric tests for the app's Glide classes, the SDK-dependent provider factory, the two
 * activity-result contracts and ImageHeaderLookup. The Glide test goes through Glide.with, so it
 * reaches the app module that builds CardRequestManager. The factory test sets
 * Build.VERSION.SDK_INT, loads SdkAwareFactory again in a new class loader, and puts the real
 * value back afterwards. The header tests pass small JPEG and PNG byte arrays through each kind of
 * source, and put a parser that reads the whole input in front of Glide's DefaultImageHeaderParser
 * to show that every parser starts from the beginning.
 */
package com.mj.triz;

import static com.mj.triz.Screens.awaitImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;

import cards.model.CardRequestBuilder;
import cards.model.CardRequestManager;
import cards.model.CardRequestOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderLookup;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.request.RequestOptions;

import contract.MultiplePermissionsContract;
import contract.ParseResultContract;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import sdkfactory.SdkAwareFactory;

/** The Glide request classes, the factory, the contracts and the header lookup. */
@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {

    /** A JPEG whose EXIF block gives orientation 6. */
    private static final byte[] JPEG = {
            (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0,
            (byte) 0xFF, (byte) 0xD9};
    /** A PNG signature and a header chunk of an RGB image without alpha. */
    private static final byte[] PNG = {
            (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n', 0, 0, 0, 13, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0};

    /**
     * One pool serves all lookups in a test; it lends the byte arrays that
     * RecyclableBufferedInputStream buffers into.
     */
    private final ArrayPool pool = new LruArrayPool();

    @After
    public void tearDown() {
        // Glide.with creates a process-wide instance; tearing it down keeps that instance out of
        // later tests.
        Glide.tearDown();
    }

    @Test
    public void glideHandsOutTheCardRequestClasses() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RequestManager manager = Glide.with(activity);
        assertTrue(manager instanceof CardRequestManager);
        manager.setDefaultRequestOptions(new RequestOptions().override(16, 8));
        // The default options are read back from the manager's private field requestOptions; they
        // must have become CardRequestOptions, and override(16, 8) sets the width to 16.
        Object options = ReflectionHelpers.getField(manager, "requestOptions");
        assertTrue(options instanceof CardRequestOptions);
        assertEquals(16, ((CardRequestOptions) options).getOverrideWidth());

        CardRequestBuilder builder = (CardRequestBuilder) manager
                .load(Uri.parse("file:///android_asset/cards/evolution/1f.png"));
        // The builder returned by load takes on the manager's default override width of 16.
        assertEquals(16, builder.getOverrideWidth());
        assertTrue(manager.asBitmap() instanceof CardRequestBuilder);
        ImageView view = new ImageView(activity);
        activity.setContentView(view);
        builder.placeholder(R.drawable.ic_avd_evolution_line).into(view);
        awaitImage(view);
    }

    @Test
    public void factoryGivesTheModernProviderFromSdk34OrWhenTheSdkIsUnknown() throws Exception {
        // Loaded in the usual way, the factory gives ModernProvider at the SDK level the test runs
        // under.
        assertEquals("modernprovider.ModernProvider",
                new SdkAwareFactory().create().getClass().getName());
        // 33 gives the plain Provider, while 34 and 0 give the modern one; the test name calls 0
        // an unknown SDK level.
        assertEquals("provider.Provider", providerAtSdk(33));
        assertEquals("modernprovider.ModernProvider", providerAtSdk(34));
        assertEquals("modernprovider.ModernProvider", providerAtSdk(0));
    }

    /** Loads the factory anew, as a process on that SDK level would, and names what it creates. */
    private String providerAtSdk(int sdk) throws Exception {
        // SDK_INT is a static final field that ReflectionHelpers overwrites; the finally block
        // restores the real value so later tests see the true level.
        int real = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        // Only classes under sdkfactory are defined again from their class bytes, so any SDK check
        // made when those classes are initialised runs against the changed SDK_INT. Every other
        // class, Provider and ModernProvider included, comes from the parent loader, so the
        // returned class names can be compared with the usual ones.
        ClassLoader fresh = new ClassLoader(getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.startsWith("sdkfactory."))
                    return super.loadClass(name, resolve);
                // findLoadedClass returns the copy this loader has already defined; defining the
                // same name twice in one loader throws LinkageError.
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null)
                    return loaded;
                // The class file is found as a resource of the parent loader, for example
                // "sdkfactory/SdkAwareFactory.class".
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    byte[] code = in.readAllBytes();
                    return defineClass(name, code, 0, code.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        };
        try {
            // Reflection is used because the newly defined class is not the SdkAwareFactory
            // imported here, and a cast to it would throw ClassCastException.
            Object factory = fresh.loadClass("sdkfactory.SdkAwareFactory").getConstructor().newInstance();
            return factory.getClass().getMethod("create").invoke(factory).getClass().getName();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", real);
        }
    }

    /**
     * The extra keys the permissions contract reads: the requested names and their grant codes,
     * matched by index.
     */
    private static final String NAMES = "androidx.activity.result.contract.extra.PERMISSIONS";
    private static final String GRANTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    @Test
    public void permissionsResultMapsEachNameToItsGrant() {
        // 0 is PackageManager.PERMISSION_GRANTED and -1 is PERMISSION_DENIED, so CAMERA maps to
        // true and RECORD_AUDIO to false.
        Intent data = new Intent()
                .putExtra(NAMES, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"})
                .putExtra(GRANTS, new int[]{0, -1});
        Map<?, ?> result = new MultiplePermissionsContract().parseResult(Activity.RESULT_OK, data);
        assertEquals(2, result.size());
        assertEquals(true, result.get("android.permission.CAMERA"));
        assertEquals(false, result.get("android.permission.RECORD_AUDIO"));
    }

    @Test
    public void permissionsResultIsEmptyWhenCancelledOrIncomplete() {
        MultiplePermissionsContract contract = new MultiplePermissionsContract();
        Intent names = new Intent().putExtra(NAMES, new String[]{"android.permission.CAMERA"});
        Intent grants = new Intent().putExtra(GRANTS, new int[]{0});
        // new Intent(names) copies the extras of names and putExtras adds those of grants, so both
        // carries the two arrays.
        Intent both = new Intent(names).putExtras(grants);
        // A result code other than RESULT_OK, a null intent, or an intent missing either array
        // gives an empty map; only both with RESULT_OK gives one entry.
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, both).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, null).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, names).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, grants).isEmpty());
        assertEquals(1, contract.parseResult(Activity.RESULT_OK, both).size());
    }

    @Test
    public void resultContractKeepsCodeAndIntent() {
        Intent data = new Intent("done");
        // ParseResultContract puts the code and intent into an ActivityResult unchanged;
        // assertSame checks that the intent is the same object.
        ActivityResult result = new ParseResultContract().parseResult(7, data);
        assertEquals(7, result.getResultCode());
        assertSame(data, result.getData());
    }

    /** Reads the whole source and knows nothing, as a parser for another format would. */
    private static final class ReadingParser implements ImageHeaderParser {
        /**
         * asked counts calls to getType, including those made through getOrientation, so a test
         * can see how often the lookup asked this parser.
         */
        int asked;

        @Override
        public ImageType getType(InputStream is) throws IOException {
            asked++;
            while (is.read() != -1) ;
            return ImageType.UNKNOWN;
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) {
            asked++;
            // Moving the position to the limit leaves no remaining bytes, which is the buffer's
            // form of reading to the end.
            byteBuffer.position(byteBuffer.limit());
            return ImageType.UNKNOWN;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
            getType(is);
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
            getType(byteBuffer);
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
    }

    /** A stream without mark and reset, as a network or file stream may be. */
    private static InputStream unmarkable(byte[] bytes) {
        // FilterInputStream would pass markSupported on to ByteArrayInputStream, which supports
        // marks; returning false makes the lookup wrap this stream in
        // RecyclableBufferedInputStream.
        return new FilterInputStream(new ByteArrayInputStream(bytes)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void headerLookupTakesTheFirstAnswerOfGlidesParser() throws IOException {
        // With one parser, each lookup returns DefaultImageHeaderParser's own answer unchanged.
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        assertEquals(6,
                ImageHeaderLookup.getOrientation(parsers, new ByteArrayInputStream(JPEG), pool));
        assertEquals(6, ImageHeaderLookup.getOrientation(parsers, ByteBuffer.wrap(JPEG), pool));
        assertEquals(ImageType.PNG,
                ImageHeaderLookup.getType(parsers, new ByteArrayInputStream(PNG), pool));
        assertEquals(ImageType.JPEG, ImageHeaderLookup.getType(parsers, ByteBuffer.wrap(JPEG)));
    }

    @Test
    public void everyParserReadsTheSourceFromItsStart() throws IOException {
        ReadingParser first = new ReadingParser();
        List<ImageHeaderParser> parsers = Arrays.asList(first, new DefaultImageHeaderParser());
        // ReadingParser answers nothing and reads everything, so each lookup falls through to the
        // default parser, which still sees the header only because the source was reset or
        // rewound.
        assertEquals(6, ImageHeaderLookup.getOrientation(parsers, unmarkable(JPEG), pool));
        assertEquals(6, ImageHeaderLookup.getOrientation(parsers, ByteBuffer.wrap(JPEG), pool));
        assertEquals(ImageType.PNG, ImageHeaderLookup.getType(parsers, unmarkable(PNG), pool));
        assertEquals(ImageType.PNG, ImageHeaderLookup.getType(parsers, ByteBuffer.wrap(PNG)));
        // Four lookups each ask ReadingParser once; the orientation lookups are counted through
        // getType.
        assertEquals(4, first.asked);
    }

    @Test
    public void missingSourceAsksNoParser() throws IOException {
        ReadingParser parser = new ReadingParser();
        List<ImageHeaderParser> parsers = Collections.singletonList(parser);
        // Each null source returns the no-match value before any parser is asked, so asked stays
        // 0; the casts choose the overload.
        assertEquals(-1, ImageHeaderLookup.getOrientation(parsers, (InputStream) null, pool));
        assertEquals(-1, ImageHeaderLookup.getOrientation(parsers, (ByteBuffer) null, pool));
        assertEquals(ImageType.UNKNOWN,
                ImageHeaderLookup.getType(parsers, (InputStream) null, pool));
        // A bare null works here because the only two-argument getType takes a ByteBuffer.
        assertEquals(ImageType.UNKNOWN, ImageHeaderLookup.getType(parsers, null));
        assertEquals(0, parser.asked);
    }

    /**
     * The file-descriptor form with Glide's parser alone: under Robolectric, Os.lseek leaves the
     * descriptor where it is (Glide's ParcelFileDescriptorRewinder.isSupported() is false there),
     * so a second parser could not be shown the file from its start.
     */
    @Test
    public void fileDescriptorLookupReadsTheFile() throws IOException {
        // The temporary file holds only the JPEG bytes; each lookup opens its own read-only
        // descriptor.
        File file = File.createTempFile("header", ".jpg");
        Files.write(file.toPath(), JPEG);
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        assertEquals(6, ImageHeaderLookup.getOrientation(parsers,
                new ParcelFileDescriptorRewinder(
                        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)), pool));
        assertEquals(ImageType.JPEG, ImageHeaderLookup.getType(parsers,
                new ParcelFileDescriptorRewinder(
                        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)), pool));
    }
}
