/*
 * Stand-in for the game engine's Java-to-script bridge (org.cocos2dx.lib), which no registry serves and which is
 * not rebuilt: there is no script runtime here, so it logs the script that it would hand to it.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJsBridge";

    public static void evalString(String script) {
        Log.i(TAG, "evalString: " + script);
    }
}
