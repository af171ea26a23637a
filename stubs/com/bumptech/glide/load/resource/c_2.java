// Stand-in for Glide's shrunk SimpleResource (c_2): holds a value that needs no releasing.
package com.bumptech.glide.load.resource;

import com.bumptech.glide.load.b.l;

public class c_2<T> implements l<T> {
    private final T data;

    public c_2(T data) {
        if (data == null) {
            throw new NullPointerException("Data must not be null");
        }
        this.data = data;
    }

    @Override
    public final T a() {
        return data;
    }

    @Override
    public void c() {
    }
}
