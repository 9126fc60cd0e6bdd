/*
 * Checks the privacy policy screen that the splash opens: its three linked texts, the two ways of
 * reaching the exit dialog, and where the accept text leads. The screen is always opened with
 * my_boolean_key set to false. Routing depends on three static config flags in BasicAppController
 * plus a visit count stored in the VISITER_COUNT preferences, and all of these are set before each
 * open.
 */
package com.cyterix.seventen.videocallingtalks.ExtraActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import basic.simple.code.BasicAppController;

import com.cyterix.seventen.videocallingtalks.AppDriver;
import com.cyterix.seventen.videocallingtalks.Ui.Dev_MainAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ultra.live.call.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Before
    public void adsOff() {
        BasicAppController.adsOnOff = "off";
    }

    private static PrivacyPolicyAcitivty open() {
        return AppDriver.start(PrivacyPolicyAcitivty.class, new Intent().putExtra("my_boolean_key", false));
    }

    @Test
    public void policyLinksOpenTheirPagesAndBackOrCloseOfferTheExit() {
        PrivacyPolicyAcitivty screen = open();
        // pages[i] is the page name that the link in ids[i] must end with.
        String[] pages = {"terms-conditions", "privacy-policy", "app-community-guidelines"};
        int[] ids = {R.id.tv_policy1, R.id.tv_policy2, R.id.tv_policy3};
        for (int i = 0; i < 3; i++) {
            TextView text = screen.findViewById(ids[i]);
            // Each text holds a link span; only the first span is clicked, and the view must use
            // LinkMovementMethod for taps to reach it.
            URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
            assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
            // Clicking the span starts an ACTION_VIEW Intent for the page.
            links[0].onClick(text);
            Intent view = AppDriver.nextStarted();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getDataString().endsWith(pages[i] + ".html"));
        }

        // The close icon and Back each create their own exit dialog, which is why the second
        // dialog must differ from the first.
        screen.findViewById(R.id.iv_close).performClick();
        Dialog closeDialog = ShadowDialog.getLatestDialog();
        assertTrue(closeDialog.isShowing());
        assertNotNull(closeDialog.findViewById(R.id.nativeContainerExit));
        screen.onBackPressed();
        Dialog backDialog = ShadowDialog.getLatestDialog();
        assertTrue(backDialog != closeDialog && backDialog.isShowing());
        // Only the exit button of that dialog finishes the screen.
        backDialog.findViewById(R.id.tv_exit).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void acceptRoutesByTheConfigAndTheVisitCounter() {
        // extraScreensFlag, ver1DontShowScreens, ver2ShowAllScreens2ndTime, visit count -> next screen,
        // "show"
        Object[][] cases = {
                {"off", "on", "on", 1, Dev_MainAct.class, false},
                {"on", "on", "on", 1, Dev_MainAct.class, true},
                {"on", "off", "on", 1, VpnConnectActivity.class, true},
                {"on", "off", "on", 0, Dev_MainAct.class, true},
                {"on", "off", "off", 0, VpnConnectActivity.class, true},
        };
        // Trace of the third row: extra screens on, ver1 off, ver2 on and a visit count of 1 lead
        // to VpnConnectActivity; the same flags with a count of 0 go to Dev_MainAct, while ver2
        // off with a count of 0 goes to VpnConnectActivity again. The first row, with extra
        // screens off, is the only one opened with show false.
        for (Object[] c : cases) {
            BasicAppController.extraScreensFlag = (String) c[0];
            BasicAppController.ver1DontShowScreens = (String) c[1];
            BasicAppController.ver2ShowAllScreens2ndTime = (String) c[2];
            // commit writes the count synchronously, so it is stored before the screen opens.
            AppDriver.app().getSharedPreferences("VISITER_COUNT", 0).edit()
                    .putInt("visiter_count", (Integer) c[3]).commit();
            PrivacyPolicyAcitivty screen = open();
            screen.findViewById(R.id.tvText).performClick();
            Intent next = AppDriver.nextStarted();
            assertEquals(((Class<?>) c[4]).getName(), next.getComponent().getClassName());
            // The default !expected makes a missing extra fail the check.
            assertEquals(c[5], next.getBooleanExtra("show", !(Boolean) c[5]));
            // In every row, accepting also finishes the policy screen.
            assertTrue(screen.isFinishing());
        }
    }
}
