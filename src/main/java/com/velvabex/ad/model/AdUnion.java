package com.velvabex.ad.model;

/**
 * Ad unions, each with the type number the game uses; CPM stands for any source.
 */
public enum AdUnion {
    CPM(0),
    TT(1);

    private final int type;

    AdUnion(int type) {
        this.type = type;
    }

    /**
     * The union with this type number, or null for an unknown number.
     */
    public static AdUnion getType(int type) {
        for (AdUnion union : values()) {
            if (union.type == type) {
                return union;
            }
        }
        return null;
    }
}
