/*
 * Stores a palette through Java serialization. writeObject writes the swatch count, then each
 * swatch's rgb and population, and readObject reads them back in the same order. A static map
 * links a key, built from each target's settings, to the six standard targets and the eight
 * PaletteTargets.
 */
package com.ixlerel.dev731058.app882580;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializable wrapper around a palette for the disk cache. The palette itself is not
 * Serializable, so its swatches are written as colour and population pairs and read back into a
 * new palette.
 */
final class SerializedPalette implements Serializable {
	/**
	 * Maps each targetKey string to its target. Targets with identical settings produce the same
	 * key, so a later put replaces an earlier one.
	 */
	private static final Map<String, android.support.v7.graphics.Target> paletteKeys = new HashMap<String, android.support.v7.graphics.Target>();

	static {
		paletteKeys.put(targetKey(android.support.v7.graphics.Target.VIBRANT), android.support.v7.graphics.Target.VIBRANT);
		paletteKeys.put(targetKey(android.support.v7.graphics.Target.LIGHT_VIBRANT), android.support.v7.graphics.Target.LIGHT_VIBRANT);
		paletteKeys.put(targetKey(android.support.v7.graphics.Target.DARK_VIBRANT), android.support.v7.graphics.Target.DARK_VIBRANT);
		paletteKeys.put(targetKey(android.support.v7.graphics.Target.MUTED), android.support.v7.graphics.Target.MUTED);
		paletteKeys.put(targetKey(android.support.v7.graphics.Target.DARK_MUTED), android.support.v7.graphics.Target.DARK_MUTED);
		paletteKeys.put(targetKey(android.support.v7.graphics.Target.LIGHT_MUTED), android.support.v7.graphics.Target.LIGHT_MUTED);

		paletteKeys.put(targetKey(PaletteTargets.FIRST), PaletteTargets.FIRST);
		paletteKeys.put(targetKey(PaletteTargets.SECOND), PaletteTargets.SECOND);
		paletteKeys.put(targetKey(PaletteTargets.THIRD), PaletteTargets.THIRD);
		paletteKeys.put(targetKey(PaletteTargets.FOURTH), PaletteTargets.FOURTH);
		paletteKeys.put(targetKey(PaletteTargets.FIFTH), PaletteTargets.FIFTH);
		paletteKeys.put(targetKey(PaletteTargets.SIXTH), PaletteTargets.SIXTH);
		paletteKeys.put(targetKey(PaletteTargets.SEVENTH), PaletteTargets.SEVENTH);
		paletteKeys.put(targetKey(PaletteTargets.EIGHTH), PaletteTargets.EIGHTH);
	}

	private static String targetKey(android.support.v7.graphics.Target target) {
		// Joins exclusive, weights[2], weights[1], the three lightness values, weights[0] and the
		// three saturation values with underscores. For example, exclusive true, weights 1,2,3,
		// lightness .3,.5,.7 and saturation .4,.6,.8 give
		// "true_3.0_2.0_0.3_0.5_0.7_1.0_0.4_0.6_0.8".
		return target.exclusive + "_" + target.weights[2] + "_" + target.weights[1] + "_" + target.lightnessTargets[0] + "_" + target.lightnessTargets[1] + "_"
				+ target.lightnessTargets[2] + "_" + target.weights[0] + "_" + target.saturationTargets[0] + "_" + target.saturationTargets[1] + "_" + target.saturationTargets[2];
	}

	/**
	 * Transient, so default serialization skips it; writeObject and readObject carry its content
	 * instead.
	 */
	transient android.support.v7.graphics.Palette palette;

	public SerializedPalette(android.support.v7.graphics.Palette palette) {
		this.palette = palette;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// The count goes first so readObject knows how many rgb and population pairs follow.
		out.writeInt(palette.getSwatches().size());
		for (android.support.v7.graphics.Palette.Swatch swatch : palette.getSwatches()) {
			out.writeInt(swatch.rgb);
			out.writeInt(swatch.population);
		}
	}

	private void readObject(ObjectInputStream in) throws IOException {
		final int count = in.readInt();
		final List<android.support.v7.graphics.Palette.Swatch> swatches = new ArrayList<android.support.v7.graphics.Palette.Swatch>();
		for (int i = 0; i < count; i++) {
			// Java evaluates arguments left to right, so the first int read becomes rgb and the
			// second becomes population, matching the order writeObject used.
			swatches.add(new android.support.v7.graphics.Palette.Swatch(in.readInt(), in.readInt()));
		}
		// The new palette is built from the stored swatches alone, because nothing else about the
		// original palette was written.
		palette = android.support.v7.graphics.Palette.from(swatches);
	}
}
