// Stand-in for the UC ad SDK's video request.
package cn.sirius.nga.properties;

import android.app.Activity;

/**
 * Holds the app id, position id and listener; ignores the activity.
 */
public class NGAVideoProperties {
    private final String appId;
    private final String posId;
    private NGAVideoListener listener;

    public NGAVideoProperties(Activity activity, String appId, String posId) {
        this.appId = appId;
        this.posId = posId;
    }

    public void setListener(NGAVideoListener listener) {
        this.listener = listener;
    }

    public NGAVideoListener getListener() {
        return listener;
    }

    public String getAppId() {
        return appId;
    }

    public String getPosId() {
        return posId;
    }
}
