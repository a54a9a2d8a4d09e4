/*
 * Process-wide singleton that reads a <meta-data> value declared for the activity the engine
 * currently holds as its context.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ManageAcation {
    private static final ManageAcation instance = new ManageAcation();

    public static ManageAcation getInstance() {
        return instance;
    }

    // The running activity's <meta-data> value for name, or null when it has none.
    public String getMetaActivity(String name) {
        // The cast assumes the engine's context is an Activity. Any other context type throws
        // ClassCastException here instead of returning null.
        Activity activity = (Activity) Cocos2dxActivity.getContext();
        try {
            // Without GET_META_DATA the returned ActivityInfo leaves metaData unfilled.
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(),
                    PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure returns null, the same as a missing key, so callers cannot tell the
            // two apart.
            e.printStackTrace();
            return null;
        }
    }
}
