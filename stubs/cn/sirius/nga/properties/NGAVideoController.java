// Stand-in for the UC ad SDK's readied video: showAd shows, completes and closes it, once.
package cn.sirius.nga.properties;

public class NGAVideoController implements NGAdController {
    private final NGAVideoListener listener;
    private boolean cached = true;

    public NGAVideoController(NGAVideoListener listener) {
        this.listener = listener;
    }

    public boolean hasCacheAd() {
        return cached;
    }

    public void showAd() {
        if (!cached) {
            listener.onErrorAd(-1, "no cached ad");
            return;
        }
        cached = false;
        listener.onShowAd();
        listener.onCompletedAd();
        listener.onCloseAd();
    }

    @Override
    public void destroyAd() {
        cached = false;
    }
}
