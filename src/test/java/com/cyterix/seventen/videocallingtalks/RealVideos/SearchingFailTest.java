/*
 * Checks the searching screen's delayed failure dialog under Robolectric's paused main looper. A
 * screen left by Back, or destroyed before the delay ends, must never show the dialog. A screen
 * left alone must show it after somewhere between four and ten seconds. Looper time is advanced by
 * hand, so the delays are measured exactly.
 */
package com.cyterix.seventen.videocallingtalks.RealVideos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.cyterix.seventen.videocallingtalks.AppDriver;
import com.cyterix.seventen.videocallingtalks.ExtraActivity.SearchingFailActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ultra.live.call.R;

@RunWith(RobolectricTestRunner.class)
public class SearchingFailTest {

    @Test
    public void failDialogComesAfterFourToTenSecondsUnlessBackLeftBefore() {
        SearchingFailActivity left = AppDriver.start(SearchingFailActivity.class, new Intent());
        left.onBackPressed();
        assertTrue(left.isFinishing());
        // Ten seconds covers the longest delay, so no dialog means nothing was shown once the
        // screen had left.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(ShadowDialog.getLatestDialog());
        // Destroying the screen through the lifecycle, rather than with Back, must also keep the
        // dialog from appearing.
        Robolectric.buildActivity(SearchingFailActivity.class).setup().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(ShadowDialog.getLatestDialog());

        SearchingFailActivity screen = AppDriver.start(SearchingFailActivity.class, new Intent());
        // At 3900 ms nothing is shown; by 10000 ms in total the dialog must be up.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(6100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is not cancelable, so only its rell view closes it, and that click also
        // finishes the screen.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.rell).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
    }
}
