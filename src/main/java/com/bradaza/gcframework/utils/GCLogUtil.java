/*
 * Writes framework debug messages to logcat under one fixed tag.
 */
package com.bradaza.gcframework.utils;

import android.util.Log;

/**
 * 框架日志
 */
public class GCLogUtil {
    private static final String TAG = "GCFramework";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
