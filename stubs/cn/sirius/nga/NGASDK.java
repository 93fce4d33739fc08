// Stand-in for the UC ad SDK: a load requests a video and readies a controller for it.
package cn.sirius.nga;

import android.util.Log;

import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;

public class NGASDK {

    public void loadAd(NGAVideoProperties properties) {
        NGAVideoListener listener = properties.getListener();
        Log.i("NGASDK", "loadAd appId=" + properties.getAppId() + ", posId=" + properties.getPosId());
        listener.onRequestAd();
        listener.onReadyAd(new NGAVideoController(listener));
    }
}
