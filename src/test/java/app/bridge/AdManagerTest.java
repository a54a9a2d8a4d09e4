/*
 * Robolectric tests that drive AdManager through its static loadAd and showAd pair for each ad
 * type. They check the engine scripts and the shown-ad logs to confirm that a loaded ad is used up
 * by its first show. An empty unit id or an unknown type must produce nothing, while initialize
 * must still reach MobileAds.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Before
    public void launch() {
        // A new AdManager is set before launch so that an ad loaded in an earlier test cannot
        // carry over into this one. The launch then runs AppHelper.init through
        // AppActivity.onCreate.
        AppHelper.adManager = new AdManager();
        TestApp.launch();
    }

    /**
     * Counts the log entries tagged with the ad class's full name. The tests treat each entry as
     * one ad shown.
     */
    private static int shown(Class<?> adClass) {
        return TestApp.logs(adClass.getName()).size();
    }

    @Test
    public void rewardedAdRewardsTheKeyOnce() {
        AdManager.loadAd("AdRequest", "rewarded-unit");
        AdManager.showAd("AdRequest", "reward1");
        // The second show finds no loaded ad, so only reward1 is answered, with the data
        // [10,false].
        AdManager.showAd("AdRequest", "reward2");
        assertEquals(Collections.singletonList(TestApp.callback("reward1", "[10,false]")), TestApp.scripts());
    }

    @Test
    public void interstitialIsShownOnce() {
        AdManager.loadAd("InterstitialAd", "interstitial-unit");
        // A null key is passed because these tests check only that the ad was shown, not any
        // callback.
        AdManager.showAd("InterstitialAd", null);
        AdManager.showAd("InterstitialAd", null);
        assertEquals(1, shown(InterstitialAd.class));
    }

    @Test
    public void rewardedInterstitialRewardsTheKey() {
        AdManager.loadAd("RewardedInterstitialAd", "rewarded-interstitial-unit");
        AdManager.showAd("RewardedInterstitialAd", "reward3");
        AdManager.showAd("RewardedInterstitialAd", "reward4");
        assertEquals(Collections.singletonList(TestApp.callback("reward3", "[10,false]")), TestApp.scripts());
    }

    @Test
    public void appOpenAdIsShownOnce() {
        AdManager.loadAd("AppOpenAd", "app-open-unit");
        AdManager.showAd("AppOpenAd", null);
        AdManager.showAd("AppOpenAd", null);
        assertEquals(1, shown(AppOpenAd.class));
    }

    @Test
    public void failedLoadsAndUnknownTypesShowNothing() {
        // Each type is loaded with an empty unit id, which must behave like a failed load, so the
        // show that follows must neither show an ad nor answer reward5.
        for (String type : new String[]{"AdRequest", "InterstitialAd", "RewardedInterstitialAd", "AppOpenAd"}) {
            AdManager.loadAd(type, "");
            AdManager.showAd(type, "reward5");
        }
        // BannerAd is a type that showAd must ignore.
        AdManager.loadAd("BannerAd", "banner-unit");
        AdManager.showAd("BannerAd", "reward6");
        assertTrue(TestApp.scripts().isEmpty());
        assertEquals(0, shown(InterstitialAd.class) + shown(AppOpenAd.class));

        // Even after the failed loads, one explicit initialize call must log exactly one MobileAds
        // initialize.
        AppHelper.adManager.initialize();
        assertEquals(Collections.singletonList("initialize"), TestApp.logs("MobileAds"));
    }
}
