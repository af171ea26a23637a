/*
 * Glide decoder that turns a stream into a palette. It peeks at the first byte. A zero byte means
 * the stream holds a stored palette: the byte is skipped and the rest is handed to the wrapped
 * palette decoder. Any other first byte means image data, which the wrapped bitmap decoder decodes
 * before a palette is generated from the bitmap over the eight PaletteTargets.
 * PaletteResourceEncoder writes the same zero marker byte.
 */
package com.ixlerel.dev731058.app882580;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PaletteBitmapDecoder implements com.bumptech.glide.load.ResourceDecoder {

	private final com.bumptech.glide.load.ResourceDecoder<InputStream, android.support.v7.graphics.Palette> paletteDecoder;
	private final com.bumptech.glide.load.ResourceDecoder<InputStream, Bitmap> bitmapDecoder;

	public PaletteBitmapDecoder(com.bumptech.glide.load.ResourceDecoder<InputStream, android.support.v7.graphics.Palette> paletteDecoder,
			com.bumptech.glide.load.ResourceDecoder<InputStream, Bitmap> bitmapDecoder) {
		this.paletteDecoder = paletteDecoder;
		this.bitmapDecoder = bitmapDecoder;
	}

	private com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette> decodePalette(InputStream in, int width, int height) throws IOException {
		// Peeking needs mark and reset. A BufferedInputStream supplies them when the source stream
		// does not.
		if (!in.markSupported()) {
			in = new BufferedInputStream(in);
		}

		if (!in.markSupported()) {
			throw new IllegalArgumentException("Cannot peek");
		}
		// A read limit of 1 is enough, because only one byte is read before reset.
		in.mark(1);
		// A leading zero byte marks a serialized palette; anything else is image data.
		boolean isBitmap = in.read() != 0;
		// Rewinds so the bitmap decoder sees the whole stream, first byte included. An empty
		// stream reads -1, which is not zero, so it goes down the bitmap path.
		in.reset();
		if (isBitmap) {
			com.bumptech.glide.load.engine.Resource<Bitmap> resource = bitmapDecoder.decode(in, width, height);
			try {
				android.support.v7.graphics.Palette palette = new android.support.v7.graphics.Palette.Builder(resource.get())
						.clearTargets()
						.addTarget(PaletteTargets.FIRST)
						.addTarget(PaletteTargets.SECOND)
						.addTarget(PaletteTargets.THIRD)
						.addTarget(PaletteTargets.FOURTH)
						.addTarget(PaletteTargets.FIFTH)
						.addTarget(PaletteTargets.SIXTH)
						.addTarget(PaletteTargets.SEVENTH)
						.addTarget(PaletteTargets.EIGHTH).generate();

				// If the eight custom targets give no swatches, the palette is built again without
				// the builder's default colour filters, so the colours they left out count too.
				if (palette.getSwatches().isEmpty()) {
					android.support.v7.graphics.Palette.Builder builder = new android.support.v7.graphics.Palette.Builder(resource.get()).clearTargets();
					builder
							.addTarget(PaletteTargets.FIRST)
							.addTarget(PaletteTargets.SECOND)
							.addTarget(PaletteTargets.THIRD)
							.addTarget(PaletteTargets.FOURTH)
							.addTarget(PaletteTargets.FIFTH)
							.addTarget(PaletteTargets.SIXTH)
							.addTarget(PaletteTargets.SEVENTH)
							.addTarget(PaletteTargets.EIGHTH);
					builder.clearFilters();
					palette = builder.generate();
				}

				return new SimpleResource<android.support.v7.graphics.Palette>(palette);
			} finally {
				// Recycling in finally releases the bitmap resource whether palette generation
				// succeeds or throws.
				resource.recycle();
			}
		} else {
			if (in.read() != 0) { // Skip magical byte
				throw new IOException("Cannot read palette magic.");
			}

			// The wrapped decoder gets the stream positioned just after the marker byte.
			return paletteDecoder.decode(in, width, height);
		}
	}

	@Override
	public final com.bumptech.glide.load.engine.Resource decode(Object source, int width, int height) throws IOException {
		// The source is cast to InputStream, so any other source type fails with a
		// ClassCastException.
		return decodePalette((InputStream) source, width, height);
	}

	@Override
	public final String getId() {
		// The simple class name serves as this decoder's id, which Glide mixes into its cache
		// keys.
		return PaletteBitmapDecoder.class.getSimpleName();
	}
}
