// Stand-in for the support library's palette Target: the saturation and lightness targets each as
// {minimum, target, maximum}, the weights of saturation, lightness and population, and whether a
// swatch it picks is kept from the targets after it (exclusive), with the six built-in targets.
package android.support.v7.graphics;

import java.io.Serializable;

public class Target implements Serializable {
    public static final Target LIGHT_VIBRANT = new Target(new float[] {0.35f, 1f, 1f}, new float[] {0.55f, 0.74f, 1f});
    public static final Target VIBRANT = new Target(new float[] {0.35f, 1f, 1f}, new float[] {0.3f, 0.5f, 0.7f});
    public static final Target DARK_VIBRANT = new Target(new float[] {0.35f, 1f, 1f}, new float[] {0f, 0.26f, 0.45f});
    public static final Target LIGHT_MUTED = new Target(new float[] {0f, 0.3f, 0.4f}, new float[] {0.55f, 0.74f, 1f});
    public static final Target MUTED = new Target(new float[] {0f, 0.3f, 0.4f}, new float[] {0.3f, 0.5f, 0.7f});
    public static final Target DARK_MUTED = new Target(new float[] {0f, 0.3f, 0.4f}, new float[] {0f, 0.26f, 0.45f});

    /**
     * Public and writable here; the library's Target exposes these values only through getters.
     */
    public final float[] saturationTargets;
    public final float[] lightnessTargets;
    public final float[] weights = {0.24f, 0.52f, 0.24f};
    public boolean exclusive = true;

    public Target(float[] saturation, float[] lightness) {
        saturationTargets = saturation;
        lightnessTargets = lightness;
    }
}
