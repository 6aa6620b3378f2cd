/*
 * Static helpers that write error-level entries to the Android log. They use either the fixed
 * "EXCEPTION_MANAGER" tag or a tag the caller supplies.
 */
package com.ralrivel.stackbounce.Utils;

import android.util.Log;

import common.Strings;

public class ExceptionManager {
    public static final String TAG_JSON_EXCEPTION = "->[JSON_EXCEPTION]";
    public static final String TAG_IO_EXCEPTION = "->[IO_EXCEPTION]";
    public static final String TAG_DATABASE_EXCEPTION = "->[DATABASE_EXCEPTION]";
    public static void logException(String message) {
        Log.e("EXCEPTION_MANAGER", message);
    }

    public static void logException(String msg, Exception e) {
        // The tag is the fixed prefix joined to msg with Strings.join, and the logged text carries
        // the exception's message.
        logException(Strings.join("EXCEPTION_MANAGER - ", msg), "Exception: " + e.getMessage());
    }
    public static void logException(Exception e) {
        logException("Exception: " + e.getMessage());
    }
    public static void logException(String tag, String message) {
        // A null message writes no log entry at all.
        if (message == null) return;
        Log.e(tag, message);
    }
}
