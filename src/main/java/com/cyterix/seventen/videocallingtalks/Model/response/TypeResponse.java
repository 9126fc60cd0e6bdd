/*
 * Maps the server's response word to ACCEPTED or REJECTED by exact, case-sensitive comparison with
 * each constant's text.
 */
package com.cyterix.seventen.videocallingtalks.Model.response;

public enum  TypeResponse {

    ACCEPTED("accepted"),
    REJECTED("rejected");

    private final String id;

    private TypeResponse(String id){
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public static TypeResponse getType(String id){
        for(TypeResponse t : TypeResponse.values()){
            if(id.equals(t.getId())){
                return t;
            }
        }
        // Any text without an exact match, such as "Accepted", falls back to REJECTED.
        return REJECTED;
    }
}
