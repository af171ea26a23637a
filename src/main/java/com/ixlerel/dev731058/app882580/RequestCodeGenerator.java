/*
 * Keeps a process-wide request-code counter that lasts across restarts in the default shared
 * preferences. initRequestCode seeds it once, either from the stored value or, when none is
 * stored, from the low 32 bits of the current time. saveRequestCode writes the counter back only
 * when it differs from the last value saved. The only change this class makes to the counter is
 * moving it off zero before a save.
 */
package com.ixlerel.dev731058.app882580;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.atomic.AtomicInteger;

public final class RequestCodeGenerator {
    private static final AtomicInteger requestCode = new AtomicInteger(0);
    private static int lastSavedCode = 0;

    public static void initRequestCode(Context context) {
        // Zero means the counter has not been seeded yet, so seeding happens only while it is
        // still zero.
        if (requestCode.get() == 0) {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (prefs != null) {
                final String counterKey = "last_request_code";
                final int initCode = prefs.getInt(counterKey, 0);
                if (initCode == 0) {
                    final long now = System.currentTimeMillis();
                    // Keeps only the low 32 bits of the millisecond time, and the cast can make
                    // the result negative. For example, a low half of 0x80000000 becomes
                    // Integer.MIN_VALUE.
                    final int signed = (int) (now & 0xFFFFFFFFL);
                    requestCode.set(signed);
                } else {
                    requestCode.set(initCode);
                }
            }
        }
    }

    public static void saveRequestCode(Context context) {
        if (requestCode.get() != lastSavedCode) {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (prefs != null) {
                // A zero counter is raised to 1 before saving, because a stored zero would read
                // back as "nothing stored" and trigger time-based seeding.
                if (requestCode.get() == 0) {
                    requestCode.incrementAndGet();
                }

                final String counterKey = "last_request_code";
                prefs.edit().putInt(counterKey, requestCode.get()).apply();

                lastSavedCode = requestCode.get();
            }
        }
    }
}
