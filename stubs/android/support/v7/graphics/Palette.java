// Stand-in for the support library's Palette: getSwatches() gives the swatches that its targets
// picked from a bitmap's colours, and from(swatches) makes a palette of given swatches. Like the
// library's, neither it nor its swatches are Serializable. Its Builder takes the bitmap;
// clearTargets() drops the built-in targets, addTarget(target) adds one, clearFilters() drops the
// colour filters (by default near-black, near-white and grey-free skin tones are left out) and
// generate() makes the palette.
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Palette {
    public interface Filter {
        boolean isAllowed(int rgb, float[] hsl);
    }

    public static class Swatch {
        public final int rgb;
        public final int population;
        final float[] hsl = new float[3];

        public Swatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
            toHsl(rgb, hsl);
        }
    }

    private final List<Swatch> swatches;

    Palette(List<Swatch> swatches) {
        this.swatches = swatches;
    }

    public static Palette from(List<Swatch> swatches) {
        return new Palette(swatches);
    }

    public List<Swatch> getSwatches() {
        return Collections.unmodifiableList(swatches);
    }

    static void toHsl(int rgb, float[] hsl) {
        float r = Color.red(rgb) / 255f;
        float g = Color.green(rgb) / 255f;
        float bl = Color.blue(rgb) / 255f;
        float max = Math.max(r, Math.max(g, bl));
        float min = Math.min(r, Math.min(g, bl));
        float delta = max - min;
        float l = (max + min) / 2f;
        float h = 0f;
        float s = 0f;
        if (delta > 0f) {
            if (max == r) {
                h = ((g - bl) / delta) % 6f;
            } else if (max == g) {
                h = (bl - r) / delta + 2f;
            } else {
                h = (r - g) / delta + 4f;
            }
            s = delta / (1f - Math.abs(2f * l - 1f));
        }
        hsl[0] = (h * 60f + 360f) % 360f;
        hsl[1] = s;
        hsl[2] = l;
    }

    static final Filter DEFAULT_FILTER = new Filter() {
        @Override
        public boolean isAllowed(int rgb, float[] hsl) {
            boolean black = hsl[2] <= 0.05f;
            boolean white = hsl[2] >= 0.95f;
            boolean skin = hsl[0] >= 10f && hsl[0] <= 37f && hsl[1] <= 0.82f;
            return !black && !white && !skin;
        }
    };

    public static class Builder {
        private final List<Filter> filters = new ArrayList<Filter>();
        private final List<Target> targets = new ArrayList<Target>();
        private final Bitmap bitmap;

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
            filters.add(DEFAULT_FILTER);
            targets.add(Target.LIGHT_VIBRANT);
            targets.add(Target.VIBRANT);
            targets.add(Target.DARK_VIBRANT);
            targets.add(Target.LIGHT_MUTED);
            targets.add(Target.MUTED);
            targets.add(Target.DARK_MUTED);
        }

        public Builder clearFilters() {
            filters.clear();
            return this;
        }

        public Builder clearTargets() {
            targets.clear();
            return this;
        }

        public Builder addTarget(Target target) {
            if (!targets.contains(target)) {
                targets.add(target);
            }
            return this;
        }

        public Palette generate() {
            // Counts each colour at 5 bits a channel, leaving out what a filter rejects.
            Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
            // Every pixel is read at full size, and each distinct 5-bit colour becomes a
            // candidate; the library first scales large bitmaps down and quantizes to at most 16
            // colours by default.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            float[] hsl = new float[3];
            for (int pixel : pixels) {
                int rgb = Color.rgb(Color.red(pixel) & 0xF8, Color.green(pixel) & 0xF8, Color.blue(pixel) & 0xF8);
                toHsl(rgb, hsl);
                boolean allowed = true;
                for (Filter filter : filters) {
                    allowed &= filter.isAllowed(rgb, hsl);
                }
                if (allowed) {
                    Integer count = counts.get(rgb);
                    counts.put(rgb, count == null ? 1 : count + 1);
                }
            }
            List<Swatch> candidates = new ArrayList<Swatch>();
            int maxPopulation = 1;
            for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
                candidates.add(new Swatch(entry.getKey(), entry.getValue()));
                maxPopulation = Math.max(maxPopulation, entry.getValue());
            }
            // Each target picks the best scoring swatch inside its ranges.
            List<Swatch> picked = new ArrayList<Swatch>();
            List<Swatch> used = new ArrayList<Swatch>();
            for (Target target : targets) {
                Swatch best = null;
                float bestScore = -1f;
                for (Swatch swatch : candidates) {
                    float s = swatch.hsl[1];
                    float l = swatch.hsl[2];
                    if (used.contains(swatch) || s < target.saturationTargets[0] || s > target.saturationTargets[2] || l < target.lightnessTargets[0] || l > target.lightnessTargets[2]) {
                        continue;
                    }
                    float score = target.weights[0] * (1f - Math.abs(s - target.saturationTargets[1]))
                            + target.weights[1] * (1f - Math.abs(l - target.lightnessTargets[1]))
                            + target.weights[2] * swatch.population / maxPopulation;
                    if (score > bestScore) {
                        bestScore = score;
                        best = swatch;
                    }
                }
                if (best != null) {
                    if (target.exclusive) {
                        used.add(best);
                    }
                    if (!picked.contains(best)) {
                        picked.add(best);
                    }
                }
            }
            // Only the picked swatches make up the palette here, so getSwatches() gives at most
            // one per target; the library's palette keeps every quantized swatch, and its targets
            // choose among them.
            return new Palette(picked);
        }
    }
}
