// Stand-in for the AppBrain ad SDK, which is not served here: init only logs that it ran.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AppBrain {
    public static void init(Context context) {
        Log.d("AppBrain", "init for " + context.getPackageName());
    }
}
