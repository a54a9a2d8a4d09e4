// Stand-in for the Cocos2d-x engine's web view helper: LatestWebView is the web view the engine
// opened last, null until one is opened.
package org.cocos2dx.lib;

import android.webkit.WebView;

public class Cocos2dxWebViewHelper {
    public static WebView LatestWebView = null;
}
