package com.ixlerel.dev731058.app882580;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes palettes for the cache with a leading zero byte, so PaletteBitmapDecoder can tell them
 * apart from image data.
 */
public class PaletteResourceEncoder implements com.bumptech.glide.load.f {

	private final com.bumptech.glide.load.f<android.support.v7.d.b> encoder;

	public PaletteResourceEncoder(com.bumptech.glide.load.f<android.support.v7.d.b> encoder) {
		this.encoder = encoder;
	}

	private boolean encodePalette(com.bumptech.glide.load.b.l<android.support.v7.d.b> resource, OutputStream os) {
		try {
			os.write(0); // Leading zero byte marks a serialized palette.

			return encoder.a(resource, os);
		} catch (IOException ignored) {
			return false;
		}
	}

	@Override
	public final boolean a(Object resource, OutputStream os) {
		return encodePalette((com.bumptech.glide.load.b.l) resource, os);
	}

	@Override
	public final String a() {
		return PaletteResourceEncoder.class.getSimpleName();
	}
}
