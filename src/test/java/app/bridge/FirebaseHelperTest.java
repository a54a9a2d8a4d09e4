/*
 * Robolectric tests of FirebaseHelper. They check that each analytics call logs the expected event
 * and fields, and that the push token and deep link callbacks carry the fetched token or the
 * opening link. The deep link is expected as escaped JSON inside a single-quoted script, or
 * ["null",false] when there is none.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseHelperTest {

    @Test
    public void eventsReachAnalytics() {
        TestApp.launch();
        FirebaseHelper.logSignUp("email");
        FirebaseHelper.logLogin("guest");
        // Whole-number values are expected as doubles, for example 5 becomes value=5.0.
        FirebaseHelper.logVirtualPurchase("gold", 5);
        FirebaseHelper.logSpendVirtualCurrency("gems", 3, "sword");
        // This one call must log two events, purchase and then earn_virtual_currency. That is why
        // five calls give six entries.
        FirebaseHelper.logEarnVirtualCurrency("coins", 7);
        List<String> events = TestApp.logs("FirebaseAnalytics");
        assertEquals(6, events.size());
        assertEquals("sign_up Bundle[{method=email}]", events.get(0));
        assertEquals("login Bundle[{method=guest}]", events.get(1));
        TestApp.assertEvent(events.get(2), "purchase ", "value=5.0", "virtual_currency_name=gold");
        TestApp.assertEvent(events.get(3), "spend_virtual_currency ", "value=3.0", "virtual_currency_name=gems", "item_name=sword");
        TestApp.assertEvent(events.get(4), "purchase ", "value=7.0", "virtual_currency_name=coins");
        TestApp.assertEvent(events.get(5), "earn_virtual_currency ", "value=7.0", "virtual_currency_name=coins");
    }

    @Test
    public void pushTokenAnswersTheFetchedToken() {
        // Cleared before launch so the token seen afterwards has to come from this launch's init.
        FirebaseHelper.pushToken = null;
        TestApp.launch();
        FirebaseHelper.sendPushToken("push1");
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(Collections.singletonList(TestApp.callback("push1", "[\"" + token + "\",true]")), TestApp.scripts());
    }

    @Test
    public void deepLinkAnswersTheOpeningLinkOrNull() {
        // Cleared so that the first launch, which has no link, must answer ["null",false].
        FirebaseHelper.deepLink = null;
        TestApp.launch();
        FirebaseHelper.sendDeepLink("link1");

        // The link is expected with each slash JSON-escaped as \/ and that backslash escaped again
        // inside the script string.
        TestApp.launch("https://game.example/invite?code=7");
        FirebaseHelper.sendDeepLink("link2");

        // An apostrophe has to be escaped as \' so it does not end the single-quoted script string
        // early.
        TestApp.launch("https://game.example/invite?from=O'Neil");
        FirebaseHelper.sendDeepLink("link3");
        assertEquals(Arrays.asList(TestApp.callback("link1", "[\"null\",false]"),
                TestApp.callback("link2", "[\"https:\\\\/\\\\/game.example\\\\/invite?code=7\",true]"),
                TestApp.callback("link3", "[\"https:\\\\/\\\\/game.example\\\\/invite?from=O\\'Neil\",true]")), TestApp.scripts());
    }
}
