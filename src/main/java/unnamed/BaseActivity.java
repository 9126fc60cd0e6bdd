package unnamed;

import android.app.Activity;

/**
 * Common base of every screen. The screens use only what android.app.Activity already offers, so
 * this class adds nothing of its own.
 */
public class BaseActivity extends Activity {
}
