/*
 * Gson-mapped base for server messages; it carries only the "id" string, the same values that
 * IdResponse lists for each kind.
 */
package com.cyterix.seventen.videocallingtalks.Model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the server messages: the "id" that names the kind of message.
 */
public class IdModel implements Serializable {

    @SerializedName(value = "id")
    private String id;

    public String getId() {
        return id;
    }
}
