/*
 * Sends calls from Java into the Cocos JavaScript engine by building script text and evaluating it
 * on the GL thread. sendCallback packs a callback id and its arguments into JSON and hands it to
 * ThirdParty.callback. callFunction turns a function name and arguments into a call expression
 * that evalOnGLThread runs.
 */
package app.bridge;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONObject;

public class JsBridge {


    /**
     * Does nothing for a null or empty id. sendCallback("7", "ok") produces
     * ThirdParty.callback('{"data":["ok"],"id":"7"}', undefined).
     */
    public static void sendCallback(String cb, Object... args) {
        if (cb == null || cb.isEmpty()) {
            return;
        }
        try {
            JSONArray data = new JSONArray();
            for (int i = 0; i < args.length; i++) {
                Object v = args[i];
                data.put(i, v);
            }
            JSONObject json = new JSONObject();
            json.put("data", data);
            json.put("id", cb);
            String cbStr = json.toString();
            JsBridge.callFunction("ThirdParty.callback", cbStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Strings are single-quoted with backslashes and quotes escaped, and other values use
     * toString. Each argument is followed by a comma, which the closing undefined absorbs:
     * callFunction("f", "a'b", 3) builds f('a\'b', 3, undefined).
     */
    public static void callFunction(String evalString, Object... args) {
        if (evalString == null || evalString.isEmpty()) {
            return;
        }
        evalString += "(";
        for (Object i : args) {
            if (i instanceof String) {
                // 字符串， 要加一个 '，并转义其中的 \ 和 '
                evalString += "'" + i.toString().replace("\\", "\\\\").replace("'", "\\'") + "', ";
            } else {
                evalString += i.toString() + ", ";
            }
        }

        evalString += "undefined)";
        evalOnGLThread(evalString);
    }

    /**
     * Needs the Cocos activity as the current context; the script runs later on the GL thread, not
     * on the caller's thread.
     */
    public static void evalOnGLThread(final String script) {
        Cocos2dxActivity activity = getActivity();
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                logScript(script);
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void logScript(final String script) {
        // Logging is disabled.
    }

    private static Cocos2dxActivity getActivity() {
        return (Cocos2dxActivity) Cocos2dxActivity.getContext();
    }


}
