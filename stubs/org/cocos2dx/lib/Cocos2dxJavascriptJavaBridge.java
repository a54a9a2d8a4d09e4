// Stand-in for the Cocos2d-x engine's script bridge: the engine would evaluate the script in the
// game; the stand-in logs it under its class's name.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
