// Stand-in for the UC ad SDK's handle on a readied ad.
package cn.sirius.nga.properties;

public interface NGAdController {
    void destroyAd();
}
