/*
 * Maps the "id" strings of server messages to enum constants; getIdRes scans the constants in
 * declaration order and returns the first exact, case-sensitive match.
 */
package com.cyterix.seventen.videocallingtalks.Model.response;

/**
 * The kinds of server message, by their "id".
 */
public enum IdResponse {

    REGISTER_RESPONSE("registerResponse"),
    CALL_RESPONSE("callResponse"),
    INCOMING_CALL("incomingCall"),
    START_COMMUNICATION("startCommunication"),
    STOP_COMMUNICATION("stopCommunication"),
    ICE_CANDIDATE("iceCandidate"),
    UNKNOWN("unknown");

    private final String id;

    private IdResponse(String id){
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Unknown and missing ids fall back to UNKNOWN.
     */
    public static IdResponse getIdRes(String id){
        for(IdResponse t : IdResponse.values()){
            // Calling equals on the constant's id rather than on the argument lets a null id fall
            // through to UNKNOWN; "callresponse" also gives UNKNOWN, since case must match.
            if(t.getId().equals(id)){
                return t;
            }
        }
        return UNKNOWN;
    }
}
