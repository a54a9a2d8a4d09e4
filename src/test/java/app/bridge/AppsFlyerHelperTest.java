/*
 * Robolectric tests of the AppsFlyerHelper calls. They read the AppsFlyerLib log and the engine
 * scripts to check the uid callback, the fields of each event and that the customer user id is set
 * only once.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerHelperTest {

    @Test
    public void uidAnswersTheCallback() {
        TestApp.launch();
        AppsFlyerHelper.sendAppsFlyerUid("uid1");
        // The expected uid is asked from the library for the same activity, and the callback data
        // pairs it with true.
        String uid = AppsFlyerLib.getInstance().getAppsFlyerUID(AppHelper.activity);
        assertEquals(Collections.singletonList(TestApp.callback("uid1", "[\"" + uid + "\",true]")), TestApp.scripts());
    }

    @Test
    public void eventsCarryTheirValues() {
        TestApp.launch();
        // Launch already logs AppsFlyer init and start entries, so the event list is cut after
        // that many.
        int initLogs = TestApp.logs("AppsFlyerLib").size();
        for (String type : new String[]{"Register", "Login", "Update", "Logout"}) {
            // Four types go in but only three events come out. Together with the three calls below
            // that makes six, so Logout must log nothing.
            AppsFlyerHelper.logEventByType(type);
        }
        AppsFlyerHelper.logRevenueEvent("level_up", 99);
        AppsFlyerHelper.logCheckout(12, "Gems", "pack_12", "USD");
        AppsFlyerHelper.logPurchase(12, "Gems", "pack_12", "USD");
        List<String> events = TestApp.logs("AppsFlyerLib");
        events = events.subList(initLogs, events.size());
        assertEquals(Arrays.asList("logEvent af_complete_registration {af_registration_method=1}",
                "logEvent af_login {af_long=1}", "logEvent af_update {af_content_id=1}"), events.subList(0, 3));
        assertEquals(6, events.size());
        // No currency is passed to logRevenueEvent, so THB is expected. assertEvent is used here
        // because the map's field order is not fixed.
        TestApp.assertEvent(events.get(3), "logEvent level_up {", "af_revenue=99", "af_currency=THB");
        TestApp.assertEvent(events.get(4), "logEvent af_initiated_checkout {", "af_price=12", "af_revenue=12",
                "af_content_id=pack_12", "af_content_type=Gems", "af_currency=USD", "af_quantity=1");
        TestApp.assertEvent(events.get(5), "logEvent af_purchase {", "af_revenue=12", "af_content_id=pack_12",
                "af_content_type=Gems", "af_currency=USD");
    }

    @Test
    public void userIdIsSetOnce() {
        TestApp.launch();
        AppsFlyerHelper.setUserId("player1");
        // The second id must be ignored. The first one stays stored and only one setCustomerUserId
        // call is logged.
        AppsFlyerHelper.setUserId("player2");
        assertEquals("player1", AppsFlyerProperties.getInstance().getString("AppUserId"));
        assertEquals(1, TestApp.logs("AppsFlyerLib").stream().filter(m -> m.startsWith("setCustomerUserId")).count());
    }
}
