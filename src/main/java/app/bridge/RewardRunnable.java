/*
 * Shows the rewarded ad held by AppHelper.adManager and reports its reward under key through
 * RewardListener.
 */
package app.bridge;

class RewardRunnable implements Runnable {
    final String key;

    RewardRunnable(AdManager adManager, String key) {
        this.key = key;
    }

    @Override
    public void run() {
        AppHelper.adManager.rewardedAd.show(AppHelper.activity, new RewardListener(this));
    }

}
