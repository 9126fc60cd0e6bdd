/*
 * Stores the given context once; the field is final, so it cannot be swapped later.
 */
package unnamed;

import android.content.Context;

/**
 * Created by the splash and the home screen with their own context; holds that context.
 */
public class AdLoader {
    public final Context context;

    public AdLoader(Context context) {
        this.context = context;
    }
}
