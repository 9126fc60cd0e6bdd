/*
 * Round-trips the call signalling models through Gson. A reply parsed into ServerResponse and
 * printed back must give the same JSON tree. The parsed response must also map its response and id
 * strings onto the TypeResponse and IdResponse enums. Comparison is by parsed JsonElement, so key
 * order and whitespace do not matter.
 */
package com.cyterix.seventen.videocallingtalks.Model;

import static org.junit.Assert.assertEquals;

import com.cyterix.seventen.videocallingtalks.Model.response.IdResponse;
import com.cyterix.seventen.videocallingtalks.Model.response.ServerResponse;
import com.cyterix.seventen.videocallingtalks.Model.response.TypeResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;

public class ModelsTest {

    private static ServerResponse response(String json) {
        return new Gson().fromJson(json, ServerResponse.class);
    }

    @Test
    public void modelsWriteJsonUnderTheAnnotatedNames() {
        String candidate = "{\"sdpMid\":\"audio\",\"sdpMLineIndex\":1,\"candidate\":\"c1\"}";
        // The toString of CandidateModel must give JSON with exactly these keys and values.
        assertEquals(JsonParser.parseString(candidate), JsonParser.parseString(new CandidateModel("audio", 1, "c1").toString()));
        String reply = "{\"id\":\"callResponse\",\"response\":\"accepted\",\"message\":\"m\",\"sdpAnswer\":\"v=0\","
                + "\"candidate\":" + candidate + ",\"success\":true,\"from\":\"bob\"}";
        assertEquals(JsonParser.parseString(reply), JsonParser.parseString(response(reply).toString()));
    }

    @Test
    public void responseTypeAndIdAreLookedUp() {
        assertEquals(TypeResponse.ACCEPTED, response("{\"response\":\"accepted\"}").getTypeRes());
        assertEquals(TypeResponse.REJECTED, response("{\"response\":\"rejected\"}").getTypeRes());
        // A response of busy also maps to REJECTED.
        assertEquals(TypeResponse.REJECTED, response("{\"response\":\"busy\"}").getTypeRes());
        for (IdResponse id : IdResponse.values()) {
            // Every enum constant must map back from its own id string.
            assertEquals(id, response("{\"id\":\"" + id.getId() + "\"}").getIdRes());
        }
        // An unrecognised id, or no id at all, gives UNKNOWN rather than null.
        assertEquals(IdResponse.UNKNOWN, response("{\"id\":\"hello\"}").getIdRes());
        assertEquals(IdResponse.UNKNOWN, response("{}").getIdRes());
    }
}
