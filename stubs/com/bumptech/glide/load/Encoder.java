// Stand-in for Glide's Encoder: writes data to a stream (a) and names itself (a()).
package com.bumptech.glide.load;

import java.io.OutputStream;

public interface Encoder<T> {
    boolean a(T data, OutputStream os);

    String a();
}
