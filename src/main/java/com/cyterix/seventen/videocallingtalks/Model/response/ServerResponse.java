package com.cyterix.seventen.videocallingtalks.Model.response;

import com.cyterix.seventen.videocallingtalks.Model.CandidateModel;
import com.cyterix.seventen.videocallingtalks.Model.IdModel;

import java.io.Serializable;

import unnamed.JsonField;
import unnamed.JsonHelper;

/**
 * The id read by getIdRes comes from IdModel; this class adds only the reply fields.
 */
public class ServerResponse extends IdModel implements Serializable{

    @JsonField(value="response")
    private String response;
    @JsonField(value = "message")
    private String message;
    @JsonField(value = "sdpAnswer")
    private String sdpAnswer;
    @JsonField(value = "candidate")
    private CandidateModel candidate;
    @JsonField(value = "success")
    private boolean success;
    @JsonField(value = "from")
    private String from;

    public String getFrom() {
        return from;
    }

    public CandidateModel getCandidate() {
        return candidate;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getSdpAnswer() {
        return sdpAnswer;
    }

    /**
     * Anything but "accepted" becomes REJECTED, and a null response throws inside
     * TypeResponse.getType.
     */
    public TypeResponse getTypeRes(){
        return TypeResponse.getType(getResponse());
    }

    public IdResponse getIdRes(){
        return IdResponse.getIdRes(getId());
    }

    @Override
    public String toString() {
        return new JsonHelper().toJson(this);
    }

}
