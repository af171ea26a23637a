/*
 * Glide encoder that wraps a palette in SerializedPalette and writes it with Java serialization.
 * It returns false instead of throwing when the write fails.
 */
package com.ixlerel.dev731058.app882580;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class SerializedPaletteEncoder implements com.bumptech.glide.load.ResourceEncoder {
	private static boolean serializePalette(com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette> resource, OutputStream out) {
		SerializedPalette serializedPalette = new SerializedPalette(resource.get());
		try {
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(out);
			objectOutputStream.writeObject(serializedPalette);
			// flush pushes buffered object data out to os. The stream is left open.
			objectOutputStream.flush();
			return true;
		} catch (IOException e) {
			// Any IOException from serialization is turned into false, so the entry is reported as
			// not encoded.
			return false;
		}
	}

	@Override
	public final String getId() {
		return SerializedPaletteEncoder.class.getSimpleName();
	}

	@Override
	public final boolean encode(Object resource, OutputStream os) {
		return serializePalette((com.bumptech.glide.load.engine.Resource) resource, os);
	}

}
