/*
 * Glide encoder that writes a zero marker byte and then the wrapped encoder's output.
 * PaletteBitmapDecoder reads that marker as meaning a stored palette, not image data, follows.
 */
package com.ixlerel.dev731058.app882580;

import java.io.IOException;
import java.io.OutputStream;

public class PaletteResourceEncoder implements com.bumptech.glide.load.ResourceEncoder {

	private final com.bumptech.glide.load.ResourceEncoder<android.support.v7.graphics.Palette> encoder;

	public PaletteResourceEncoder(com.bumptech.glide.load.ResourceEncoder<android.support.v7.graphics.Palette> encoder) {
		this.encoder = encoder;
	}

	private boolean encodePalette(com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette> resource, OutputStream os) {
		try {
			os.write(0); // Leading zero byte marks a serialized palette.

			// The marker must come before the wrapped encoder's data, because the decoder reads
			// and checks it first.
			return encoder.encode(resource, os);
		} catch (IOException ignored) {
			// If writing the marker fails, the method returns false instead of throwing, so the
			// entry counts as not encoded.
			return false;
		}
	}

	@Override
	public final boolean encode(Object resource, OutputStream os) {
		return encodePalette((com.bumptech.glide.load.engine.Resource) resource, os);
	}

	@Override
	public final String getId() {
		return PaletteResourceEncoder.class.getSimpleName();
	}
}
