/*
 * Robolectric tests of AppHelper's static bridge calls after a real AppActivity launch. Together
 * they check what init sets up, the clipboard round trip, the device id fallback, the package and
 * locale info, battery broadcasts, alert callbacks, orientation words and web view zoom. Several
 * tests post work to the main looper and idle it before asserting. Static fields such as
 * Cocos2dxWebViewHelper.LatestWebView are reset so they do not leak between tests.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxWebViewHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    @Test
    public void startRunsInit() {
        AppHelper.adManager = new AdManager();
        // Launch runs AppActivity.onCreate, which calls AppHelper.init. Every assertion below is
        // something that one init call must have done.
        AppActivity activity = TestApp.launch();

        assertSame(activity, AppHelper.activity);
        assertNotNull(AppHelper.clipboardManager);
        assertEquals(Collections.singletonList("startConnection"), TestApp.logs("BillingClient"));
        assertEquals(Collections.singletonList("requestReviewFlow"), TestApp.logs("ReviewManager"));
        assertNotNull(FirebaseHelper.pushToken);
        assertNotNull(FirebaseHelper.analytics);
        // AppsFlyer must be initialised and then started, in that order, with the same dev key.
        assertEquals(Arrays.asList("init YOUR_APPSFLYER_DEV_KEY", "start YOUR_APPSFLYER_DEV_KEY"), TestApp.logs("AppsFlyerLib"));
        // MobileAds initialize is expected exactly once, after this explicit call.
        AppHelper.adManager.initialize();
        assertEquals(Collections.singletonList("initialize"), TestApp.logs("MobileAds"));
    }

    @Test
    public void clipboardGivesTheTextBack() {
        TestApp.launch();
        AppHelper.setClipboardText("copied text");
        assertEquals("copied text", AppHelper.getClipboardText());
    }

    @Test
    public void deviceIdIsAndroidIdElseAStoredUuid() throws Exception {
        AppActivity activity = TestApp.launch();
        // When Settings.Secure holds a non-empty ANDROID_ID, that value is returned unchanged.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", AppHelper.getDeviceId());

        // With an empty ANDROID_ID, the id must fall back to 32 lowercase hex characters. It must
        // be written to .gmutuuid in the files directory and returned again on the next call
        // instead of being regenerated.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        String id = AppHelper.getDeviceId();
        assertTrue(id, id.matches("[0-9a-f]{32}"));
        assertEquals(id, new String(Files.readAllBytes(new File(activity.getFilesDir(), ".gmutuuid").toPath()), "UTF-8"));
        assertEquals(id, AppHelper.getDeviceId());
    }

    @Test
    public void appInfoComesFromThePackageManagerAndLocale() {
        TestApp.launch();
        // Expects the exact version string for this test build's package.
        assertEquals("1.0.0-1", AppHelper.getAppVersion());
        // The install time must be digits only, with no sign, separator or decimal point.
        assertTrue(AppHelper.getInstallTime().matches("\\d+"));
        // Only the language part of the default locale is expected, for example "en" for en-US.
        assertEquals(Locale.getDefault().getLanguage(), AppHelper.getLanguage2());
    }

    @Test
    public void batteryBroadcastSetsLevelAndStatus() {
        AppActivity activity = TestApp.launch();
        int[] statuses = {BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_STATUS_NOT_CHARGING,
                BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_STATUS_UNKNOWN};
        String[] expected = {"Charging", "Unplugged", "Full", "UnKnow"};
        // With a scale of 200, the expected percentage is level * 100 / 200 in integer division.
        // For example, i = 1 gives level 31 and 3100 / 200 = 15, which equals (30 + 1) / 2.
        for (int i = 0; i < statuses.length; i++) {
            activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_LEVEL, 30 + i).putExtra(BatteryManager.EXTRA_SCALE, 200)
                    .putExtra(BatteryManager.EXTRA_STATUS, statuses[i]));
            // The battery receiver runs on the main looper, so it has to be idled before the
            // fields are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected[i], AppHelper.batteryStatus);
            assertEquals((30 + i) / 2, AppHelper.batteryLevel);
        }
    }

    @Test
    public void alertButtonsAnswerTheCallback() {
        TestApp.launch();
        // The dialog is expected to be built on the main looper, which is why the looper is idled
        // before the latest dialog is fetched.
        AppHelper.showAlert("Title", "Message", "Cancel", "OK", "alert1");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The neutral button carries the cancel text and answers "cancel", and the positive button
        // answers "ok". Both answers must arrive, in click order.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(TestApp.callback("alert1", "[\"cancel\"]"), TestApp.callback("alert1", "[\"ok\"]")),
                TestApp.scripts());

        // With an empty callback id, a click must send no script, so the count stays at 2.
        AppHelper.showAlert("Title", "Message", "Cancel", "OK", "");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, TestApp.scripts().size());
    }

    @Test
    public void orientationFollowsTheWord() {
        AppActivity activity = TestApp.launch();
        AppHelper.setOrientation("portrait");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        AppHelper.setOrientation("landscape");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // "all" lets the sensor choose. The unknown word "upside-down" below must fall back to the
        // same SENSOR value.
        AppHelper.setOrientation("all");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
        AppHelper.setOrientation("upside-down");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
    }

    @Test
    public void webViewZoomFollowsCallsAndConfiguration() {
        // The controller is kept so that a configuration change can be driven through AppActivity
        // later in the test.
        ActivityController<AppActivity> controller = TestApp.launch(null);
        Cocos2dxWebViewHelper.LatestWebView = null;
        // With no latest web view, setWebViewZoom must simply do nothing, not throw.
        AppHelper.setWebViewZoom(true);

        WebView webView = new WebView(controller.get());
        Cocos2dxWebViewHelper.LatestWebView = webView;
        try {
            WebSettings settings = webView.getSettings();
            // Turning zoom off must still leave JavaScript enabled and clear all four zoom and
            // viewport settings.
            AppHelper.setWebViewZoom(false);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(settings.getJavaScriptEnabled());
            assertFalse(settings.supportZoom());
            assertFalse(settings.getBuiltInZoomControls());
            assertFalse(settings.getUseWideViewPort());
            assertFalse(settings.getLoadWithOverviewMode());

            Configuration portrait = new Configuration(controller.get().getResources().getConfiguration());
            portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
            // The change goes through AppActivity.onConfigurationChanged to AppHelper. In
            // portrait, all four settings are expected to turn back on, overriding the earlier
            // false.
            controller.configurationChange(portrait);
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(controller.get(), AppHelper.activity);
            assertTrue(settings.supportZoom());
            assertTrue(settings.getBuiltInZoomControls());
            assertTrue(settings.getUseWideViewPort());
            assertTrue(settings.getLoadWithOverviewMode());
        } finally {
            // Clears the static reference so no later test sees this web view.
            Cocos2dxWebViewHelper.LatestWebView = null;
        }
    }
}
