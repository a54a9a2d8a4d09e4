package app.bridge;

import com.google.android.gms.ads.h0.b_2;
import com.google.android.gms.ads.p;

class RewardListener implements p {
    final RewardRunnable runnable;

    RewardListener(RewardRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void a(b_2 rewardItem) {
        int rewardAmount = rewardItem.b();
        String rewardType = rewardItem.a();
        String str = "The user earned the reward." + rewardAmount + " rewardType:" + rewardType;
        if (runnable.key != null) {
            JsBridge.sendCallback(runnable.key, rewardAmount, false);
        }

    }
}
