/*
 * Adds a fixed ad ID to a JSON request under the key "ms". A failed put is logged, not thrown.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdIdJsonWriter implements AdIdWritable {

    public final String adId;

    public AdIdJsonWriter(String adId) {
        this.adId = adId;
    }

    @Override
    public final void write(Object value) {
        // The value must be a JSONObject; any other type makes this cast throw ClassCastException.
        JSONObject msgRequest = (JSONObject) value;
        try {
            msgRequest.put("ms", this.adId);
        } catch (JSONException e) {
            Logger.error("Failed putting Ad ID.", e);
        }
    }
}
