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
	 * Maps a content key for each known target to the shared target instance, which covers the
	 * built-in and the eight custom targets.
	 */
	private static final Map<String, android.support.v7.d.c> paletteKeys = new HashMap<String, android.support.v7.d.c>();

	static {
		paletteKeys.put(swatchKey(android.support.v7.d.c.b), android.support.v7.d.c.b);
		paletteKeys.put(swatchKey(android.support.v7.d.c.a), android.support.v7.d.c.a);
		paletteKeys.put(swatchKey(android.support.v7.d.c.c), android.support.v7.d.c.c);
		paletteKeys.put(swatchKey(android.support.v7.d.c.e), android.support.v7.d.c.e);
		paletteKeys.put(swatchKey(android.support.v7.d.c.f), android.support.v7.d.c.f);
		paletteKeys.put(swatchKey(android.support.v7.d.c.d), android.support.v7.d.c.d);

		paletteKeys.put(swatchKey(PaletteTargets.FIRST), PaletteTargets.FIRST);
		paletteKeys.put(swatchKey(PaletteTargets.SECOND), PaletteTargets.SECOND);
		paletteKeys.put(swatchKey(PaletteTargets.THIRD), PaletteTargets.THIRD);
		paletteKeys.put(swatchKey(PaletteTargets.FOURTH), PaletteTargets.FOURTH);
		paletteKeys.put(swatchKey(PaletteTargets.FIFTH), PaletteTargets.FIFTH);
		paletteKeys.put(swatchKey(PaletteTargets.SIXTH), PaletteTargets.SIXTH);
		paletteKeys.put(swatchKey(PaletteTargets.SEVENTH), PaletteTargets.SEVENTH);
		paletteKeys.put(swatchKey(PaletteTargets.EIGHTH), PaletteTargets.EIGHTH);
	}

	private static String swatchKey(android.support.v7.d.c swatch) {
		// The key joins the target's fields with "_", so two targets with equal settings get the
		// same key and the later entry wins.
		return swatch.j + "_" + swatch.i[2] + "_" + swatch.i[1] + "_" + swatch.h[0] + "_" + swatch.h[1] + "_"
				+ swatch.h[2] + "_" + swatch.i[0] + "_" + swatch.g[0] + "_" + swatch.g[1] + "_" + swatch.g[2];
	}

	transient android.support.v7.d.b palette;

	public SerializedPalette(android.support.v7.d.b palette) {
		this.palette = palette;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeInt(palette.a.size());
		for (android.support.v7.d.b.Swatch swatch : palette.a) {
			out.writeInt(swatch.rgb);
			out.writeInt(swatch.population);
		}
	}

	private void readObject(ObjectInputStream in) throws IOException {
		final int count = in.readInt();
		final List<android.support.v7.d.b.Swatch> swatches = new ArrayList<android.support.v7.d.b.Swatch>();
		for (int i = 0; i < count; i++) {
			swatches.add(new android.support.v7.d.b.Swatch(in.readInt(), in.readInt()));
		}
		palette = android.support.v7.d.b.a(swatches);
	}
}
