// Stand-in for the support library's shrunk palette Target (c): the saturation (g) and lightness
// (h) each as {minimum, target, maximum}, the weights (i) of saturation, lightness and population,
// and whether a swatch it picks is kept from the targets after it (j). The six built-in targets
// are a light vibrant, b vibrant, c dark vibrant, d light muted, e muted and f dark muted.
package android.support.v7.d;

import java.io.Serializable;

public class c implements Serializable {
    public static final c a = new c(new float[] {0.35f, 1f, 1f}, new float[] {0.55f, 0.74f, 1f});
    public static final c b = new c(new float[] {0.35f, 1f, 1f}, new float[] {0.3f, 0.5f, 0.7f});
    public static final c c = new c(new float[] {0.35f, 1f, 1f}, new float[] {0f, 0.26f, 0.45f});
    public static final c d = new c(new float[] {0f, 0.3f, 0.4f}, new float[] {0.55f, 0.74f, 1f});
    public static final c e = new c(new float[] {0f, 0.3f, 0.4f}, new float[] {0.3f, 0.5f, 0.7f});
    public static final c f = new c(new float[] {0f, 0.3f, 0.4f}, new float[] {0f, 0.26f, 0.45f});

    public final float[] g;
    public final float[] h;
    public final float[] i = {0.24f, 0.52f, 0.24f};
    public boolean j = true;

    public c(float[] saturation, float[] lightness) {
        g = saturation;
        h = lightness;
    }
}
