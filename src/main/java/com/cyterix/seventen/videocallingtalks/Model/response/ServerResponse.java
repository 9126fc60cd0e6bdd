/*
 * Gson-mapped server reply carrying a response word, message, sdp answer, candidate, success flag
 * and sender, plus an id inherited from IdModel. getTypeRes and getIdRes turn the raw response and
 * id strings into enum values. Fields missing from the JSON stay null, or false for success.
 */
package com.cyterix.seventen.videocallingtalks.Model.response;

import com.cyterix.seventen.videocallingtalks.Model.CandidateModel;
import com.cyterix.seventen.videocallingtalks.Model.IdModel;

import java.io.Serializable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ServerResponse extends IdModel implements Serializable{

    @SerializedName(value="response")
    private String response;
    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "sdpAnswer")
    private String sdpAnswer;
    @SerializedName(value = "candidate")
    private CandidateModel candidate;
    @SerializedName(value = "success")
    private boolean success;
    @SerializedName(value = "from")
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
     * The lookup calls equals on the response text, so a null response throws
     * NullPointerException, while any unmatched word, such as "busy", yields REJECTED.
     */
    public TypeResponse getTypeRes(){
        return TypeResponse.getType(getResponse());
    }

    public IdResponse getIdRes(){
        return IdResponse.getIdRes(getId());
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
