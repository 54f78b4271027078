/*
 * Writes messages to android.util.Log under one tag fixed at construction; debug text goes to
 * Log.d and errors to Log.e.
 */
package ne;

import android.util.Log;

/**
 * Tagged log over android.util.Log (HttpHelper, NtpClock); the tag defaults to "Logger".
 */
public class Logger {

    private final String tag;

    public Logger() {
        this("Logger");
    }

    public Logger(String tag) {
        this.tag = tag;
    }

    public void logDebug(String message) {
        Log.d(tag, message);
    }

    public void logError(String message) {
        Log.e(tag, message);
    }

    public void logError(String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void logException(Throwable error) {
        // String.valueOf turns a null exception message into the text "null", so Log.e is never
        // handed a null message.
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
