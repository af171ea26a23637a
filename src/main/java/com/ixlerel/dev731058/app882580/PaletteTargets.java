/*
 * Defines eight palette targets as constants, each pairing one of two shared triples, vibrant or
 * muted, with one of four lightness triples.
 */
package com.ixlerel.dev731058.app882580;

/**
 * The eight palette targets the app asks for: four bands of lightness, each once vibrant and once
 * muted, from dark to light.
 */
final class PaletteTargets {
    /**
     * The vibrant and muted triples meet at 0.35, and each one is passed to four of the targets
     * below.
     */
    private static final float[] VIBRANT = {0.35f, 1f, 1f};
    private static final float[] MUTED = {0f, 0.3f, 0.35f};

    /**
     * In each lightness triple the middle value lies between the outer two, and each band's top
     * equals the next band's bottom: 0 to 0.3, 0.3 to 0.5, 0.5 to 0.7 and 0.7 to 1.
     */
    static final android.support.v7.graphics.Target FIRST = new android.support.v7.graphics.Target(VIBRANT, new float[] {0f, 0.15f, 0.3f});
    static final android.support.v7.graphics.Target SECOND = new android.support.v7.graphics.Target(MUTED, new float[] {0f, 0.15f, 0.3f});
    static final android.support.v7.graphics.Target THIRD = new android.support.v7.graphics.Target(VIBRANT, new float[] {0.3f, 0.4f, 0.5f});
    static final android.support.v7.graphics.Target FOURTH = new android.support.v7.graphics.Target(MUTED, new float[] {0.3f, 0.4f, 0.5f});
    static final android.support.v7.graphics.Target FIFTH = new android.support.v7.graphics.Target(VIBRANT, new float[] {0.5f, 0.6f, 0.7f});
    static final android.support.v7.graphics.Target SIXTH = new android.support.v7.graphics.Target(MUTED, new float[] {0.5f, 0.6f, 0.7f});
    static final android.support.v7.graphics.Target SEVENTH = new android.support.v7.graphics.Target(VIBRANT, new float[] {0.7f, 0.85f, 1f});
    static final android.support.v7.graphics.Target EIGHTH = new android.support.v7.graphics.Target(MUTED, new float[] {0.7f, 0.85f, 1f});
}
