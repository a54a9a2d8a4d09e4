package app.bridge;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.cocos2dx.javascript.AppActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Launches AppActivity as Android would and reads what reached the engine and the stand-ins. */
final class TestApp {
    private TestApp() {
    }

    static ActivityController<AppActivity> launch(String deepLink) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (deepLink != null) {
            intent.setData(Uri.parse(deepLink));
        }
        // setup takes the activity through create, start and resume, so AppHelper.init has run by
        // the time this returns.
        return Robolectric.buildActivity(AppActivity.class, intent).setup();
    }

    static AppActivity launch() {
        return launch(null).get();
    }

    /** What was logged under tag, in order. */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The scripts that reached the engine, in order. */
    static List<String> scripts() {
        // Scripts are read from the log lines the engine bridge writes under this tag.
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    /** Asserts that a logged event starts with start and holds each of values. */
    static void assertEvent(String event, String start, String... values) {
        assertTrue(event, event.startsWith(start));
        for (String value : values) {
            assertTrue(event, event.contains(value));
        }
    }

    /** The script that answers callback id through ThirdParty.callback with the given JSON data, escaped as in the script. */
    static String callback(String id, String data) {
        return "ThirdParty.callback('{\"data\":" + data + ",\"id\":\"" + id + "\"}', undefined)";
    }
}
