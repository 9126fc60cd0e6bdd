/*
 * Immutable value holding a media id, a line index and candidate text, built once through the
 * constructor and mapped to JSON keys by Gson.
 */
package com.cyterix.seventen.videocallingtalks.Model;

import java.io.Serializable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CandidateModel implements Serializable {

    @SerializedName(value = "sdpMid")
    private final String sdpMid;
    @SerializedName(value = "sdpMLineIndex")
    private final int sdpMLineIndex;
    /**
     * The JSON key is "candidate", not "sdp", so getSdp returns whatever arrived under
     * "candidate".
     */
    @SerializedName(value = "candidate")
    private final String sdp;

    public String getSdp() {
        return sdp;
    }

    public int getSdpMLineIndex() {
        return sdpMLineIndex;
    }

    public String getSdpMid() {
        return sdpMid;
    }

    public CandidateModel(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call, and its output uses the serialized key names above.
        return new Gson().toJson(this);
    }
}
