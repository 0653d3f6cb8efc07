// Stand-in for the game plugin's hook, which can't be had here: it logs the activity.
package com.game.plugin;

import android.app.Activity;
import android.util.Log;

public class protocol {
    public static void r(Activity activity) {
        Log.i("protocol", "r " + activity.getClass().getName());
    }
}
