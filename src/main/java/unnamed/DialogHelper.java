/*
 * DialogBuilder only creates the AlertDialog; the caller must call show() on it, and its OK button
 * just dismisses it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Ready-made dialogs.
 */
public class DialogHelper {

    /**
     * Builds the dialog that tells the user there is no internet connection.
     */
    public static class DialogBuilder {
        private final Context context;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public AlertDialog build() {
            // The texts are fixed English strings rather than resources, so they are never
            // translated.
            return new AlertDialog.Builder(context)
                    .setTitle("No Internet Connection")
                    .setMessage("Please check your internet connection and try again.")
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .create();
        }
    }
}
