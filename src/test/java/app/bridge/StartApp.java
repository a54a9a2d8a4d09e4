package app.bridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches AppActivity under Robolectric as Android would, opened with a deep link, then
 * calls as the game's scripts do and prints what came back. Run it with mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Opened with a deep link so sendDeepLink has one to answer. The three send calls each add
        // one callback script, printed below in call order.
        TestApp.launch("https://game.example/invite?code=7");
        System.out.println("device id:    " + AppHelper.getDeviceId());
        System.out.println("app version:  " + AppHelper.getAppVersion());
        System.out.println("language:     " + AppHelper.getLanguage2());
        System.out.println("install time: " + AppHelper.getInstallTime());
        FirebaseHelper.sendPushToken("pushToken");
        FirebaseHelper.sendDeepLink("deepLink");
        AppsFlyerHelper.sendAppsFlyerUid("appsFlyerUid");
        for (String script : TestApp.scripts()) {
            System.out.println("to the engine: " + script);
        }
    }
}
