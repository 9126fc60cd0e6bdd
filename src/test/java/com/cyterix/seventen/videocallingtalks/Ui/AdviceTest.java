/*
 * Checks that each of the eight advice entries on Dev_MainAct starts the advice screen with its
 * page number as the counter extra. The screen must show that page's title and text, and its link
 * to the next page must swap the page in place without starting anything. Resource ids are looked
 * up by name so the pages can be looped over as numbers.
 */
package com.cyterix.seventen.videocallingtalks.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyterix.seventen.videocallingtalks.AppDriver;

import basic.simple.code.BasicAppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ultra.live.call.R;

/** The eight advice entries of the home screen and the links between the advice pages. */
@RunWith(RobolectricTestRunner.class)
public class AdviceTest {

    private static int id(String name, String type) {
        return AppDriver.app().getResources().getIdentifier(name, type, AppDriver.app().getPackageName());
    }

    /** Page 1..8 is linked from rl_7..rl_14, on the home screen and on the advice screen. */
    private static View link(Activity screen, int page) {
        // Page 1 maps to rl_7 and page 8 to rl_14.
        return screen.findViewById(id("rl_" + (page + 6), "id"));
    }

    private static void assertPage(Activity advice, int page) {
        assertEquals(advice.getString(id("title_" + page, "string")),
                ((TextView) advice.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(advice.getString(id("advice_" + page, "string")),
                ((TextView) advice.findViewById(R.id.tv_description)).getText().toString());
        // The current page's own link is hidden.
        assertEquals(View.GONE, link(advice, page).getVisibility());
    }

    @Test
    public void eachEntryOpensItsPageAndTheLinksSwapThePageInPlace() {
        // Ads off and the camera granted so that the home screen asks for nothing.
        BasicAppController.adsOnOff = "off";
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        Dev_MainAct main = AppDriver.start(Dev_MainAct.class, new Intent());
        for (int page = 1; page <= 8; page++) {
            link(main, page).performClick();
            Intent intent = AppDriver.nextStarted();
            assertEquals(page, intent.getIntExtra("counter", 0));
            Activity advice = AppDriver.start(intent);
            assertPage(advice, page);
            // page % 8 + 1 wraps around: page 3 links to 4, page 8 back to 1.
            int next = page % 8 + 1;
            assertEquals(View.VISIBLE, link(advice, next).getVisibility());
            link(advice, next).performClick();
            assertPage(advice, next);
            // The swap happens in the same activity, so nothing is started.
            assertNull(AppDriver.nextStarted());
        }
    }
}
