/*
 * Both overloads log at error level under one tag; a throwable without a message is logged with
 * its class name, and its stack trace goes along.
 */
package logging

import android.util.Log

/** The app's error log: writes caught exceptions (and plain messages) to the Android log. */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun log(throwable: Throwable) {
        Log.e(TAG, throwable.message ?: throwable.javaClass.name, throwable)
    }

    @JvmStatic
    fun log(message: String) {
        Log.e(TAG, message)
    }
}

/** Logs this exception through [ErrorLogger]. */
fun Throwable.log() = ErrorLogger.log(this)
