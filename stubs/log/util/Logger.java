// Stand-in for the log.util.Logger library (not served here): debug lines go to the Android log.
package log.util;

import android.util.Log;

public class Logger {
    public static void debug(String message) {
        Log.d("Logger", message);
    }
}
