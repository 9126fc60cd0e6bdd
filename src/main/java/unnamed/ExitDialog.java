/*
 * Window setup happens in the constructor, before the screens set any content;
 * requestWindowFeature has to come before setContentView, or Android throws.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Dialog that holds the exit layout. The screens set the layout and wire its exit button; Back or
 * a tap outside closes it.
 */
public class ExitDialog extends Dialog {

    public ExitDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets the exit layout's own background show instead of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
    }
}
