/*
 * Tests for several small helpers. The first is decoding an image stream into a Palette, through
 * PaletteBitmapDecoder, which wraps SerializedPaletteDecoder and a bitmap decoder built here. The
 * others are writing a Palette to a cache stream and reading it back, PaletteTarget's size check
 * and callback, RequestCodeGenerator's saved counter, and StringUtils. The bitmap decoder counts
 * each release of a decoded bitmap in `released`, so a test can check that exactly one bitmap was
 * decoded and freed. The request-code test resets RequestCodeGenerator's static state by
 * reflection to act as a fresh launch.
 */
package com.ixlerel.dev731058.app882580;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaletteHelpersTest {
    /**
     * Four opaque colours. png() turns each one into a 4×4 block, giving a 16×4 image.
     */
    private static final int[] COLOURS = {0xFF000080, 0xFFF00000, 0xFF586870, 0xFF80F880};
    /**
     * Counts recycle() calls on decoded bitmap resources. The value is per test instance, so it
     * starts at 0 in each test.
     */
    private int released;

    /**
     * Ignores the requested width and height and decodes the whole stream. recycle() only counts,
     * so the test can see whether the decoder under test releases the bitmap.
     */
    private final ResourceDecoder<InputStream, Bitmap> bitmaps = new ResourceDecoder<InputStream, Bitmap>() {
        @Override
        public Resource<Bitmap> decode(InputStream in, int width, int height) {
            return new SimpleResource<Bitmap>(BitmapFactory.decodeStream(in)) {
                @Override
                public void recycle() {
                    released++;
                }
            };
        }

        @Override
        public String getId() {
            return "bitmaps";
        }
    };

    /**
     * Builds an image four pixels wide per colour and four high, where column x takes colour x/4.
     * For example, three colours give a 12×4 image whose columns 4–7 hold the second colour. PNG
     * output is lossless, so the decoded pixels match the given colours.
     */
    private static byte[] png(int... colours) {
        final Bitmap bitmap = Bitmap.createBitmap(colours.length * 4, 4, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < 4; y++) {
                bitmap.setPixel(x, y, colours[x / 4]);
            }
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private Palette decode(InputStream in) throws IOException {
        // Passes 16×4, the size png(COLOURS) produces, to the decoder under test.
        return (Palette) new PaletteBitmapDecoder(new SerializedPaletteDecoder(), bitmaps).decode(in, 16, 4).get();
    }

    private static Set<Integer> rgbs(int... colours) {
        final Set<Integer> set = new HashSet<Integer>();
        for (int colour : colours) {
            set.add(colour);
        }
        return set;
    }

    /**
     * Writes each swatch's colour in hex and its population, in palette order, so comparing two
     * strings checks colour, count and order together.
     */
    private static String swatches(Palette palette) {
        final StringBuilder text = new StringBuilder();
        for (Palette.Swatch swatch : palette.getSwatches()) {
            text.append(Integer.toHexString(swatch.rgb)).append('x').append(swatch.population).append(' ');
        }
        return text.toString();
    }

    private static Set<Integer> rgbs(Palette palette) {
        final Set<Integer> set = new HashSet<Integer>();
        for (Palette.Swatch swatch : palette.getSwatches()) {
            set.add(swatch.rgb);
        }
        return set;
    }

    @Test
    public void imageBytesDecodeToPaletteOfTheImageColours() throws Exception {
        final Palette palette = decode(new ByteArrayInputStream(png(COLOURS)));
        assertEquals(rgbs(COLOURS), rgbs(palette));
        // The swatch colours are exactly the four image colours, and the one decoded bitmap was
        // released once.
        assertEquals(1, released);
    }

    @Test
    public void imageOfFilteredColoursStillGetsSwatchesFromSecondBuild() throws Exception {
        // Both colours sit at the near-black and near-white ends that Palette's default filter
        // rejects. Both must still appear as swatches.
        final Palette palette = decode(new ByteArrayInputStream(png(0xFF000000, 0xFFF8F8F8)));
        assertEquals(rgbs(0xFF000000, 0xFFF8F8F8), rgbs(palette));
        assertEquals(1, released);
    }

    @Test
    public void cachedPaletteReadsBackWithSameSwatchesAndOtherClassFails() throws Exception {
        final Palette palette = decode(new ByteArrayInputStream(png(COLOURS)));
        final File cache = File.createTempFile("palette", ".bin");
        try (FileOutputStream out = new FileOutputStream(cache)) {
            // Writes the palette to a temp file through the encoder, which must report success.
            assertTrue(new PaletteResourceEncoder(new SerializedPaletteEncoder()).encode(new SimpleResource<Palette>(palette), out));
        }
        // The cache file starts with a zero byte.
        assertEquals(0, Files.readAllBytes(cache.toPath())[0]);
        try (InputStream in = new FileInputStream(cache)) {
            // Reading the file back gives the same swatches in the same order. `released` stays at
            // 1, so the cached read neither decoded nor released another bitmap.
            assertEquals(swatches(palette), swatches(decode(in)));
        }
        assertEquals(1, released);

        final ByteArrayOutputStream other = new ByteArrayOutputStream();
        // Copies the cache's leading zero byte and then serializes a String where a palette would
        // be. Decoding that stream must fail with IOException.
        other.write(0);
        new ObjectOutputStream(other).writeObject("not a palette");
        assertThrows(IOException.class, () -> decode(new ByteArrayInputStream(other.toByteArray())));
    }

    @Test
    public void paletteTargetChecksSizeAndHandsPaletteToCallback() throws Exception {
        final int[] size = new int[2];
        final Palette[] got = new Palette[1];
        final PaletteTarget target = new PaletteTarget(p -> got[0] = p);
        // With no size given, getSize reports Integer.MIN_VALUE for both sides, which is Glide's
        // SIZE_ORIGINAL.
        target.getSize((w, h) -> {
            size[0] = w;
            size[1] = h;
        });
        assertArrayEquals(new int[] {Integer.MIN_VALUE, Integer.MIN_VALUE}, size);
        final Palette palette = new Palette.Builder(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)).generate();
        target.onResourceReady(palette, null);
        assertSame(palette, got[0]);
        // With the callback cleared, onResourceReady must return without throwing.
        target.callback = null;
        target.onResourceReady(palette, null);

        // Reaches the private constructor that takes a size. A size of 0 must make getSize throw
        // before it calls back, which the fail() callbacks guard.
        final Constructor<PaletteTarget> sized = PaletteTarget.class.getDeclaredConstructor(PaletteCallback.class, int.class);
        sized.setAccessible(true);
        final PaletteTarget invalid = sized.newInstance((PaletteCallback) p -> fail(), 0);
        assertThrows(IllegalArgumentException.class, () -> invalid.getSize((w, h) -> fail()));
    }

    /**
     * Sets the static lastSavedCode and the shared counter back to 0 to act as a new process, then
     * returns the live counter so the test can read it.
     */
    private static AtomicInteger newLaunch() throws Exception {
        final Field last = RequestCodeGenerator.class.getDeclaredField("lastSavedCode");
        last.setAccessible(true);
        last.setInt(null, 0);
        final Field code = RequestCodeGenerator.class.getDeclaredField("requestCode");
        code.setAccessible(true);
        final AtomicInteger counter = (AtomicInteger) code.get(null);
        counter.set(0);
        return counter;
    }

    @Test
    public void requestCodeIsSeededFromClockSavedAndLoadedOnNextLaunch() throws Exception {
        final android.content.Context app = RuntimeEnvironment.getApplication();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        newLaunch();
        // Brackets the seeding with clock readings. The saved code minus the truncated start time
        // must fall within the elapsed milliseconds, which shows that, with nothing saved, the
        // code is seeded from the clock. Both sides are cast to int in the same way, so the
        // truncated millisecond clock can still be compared.
        final long before = System.currentTimeMillis();
        RequestCodeGenerator.initRequestCode(app);
        final long after = System.currentTimeMillis();
        RequestCodeGenerator.saveRequestCode(app);
        final int seeded = prefs.getInt("last_request_code", 0) - (int) before;
        assertTrue(seeded >= 0 && seeded <= after - before);

        final AtomicInteger counter = newLaunch();
        // With 42 saved, the next launch loads 42. A second init after 99 is stored leaves the
        // counter at 42, so only the first init of a launch loads.
        prefs.edit().putInt("last_request_code", 42).apply();
        RequestCodeGenerator.initRequestCode(app);
        prefs.edit().putInt("last_request_code", 99).apply();
        RequestCodeGenerator.initRequestCode(app);
        assertEquals(42, counter.get());
        RequestCodeGenerator.saveRequestCode(app);
        assertEquals(42, prefs.getInt("last_request_code", 0));
        // After 42 has been saved, a save with an unchanged counter leaves the externally written
        // 5 in place, so a save writes only when the counter differs from what was last saved.
        prefs.edit().putInt("last_request_code", 5).apply();
        RequestCodeGenerator.saveRequestCode(app);
        assertEquals(5, prefs.getInt("last_request_code", 0));
    }

    @Test
    public void stringUtilsTreatsOnlyNullAndEmptyAsEmpty() {
        // Only null and "" count as empty. A single space does not.
        assertTrue(StringUtils.isNullOrEmpty(null));
        assertTrue(StringUtils.isNullOrEmpty(""));
        assertFalse(StringUtils.isNullOrEmpty(" "));
    }
}
