// Stand-in for Glide's shrunk BaseTarget (a_2): a(g) asks the target's size, a(resource,
// transition) hands it the result; the load-failed (a(e, d)) and load-started (b(d)) calls do
// nothing here.
package com.bumptech.glide.f.b;

import android.graphics.drawable.Drawable;

public abstract class a_2 {
    public abstract void a(g cb);

    public abstract void a(Object resource, com.bumptech.glide.f.a.c transition);

    public void a(Exception e, Drawable errorDrawable) {
    }

    public void b(Drawable placeholder) {
    }
}
