// Stand-in for Glide's shrunk ResourceEncoder (f): an Encoder of a resource.
package com.bumptech.glide.load;

public interface f<T> extends Encoder<com.bumptech.glide.load.b.l<T>> {
}
