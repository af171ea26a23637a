// Stand-in for Glide's shrunk transition (c) handed along with a loaded resource.
package com.bumptech.glide.f.a;

public interface c {
}
