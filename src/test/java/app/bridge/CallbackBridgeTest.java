/*
 * Checks that CallbackBridge.invokeFromJson calls a registered function by number and answers
 * through ThirdParty.callback with the same id. It also checks that an unknown function number
 * answers null and that broken JSON sends nothing.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CallbackBridgeTest {

    @Test
    public void invokeFromJsonAnswersWithTheResult() {
        TestApp.launch();
        CallbackBridge.registerFunction(7, new CallbackBridge.Function1<Object, Object>() {
            @Override
            public Object apply(Object name) {
                return "hello " + name;
            }
        });
        // Function 7 gets the single data item "Ann", and its result "hello Ann" is sent back as
        // the one data element. The numeric id 3 stays unquoted in the reply, unlike the string
        // ids built by TestApp.callback.
        CallbackBridge.invokeFromJson("{\"id\":3,\"fn\":7,\"data\":[\"Ann\"]}");
        // No function is registered under 99, so the reply carries [null] instead of being
        // skipped.
        CallbackBridge.invokeFromJson("{\"id\":4,\"fn\":99,\"data\":[]}");
        // Truncated JSON must produce no script at all.
        CallbackBridge.invokeFromJson("{\"id\":5,");
        assertEquals(Arrays.asList(
                "ThirdParty.callback('{\"data\":[\"hello Ann\"],\"id\":3}', undefined)",
                "ThirdParty.callback('{\"data\":[null],\"id\":4}', undefined)"), TestApp.scripts());
    }
}
