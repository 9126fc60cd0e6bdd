package com.cyterix.seventen.videocallingtalks.Model;

import java.io.Serializable;

import unnamed.JsonField;
import unnamed.JsonHelper;

public class CandidateModel implements Serializable {

    @JsonField(value = "sdpMid")
    private final String sdpMid;
    @JsonField(value = "sdpMLineIndex")
    private final int sdpMLineIndex;
    /**
     * The JSON key is "candidate" while the field is sdp, so renaming the field leaves the wire
     * format unchanged.
     */
    @JsonField(value = "candidate")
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

    /**
     * All three fields are final, so a candidate cannot change after it is built.
     */
    public CandidateModel(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }

    @Override
    public String toString() {
        return new JsonHelper().toJson(this);
    }
}
