// Stand-in for cn.common.library's Logger: writes to android.util.Log at the given priority (clamped to Log's range).
package cn.common.library.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(int level, String msg) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level)), "Logger", String.valueOf(msg));
    }
}
