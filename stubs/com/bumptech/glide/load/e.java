// Stand-in for Glide's shrunk ResourceDecoder (e): decodes a source into a resource of the asked
// size (a) and names itself (a()).
package com.bumptech.glide.load;

import java.io.IOException;

public interface e<T, Z> {
    com.bumptech.glide.load.b.l<Z> a(T source, int width, int height) throws IOException;

    String a();
}
