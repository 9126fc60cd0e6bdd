/*
 * Immutable row of the country grid; all three values are fixed at construction and only read back
 * through the getters.
 */
package com.cyterix.seventen.videocallingtalks.Model;

/**
 * One country of the country grid: its display name, its short code and its flag drawable.
 */
public class VpnModel {
    private final String name;
    private final String code;
    /**
     * A drawable resource id, not an image; hand it to an image view to show the flag.
     */
    private final int flagRes;

    public VpnModel(String name, String code, int flagRes) {
        this.name = name;
        this.code = code;
        this.flagRes = flagRes;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getFlagRes() {
        return flagRes;
    }
}
