// Stand-in for the UC ad SDK's video callbacks.
package cn.sirius.nga.properties;

public interface NGAVideoListener {
    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T controller);

    void onShowAd();

    void onCompletedAd();

    void onClickAd();

    void onCloseAd();

    void onErrorAd(int errCode, String errMsg);
}
