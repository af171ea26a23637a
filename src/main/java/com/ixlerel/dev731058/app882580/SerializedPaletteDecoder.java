/*
 * Glide decoder that reads a SerializedPalette from the stream with Java deserialization and
 * returns the palette it rebuilt. Width and height are ignored.
 */
package com.ixlerel.dev731058.app882580;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class SerializedPaletteDecoder implements com.bumptech.glide.load.ResourceDecoder {
	private static com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette> deserializePalette(InputStream in) throws IOException {
		try {
			ObjectInputStream objectStream = new ObjectInputStream(in);
			// The cast fails if the stream holds any object other than a SerializedPalette.
			SerializedPalette serializedPalette = (SerializedPalette) objectStream.readObject();
			return new SimpleResource<android.support.v7.graphics.Palette>(serializedPalette.palette);
		} catch (Exception e) {
			// Any failure, including a wrong class or a cast error, is rethrown as an IOException
			// that keeps the cause, which is the only checked exception decode declares.
			throw new IOException("Cannot read palette", e);
		}
	}

	@Override
	public final com.bumptech.glide.load.engine.Resource decode(Object source, int width, int height) throws IOException {
		return deserializePalette((InputStream) source);
	}

	@Override
	public final String getId() {
		return SerializedPaletteDecoder.class.getSimpleName();
	}
}
