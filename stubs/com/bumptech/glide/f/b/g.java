// Stand-in for Glide's shrunk SizeReadyCallback (g): told the size to load at.
package com.bumptech.glide.f.b;

public interface g {
    void a(int width, int height);
}
