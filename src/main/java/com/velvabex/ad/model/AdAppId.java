/*
 * Mutable holder for the ad app id string that KrqManager stores and passes to the SDK.
 */
package com.velvabex.ad.model;

public class AdAppId {
    private String adAppId;

    public String getAdAppId() {
        return adAppId;
    }

    public AdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }
}
