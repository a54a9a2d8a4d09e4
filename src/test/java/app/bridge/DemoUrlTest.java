/*
 * Tests AppHelper.getDemoUrl against the local GameWebServer and without it, and tests parseToken
 * on a small JSON reply.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import webserver.GameWebServer;

@RunWith(RobolectricTestRunner.class)
public class DemoUrlTest {

    @Test
    public void demoUrlAsksTheServer() throws Exception {
        GameWebServer server = GameWebServer.start();
        try {
            String url = AppHelper.getDemoUrl("42");
            // The URL is expected to carry the language, the given id and a 36-character x value
            // taken from the server's answer.
            assertTrue(url, url.matches("https://api\\.example/game/play\\?lang=en-US&id=42&x=[0-9a-f-]{36}"));
        } finally {
            server.stop();
        }
        // The server must see the demo request first and then a POST with action=2.
        assertEquals(Arrays.asList("demo lang=en-US&id=42", "POST action=2"), TestApp.logs("GameWebServer"));
    }

    @Test
    public void demoUrlWithoutTheServerIsWebNull() {
        // When no server is running, the exact string "web null" is expected instead of an
        // exception.
        assertEquals("web null", AppHelper.getDemoUrl("42"));
    }

    @Test
    public void parseTokenDropsTheQuoteAndLastFourCharacters() {
        // In this input, the value tok-123 is followed by the four characters "}]}, which are cut
        // off together with the opening quote.
        assertEquals("tok-123", AppHelper.parseToken("{\"data\":[{\"x\":\"tok-123\"}]}"));
    }
}
