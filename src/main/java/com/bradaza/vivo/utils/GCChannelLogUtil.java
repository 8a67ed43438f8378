/*
 * Logcat helpers for the Vivo channel: debug lines under a fixed or given tag, and exceptions at
 * error level with their stack trace.
 */
package com.bradaza.vivo.utils;

import android.util.Log;

/**
 * 描述：渠道日志
 */
public class GCChannelLogUtil {
    private static final String TAG = "GCChannelVivo";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(Exception e) {
        // String.valueOf gives the text null for an exception without a message.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void e(String tag, Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
