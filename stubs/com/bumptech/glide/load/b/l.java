// Stand-in for Glide's shrunk Resource (l): a() gives the value, c() releases it.
package com.bumptech.glide.load.b;

public interface l<Z> {
    Z a();

    void c();
}
