/*
 * Loads and shows four kinds of Google Mobile Ads full-screen ads for the script side, chosen by a
 * type string. loadAd posts a load to the UI thread and routes it to one loader. That loader's
 * callback stores the ad and attaches a full-screen callback that empties the field again. showAd
 * routes to a show method that does nothing when the matching field is null. Reward amounts go
 * back to the script through JsBridge.sendCallback under the caller's key. A type string that
 * matches no case is ignored by both dispatchers.
 */
package app.bridge;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The static entry points dispatch to the instance in AppHelper.adManager. Each field holds at
 * most one loaded ad of its kind. The field is cleared on dismissal or show failure, so a shown ad
 * is not reused.
 */
public class AdManager {
    /**
     * RewardRunnable reads this field from another class through AppHelper.adManager, which a
     * private field would not allow.
     */
    public RewardedAd rewardedAd;
    private RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Guards initialize so that MobileAds.initialize runs at most once per instance.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private AppOpenAd appOpenAd = null;
    private InterstitialAd interstitialAd;

    /**
     * The type string picks the ad kind, and "AdRequest" selects a rewarded ad. The load is posted
     * to the UI thread, so this returns before loading starts, and the ad becomes showable only
     * after the SDK's onAdLoaded callback fires.
     */
    public static void loadAd(final String adType, final String adUnitId) {
        AppHelper.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (adType) {
                    case "AdRequest":
                        AppHelper.adManager.loadRewardedAd(adUnitId);
                        break;
                    case "AppOpenAd":
                        AppHelper.adManager.loadAppOpenAd(adUnitId);
                        break;
                    case "InterstitialAd":
                        AppHelper.adManager.loadInterstitialAd(adUnitId);
                        break;
                    case "RewardedInterstitialAd":
                        AppHelper.adManager.loadRewardedInterstitialAd(adUnitId);
                        break;
                }
            }
        });
    }

    /**
     * Unlike loadAd, this dispatches on the calling thread. showRewardedAd and showAppOpenAd post
     * their show to the UI thread themselves, while the interstitial and rewarded interstitial
     * shows call the SDK directly on this thread. adUnit is used only as the callback key for the
     * two rewarded kinds.
     */
    public static void showAd(String adType, String adUnit) {

        switch (adType) {
            case "AdRequest":
                AppHelper.adManager.showRewardedAd(adUnit);
                break;
            case "AppOpenAd":
                AppHelper.adManager.showAppOpenAd();
                break;
            case "InterstitialAd":
                AppHelper.adManager.showInterstitialAd();
                break;
            case "RewardedInterstitialAd":
                AppHelper.adManager.showRewardedInterstitialAd(adUnit);
                break;
        }
    }

    private void loadRewardedAd(String adUnitId) {
        // Skips the request when a rewarded ad is already held, so repeated loads never replace an
        // ad that has not been shown yet. The other three loaders have no such check and overwrite
        // their field whenever a new load completes.
        if (rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(AppHelper.activity, adUnitId,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            loadAdError.toString();
                            // A failed load leaves the field empty, so a later loadAd call
                            // requests again.
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd rwAd) {
                            rewardedAd = rwAd;
                            // The callbacks go through AppHelper.adManager, which is this same
                            // instance when the load comes through loadAd.
                            AppHelper.adManager.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Clearing on dismissal lets showAd skip this ad afterwards
                                    // and lets the next loadAd request a fresh one, since the null
                                    // check in loadRewardedAd would otherwise block it.
                                    AppHelper.adManager.rewardedAd = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    AppHelper.adManager.rewardedAd = null;
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }

                                @Override
                                public void onAdImpression() {
                                }
                            });
                        }
                    });
        }
    }

    private void loadAppOpenAd(String adKey) {

        AdRequest request = new AdRequest.Builder().build();
        // App open ads are requested in portrait orientation only. A failed load does not touch
        // appOpenAd, so an earlier unshown ad stays available.
        AppOpenAd.load(AppHelper.activity, adKey,
                request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        loadAdError.getMessage();
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                appOpenAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                adError.getMessage();
                                appOpenAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                            }
                        });
                    }
                });

    }

    private void loadInterstitialAd(String adUnitId) {


        AdRequest adRequest = new AdRequest.Builder().build();

        // Each completed load replaces interstitialAd, even when an earlier ad was never shown.
        InterstitialAd.load(AppHelper.activity, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        loadAdError.toString();
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }

                            @Override
                            public void onAdImpression() {
                            }
                        });
                    }
                });

    }


    /**
     * The null check runs on the calling thread. The show happens later on the UI thread inside
     * RewardRunnable, which reads the field again through AppHelper.adManager.
     */
    private void showRewardedAd(final String key) {
        if (AppHelper.adManager.rewardedAd != null) {
            AppHelper.activity.runOnUiThread(new RewardRunnable(this, key));
        }
    }

    /**
     * Shows on the calling thread with no reward listener; the field is emptied by the callback
     * attached at load time.
     */
    private void showInterstitialAd() {
        if (AppHelper.adManager.interstitialAd != null) {
            AppHelper.adManager.interstitialAd.show(AppHelper.activity);
        }
    }

    private void showRewardedInterstitialAd(final String key) {
        if (AppHelper.adManager.rewardedInterstitialAd != null) {
            AppHelper.adManager.rewardedInterstitialAd.show(AppHelper.activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    int rewardAmount = rewardItem.getAmount();
                    // With a null key nothing is sent to the script. Otherwise the reward amount,
                    // for example 10, goes out under the key with false as the third argument,
                    // matching what RewardListener sends for rewarded ads.
                    if (key != null) {
                        JsBridge.sendCallback(key, rewardAmount, false);
                    }

                }
            });

        }
    }

    /**
     * The show is posted to the UI thread, and the runnable reads appOpenAd again when it runs
     * rather than reusing the value checked here.
     */
    private void showAppOpenAd() {
        if (AppHelper.adManager.appOpenAd != null) {
            AppHelper.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppHelper.adManager.appOpenAd.show(AppHelper.activity);
                }
            });
        }
    }

    public void initialize() {
        // getAndSet stores true and returns the old value in one atomic step. When two threads
        // call at once, only the one that saw false goes on to MobileAds.initialize.
        if (initialized.getAndSet(true)) {
            return;
        }
        // The completion listener does nothing, and nothing here makes later loads wait for
        // initialization to finish.
        MobileAds.initialize(AppHelper.activity,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
    }


    /**
     * Unlike the other loaders this one is public, and it does not post to the UI thread itself;
     * loadAd's "RewardedInterstitialAd" case reaches it on the UI thread. The field set on success
     * is the one showRewardedInterstitialAd checks.
     */
    public void loadRewardedInterstitialAd(String adUnitId) {

        RewardedInterstitialAd.load(AppHelper.activity, adUnitId,
                new AdRequest.Builder().build(),
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        loadAdError.toString();
                        rewardedInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        rewardedInterstitialAd = ad;
                        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                rewardedInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                rewardedInterstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }

                            @Override
                            public void onAdImpression() {
                            }
                        });
                    }
                }
        );
    }
}
