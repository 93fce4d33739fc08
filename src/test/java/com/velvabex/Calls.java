/*
 * All callbacks write to one shared list as short text, keeping only the code from onError and the
 * flag from the others, so a test can check the order across callback kinds with a single list
 * equality.
 */
package com.velvabex;

import com.velvabex.ad.KrqAdAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the game's listener for every ad wrapper and records each callback in order.
 */
public class Calls implements KrqAdAgent.RewardedVideoAdListener, KrqAdAgent.BannerAdListener,
        KrqAdAgent.InterstitialAdListener, KrqAdAgent.NativeAdListener {
    public final List<String> list = new ArrayList<>();

    @Override
    public void onError(int code, String message) {
        list.add("onError(" + code + ")");
    }

    @Override
    public void onLoad() {
        list.add("onLoad");
    }

    @Override
    public void load(boolean success) {
        list.add("load(" + success + ")");
    }

    @Override
    public void show(boolean success) {
        list.add("show(" + success + ")");
    }

    @Override
    public void onClose(boolean reward) {
        list.add("onClose(" + reward + ")");
    }
}
