package com.velvabex.ad.model;

/**
 * One ad unit handed to a Krq*Ad wrapper.
 */
public class AdParam {
    private String adUnitId;

    public AdParam(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
