/*
 * Static helpers that screens call on their own views. rateApp tries a market URI, then the web
 * store page, then a toast, taking each step only when the previous one finds no activity. The
 * look helpers change typeface, caps or paint flags in place; the press helpers all go through
 * setPressFeedback, which animates scale and alpha on press and restores both on release or
 * cancel.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyterix.seventen.videocallingtalks.ExtraActivity.StartButtonActivity;

/**
 * Small helpers shared by the screens: the network check, the store page, and the look and press
 * feedback of buttons and texts.
 */
public class AppHelper {
    /**
     * 0.94 shrinks a 100 dp button to 94 dp while it is pressed.
     */
    private static final float PRESSED_SCALE = 0.94f;
    /**
     * Leaves the view at 60 percent opacity while it is pressed.
     */
    private static final float PRESSED_ALPHA = 0.6f;
    private static final long PRESS_ANIMATION_MS = 100;

    public static boolean isConnected(Context context) {
        return StartButtonActivity.isNetworkAvailable(context);
    }

    /**
     * Opens this app's page in the store app, or on the store's web site when no store app is
     * installed.
     */
    public static void rateApp(Context context) {
        String packageName = context.getPackageName();
        try {
            // With no store app installed this throws ActivityNotFoundException, which moves on to
            // the web URL.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, "Supported browser not available!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Bold capitals, dimmed while pressed.
     */
    public static void decorateButton(TextView button) {
        // Passing the current typeface keeps its family and only adds bold.
        button.setTypeface(button.getTypeface(), Typeface.BOLD);
        button.setAllCaps(true);
        applyClickEffect(button);
    }

    /**
     * Switches the text to the medium-weight sans-serif face.
     */
    public static void applyFont(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }

    /**
     * Bold and underlined, so the text reads as a link to tap.
     */
    public static void applyTextEffect(TextView textView) {
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        // OR keeps the other paint flags already set and only adds underline.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Shrinks the view a little while it is pressed.
     */
    public static void applyEffect(View view) {
        setPressFeedback(view, PRESSED_SCALE, 1f);
    }

    /**
     * Dims the view while it is pressed.
     */
    public static void applyClickEffect(View view) {
        setPressFeedback(view, 1f, PRESSED_ALPHA);
    }

    /**
     * Shrinks and dims the view while it is pressed.
     */
    public static void prepareView(View view) {
        setPressFeedback(view, PRESSED_SCALE, PRESSED_ALPHA);
    }

    private static void setPressFeedback(View view, float pressedScale, float pressedAlpha) {
        // setOnTouchListener replaces any listener already on the view, so calling two of the
        // press helpers on one view leaves only the last effect.
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Each new animate() on the same properties cancels the running one, so a
                    // quick release springs back from wherever the shrink had reached.
                    v.animate().scaleX(pressedScale).scaleY(pressedScale).alpha(pressedAlpha)
                            .setDuration(PRESS_ANIMATION_MS).start();
                    break;
                case MotionEvent.ACTION_UP:
                // Cancel is treated like up, so a drag off the view or a parent taking the gesture
                // still restores size and opacity.
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(PRESS_ANIMATION_MS).start();
                    break;
                default:
                    break;
            }
            // Not consuming the event lets the view handle the touch itself, so its click
            // listener still fires.
            return false;
        });
    }
}
