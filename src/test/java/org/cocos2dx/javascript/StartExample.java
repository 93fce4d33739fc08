/*
 * Prints what a game would see on start: first the log lines already written while
 * CustomApplication started, then, streamed as they happen, the log of one rewarded video load and
 * show, interleaved with the listener's own prints. It asserts nothing, so it cannot fail on
 * output.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.velvabex.ad.KrqAdAgent;
import com.velvabex.ad.model.AdParam;
import com.velvabex.ad.model.AdUnion;
import com.velvabex.ad.sdk.KrqRewardedVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The README's start, not a test: Robolectric creates CustomApplication from the manifest, then
 * this plays the game's part with one rewarded video and prints the log and each callback.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        // Lines logged during application start came before the stream was set, so they are
        // replayed here first.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        // From here on each log line goes to standard out as it is written, so it appears in order
        // with the game prints.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The smallest setup: one TT union and one unit id.
        KrqRewardedVideoAd ad = new KrqRewardedVideoAd(activity,
                new ArrayList<>(Collections.singletonList(AdUnion.TT)),
                new ArrayList<>(Collections.singletonList(new AdParam("YOUR_REWARD_VIDEO_ID"))),
                new KrqAdAgent.RewardedVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        System.out.println("game: onError " + code + " " + message);
                    }

                    @Override
                    public void onLoad() {
                        System.out.println("game: onLoad");
                    }

                    @Override
                    public void load(boolean success) {
                        System.out.println("game: load(" + success + ")");
                    }

                    @Override
                    public void show(boolean success) {
                        System.out.println("game: show(" + success + ")");
                    }

                    @Override
                    public void onClose(boolean reward) {
                        System.out.println("game: onClose(" + reward + ")");
                    }
                });
        // load before show, as in RewardedVideoTest, where the same sequence gives onLoad,
        // load(true), onLoad, show(true) and onClose(true).
        ad.load();
        ad.show(1);
    }
}
