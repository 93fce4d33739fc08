/*
 * Lets callers ask any ad source for its ad format and union.
 */
package com.velvabex.ad.proxy;

import com.velvabex.ad.model.AdType;
import com.velvabex.ad.model.AdUnion;

public interface AdSdk {
    public AdType getAdType();
    public AdUnion getUnionType();
}
