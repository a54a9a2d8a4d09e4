package app.bridge;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.d0.a_2;
import com.google.android.gms.ads.d0.b_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.p;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The static entry points dispatch to the instance in AppHelper.gameHelper. Each field holds at
 * most one loaded ad of its kind. The field is cleared on dismissal or show failure, so a shown ad
 * is not reused.
 */
public class AdManager {
    public com.google.android.gms.ads.h0.c_2 rewardedAd;
    private com.google.android.gms.ads.i0.a_2 rewardedInterstitialAd;
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private com.google.android.gms.ads.z.a_2 appOpenAd = null;
    private a_2 interstitialAd;
    private String tag = "GoogleAdsActivity";

    /**
     * Loading always runs on the UI thread. An unknown adType is ignored without any callback.
     */
    public static void loadAd(final String adType, final String adUnitId) {
        String s = "loadAds===" + adType;
        AppHelper.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (adType) {
                    case "AdRequest":
                        AppHelper.gameHelper.loadRewardedAd(adUnitId);
                        break;
                    case "AppOpenAd":
                        AppHelper.gameHelper.loadAppOpenAd(adUnitId);
                        break;
                    case "InterstitialAd":
                        AppHelper.gameHelper.loadInterstitialAd(adUnitId);
                        break;
                    case "RewardedInterstitialAd":
                        AppHelper.gameHelper.loadRewardedInterstitialAd(adUnitId);
                        break;
                }
            }
        });
    }

    /**
     * This runs on the caller's thread. The rewarded and app-open paths post to the UI thread
     * themselves; the interstitial and rewarded-interstitial paths call the SDK directly.
     */
    public static void showAd(String adType, String adUnit) {

        switch (adType) {
            case "AdRequest":
                AppHelper.gameHelper.showRewardedAd(adUnit);
                break;
            case "AppOpenAd":
                AppHelper.gameHelper.showAppOpenAd();
                break;
            case "InterstitialAd":
                AppHelper.gameHelper.showInterstitialAd();
                break;
            case "RewardedInterstitialAd":
                AppHelper.gameHelper.showRewardedInterstitialAd(adUnit);
                break;
        }
    }

    private void loadRewardedAd(String adUnitId) {
        String s = "loadAdRequest" + adUnitId;
        // Only the rewarded loader skips the request while an ad is still held. The other loaders
        // always request a new ad and overwrite the field when it arrives.
        if (rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            com.google.android.gms.ads.h0.c_2.b(AppHelper.activity, adUnitId,
                    adRequest, new com.google.android.gms.ads.h0.d_2() {
                        @Override
                        public void a(m loadAdError) {
                            loadAdError.toString();
                            rewardedAd = null;
                        }

                        @Override
                        public void b(com.google.android.gms.ads.h0.c_2 rwAd) {
                            rewardedAd = rwAd;
                            // The callbacks go through AppHelper.gameHelper, which is this same
                            // instance when the load comes through loadAd.
                            AppHelper.gameHelper.rewardedAd.c(new l() {
                                @Override
                                public void a() {
                                }

                                @Override
                                public void b() {
                                    // The dismiss and show-failure callbacks both clear the field,
                                    // so the next loadRewardedAd call can request a new ad.
                                    AppHelper.gameHelper.rewardedAd = null;
                                }

                                @Override
                                public void c(com.google.android.gms.ads.a_2 adError) {
                                    AppHelper.gameHelper.rewardedAd = null;
                                }

                                @Override
                                public void d() {
                                }

                                @Override
                                public void e() {
                                }
                            });
                        }
                    });
        }
    }

    private void loadAppOpenAd(String adKey) {
        String s = "loadAppOpenAd: " + adKey;

        AdRequest request = new AdRequest.Builder().build();
        com.google.android.gms.ads.z.a_2.b(AppHelper.activity, adKey,
                request, 1, new com.google.android.gms.ads.z.a_2.a_3() {
                    @Override
                    public void a(m loadAdError) {
                        loadAdError.c();
                    }

                    @Override
                    public void b(com.google.android.gms.ads.z.a_2 ad) {
                        // The field is replaced before the callbacks are attached, so their
                        // clearing applies to the newest ad.
                        appOpenAd = ad;
                        appOpenAd.c(new l() {
                            @Override
                            public void b() {
                                appOpenAd = null;
                            }

                            @Override
                            public void c(com.google.android.gms.ads.a_2 adError) {
                                adError.c();
                                appOpenAd = null;
                            }

                            @Override
                            public void e() {
                            }
                        });
                    }
                });

    }

    private void loadInterstitialAd(String adUnitId) {
        String s = "loadInterstitialAd :" + adUnitId;


        AdRequest adRequest = new AdRequest.Builder().build();

        a_2.b(AppHelper.activity, adUnitId, adRequest,
                new b_2() {
                    @Override
                    public void a(m loadAdError) {
                        String logTag = tag;
                        loadAdError.toString();
                        interstitialAd = null;
                    }

                    @Override
                    public void b(a_2 rwAd) {
                        // The dismiss and show-failure callbacks null this field, so
                        // showInterstitialAd does nothing until a new ad has loaded.
                        interstitialAd = rwAd;
                        String logTag = tag;
                        interstitialAd.c(new l() {
                            @Override
                            public void a() {
                                String logTag = tag;
                            }

                            @Override
                            public void b() {
                                String logTag = tag;
                                interstitialAd = null;
                            }

                            @Override
                            public void c(com.google.android.gms.ads.a_2 adError) {
                                String logTag = tag;
                                interstitialAd = null;
                            }

                            @Override
                            public void d() {
                                String logTag = tag;
                            }

                            @Override
                            public void e() {
                                String logTag = tag;
                            }
                        });
                    }
                });

    }


    private void showRewardedAd(final String key) {
        if (AppHelper.gameHelper.rewardedAd != null) {
            AppHelper.activity.runOnUiThread(new RewardRunnable(this, key));
        }
    }

    private void showInterstitialAd() {
        if (AppHelper.gameHelper.interstitialAd != null) {
            AppHelper.gameHelper.interstitialAd.e(AppHelper.activity);
        }
    }

    private void showRewardedInterstitialAd(final String key) {
        if (AppHelper.gameHelper.rewardedInterstitialAd != null) {
            AppHelper.gameHelper.rewardedInterstitialAd.d(AppHelper.activity, new p() {
                @Override
                public void a(com.google.android.gms.ads.h0.b_2 rewardItem) {
                    int rewardAmount = rewardItem.b();
                    String rewardType = rewardItem.a();
                    String str = "The user earned the reward." + rewardAmount + " rewardType:" + rewardType;
                    if (key != null) {
                        // The reward amount goes back with a false flag, the same as the rewarded
                        // path in RewardListener. The reward type is not sent.
                        JsBridge.sendCallback(key, rewardAmount, false);
                    }

                }
            });

        }
    }

    private void showAppOpenAd() {
        if (AppHelper.gameHelper.appOpenAd != null) {
            AppHelper.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppHelper.gameHelper.appOpenAd.d(AppHelper.activity);
                }
            });
        }
    }

    public void initialize() {
        // getAndSet makes every call after the first, including concurrent ones, return without
        // initialising again.
        if (initialized.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(AppHelper.activity,
                new com.google.android.gms.ads.c0.c_2() {
                    @Override
                    public void a(com.google.android.gms.ads.c0.b_2 initializationStatus) {
                    }
                });
    }


    public void loadRewardedInterstitialAd(String adUnitId) {
        String s = "loadAdRewardedInterstitialAd :" + adUnitId;

        com.google.android.gms.ads.i0.a_2.b(AppHelper.activity, adUnitId,
                new AdRequest.Builder().build(),
                new com.google.android.gms.ads.i0.b_2() {
                    @Override
                    public void a(m loadAdError) {
                        loadAdError.toString();
                        rewardedInterstitialAd = null;
                    }

                    @Override
                    public void b(com.google.android.gms.ads.i0.a_2 adError) {
                        // The loaded ad is stored before its callbacks are attached. Dismissal or
                        // show failure nulls it for the next load.
                        rewardedInterstitialAd = adError;
                        rewardedInterstitialAd.c(new l() {
                            @Override
                            public void a() {
                                String logTag = tag;
                            }

                            @Override
                            public void b() {
                                String logTag = tag;
                                rewardedInterstitialAd = null;
                            }

                            @Override
                            public void c(com.google.android.gms.ads.a_2 adError) {
                                String logTag = tag;
                                rewardedInterstitialAd = null;
                            }

                            @Override
                            public void d() {
                                String logTag = tag;
                            }

                            @Override
                            public void e() {
                                String logTag = tag;
                            }
                        });
                    }
                }
        );
    }
}
