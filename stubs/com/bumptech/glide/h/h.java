// Stand-in for Glide's shrunk Util (h): a(width, height) is true when each side is above zero or
// Integer.MIN_VALUE, the "original size".
package com.bumptech.glide.h;

public class h {
    public static boolean a(int width, int height) {
        return isValid(width) && isValid(height);
    }

    private static boolean isValid(int side) {
        return side > 0 || side == Integer.MIN_VALUE;
    }
}
