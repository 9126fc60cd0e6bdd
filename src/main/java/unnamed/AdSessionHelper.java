/*
 * Stores the given context once in a final public field; there is no other state or behaviour.
 */
package unnamed;

import android.content.Context;

/**
 * Created by the splash with its own context; holds that context.
 */
public class AdSessionHelper {
    public final Context context;

    public AdSessionHelper(Context context) {
        this.context = context;
    }
}
