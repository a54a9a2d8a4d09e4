// Stand-in for the Cocos2d-x engine's helper: the writable path is the running activity's files folder.
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    public static String getWritablePath() {
        return Cocos2dxActivity.getContext().getFilesDir().getAbsolutePath();
    }
}
