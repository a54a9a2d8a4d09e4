/*
 * Robolectric tests of BillingHandler against the billing library under stubs. They check that an
 * unpaid flow answers cancel, a paid flow answers PurchaseOk with a Base64 purchase token, an
 * unlisted product fails without any flow, and a review request answers its callback.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class BillingHandlerTest {

    @Test
    public void purchaseIsCancelledUnpaidAndConsumedWhenPaid() {
        // Products are kept in a static map, so the product is listed before launch as an in-app
        // ("inapp") product.
        BillingClient.listProduct("gems_100", "inapp");
        TestApp.launch();
        BillingHandler.queryProduct("gems_100");
        // Unpaid flows end USER_CANCELED, which the handler must turn into 'cancel'.
        assertEquals(Collections.singletonList("googlePlayHandler('cancel', undefined)"), TestApp.scripts());

        BillingClient.setPaid(true);
        // The try/finally resets the static paid flag even if the query throws, so later tests
        // start unpaid.
        try {
            BillingHandler.queryProduct("gems_100");
        } finally {
            BillingClient.setPaid(false);
        }
        // One billing flow is expected for each query.
        assertEquals(2, TestApp.logs("BillingClient").stream().filter("launchBillingFlow gems_100"::equals).count());
        Matcher ok = Pattern.compile("googlePlayHandler\\('PurchaseOk', '(.+)', undefined\\)").matcher(TestApp.scripts().get(1));
        assertTrue(TestApp.scripts().get(1), ok.matches());
        // The token is Base64 with NO_WRAP. Decoded, it must be the 36-character UUID-style token
        // that the paid flow created.
        String token = new String(Base64.decode(ok.group(1), Base64.NO_WRAP));
        assertTrue(token, token.matches("[0-9a-f-]{36}"));
    }

    @Test
    public void unlistedProductFailsWithoutFlow() {
        TestApp.launch();
        BillingHandler.queryProduct("no_such_product");
        // A product the store does not return must answer 'failed', and billing must log nothing
        // beyond the connection made at launch.
        assertEquals(Collections.singletonList("googlePlayHandler('failed', undefined)"), TestApp.scripts());
        assertEquals(Collections.singletonList("startConnection"), TestApp.logs("BillingClient"));
    }

    @Test
    public void reviewAnswersTheCallback() {
        TestApp.launch();
        BillingHandler.launchReview("review1");
        assertEquals(Collections.singletonList(TestApp.callback("review1", "[\"null\",false]")), TestApp.scripts());
    }
}
