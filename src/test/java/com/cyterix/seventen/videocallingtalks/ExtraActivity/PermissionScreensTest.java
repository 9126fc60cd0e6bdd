/*
 * Exercises the two camera-permission screens under Robolectric with ads off. PermissionActivity
 * needs a grant before its start icon moves on, while PermissionPratikActivity moves on to the
 * start screen after any answer. Each request is seen twice: as the ACTION_REQUEST_PERMISSIONS
 * Intent the screen started, and as Robolectric's record of the last request. The test feeds that
 * record's request code back into onRequestPermissionsResult to play the user's answer. Rationale
 * is switched on and off through the shadow package manager, and the setting carries over to the
 * next screen started in the same test.
 */
package com.cyterix.seventen.videocallingtalks.ExtraActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import basic.simple.code.BasicAppController;

import com.cyterix.seventen.videocallingtalks.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ultra.live.call.R;

@RunWith(RobolectricTestRunner.class)
public class PermissionScreensTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    /**
     * A one-element result array that matches the one requested permission.
     */
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED};

    @Before
    public void adsOff() {
        BasicAppController.adsOnOff = "off";
    }

    private static int requestedCode(Activity screen) {
        // A request also starts a system Intent; consuming it here keeps AppDriver.nextStarted
        // aligned for the checks that follow.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, AppDriver.nextStarted().getAction());
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
        // The code is returned rather than assumed, so the answer goes back under whatever code
        // the screen chose.
        return request.requestCode;
    }

    private static void assertOpensStartScreen() {
        Intent next = AppDriver.nextStarted();
        assertEquals(StartButtonActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("show", false));
    }

    @Test
    public void cameraRequestDenialRationaleAndGrantLeadToTheStartScreen() {
        PermissionActivity screen = AppDriver.start(PermissionActivity.class, new Intent().putExtra("show", true));
        screen.findViewById(R.id.imgSetPermission).performClick();
        // While the request is pending, the progress bar is visible.
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        screen.onRequestPermissionsResult(requestedCode(screen), new String[]{CAMERA}, DENIED);
        // A denial brings the set-permission icon back and hides the progress bar.
        assertEquals(View.VISIBLE, screen.setPermissionIcon.getVisibility());
        assertEquals(View.GONE, screen.progressBar.getVisibility());

        // After a denial, the start icon asks again, through the rationale dialog first.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        screen = AppDriver.start(PermissionActivity.class, new Intent().putExtra("show", true));
        screen.findViewById(R.id.imgStart).performClick();
        // With a rationale needed, the start icon starts nothing: it shows an alert dialog first,
        // and only the dialog's positive button makes the request.
        assertNull(AppDriver.nextStarted());
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work queued by the positive click before the request is read.
        shadowOf(Looper.getMainLooper()).idle();
        int code = requestedCode(screen);

        // The grant is recorded on the app as well as passed in the result, so any later
        // permission check by the screen sees it.
        shadowOf(AppDriver.app()).grantPermissions(CAMERA);
        screen.onRequestPermissionsResult(code, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, screen.doneIcon.getVisibility());
        // Only now, with the done icon visible, does the start icon open the start screen.
        screen.findViewById(R.id.imgStart).performClick();
        assertOpensStartScreen();
    }

    @Test
    public void pratikScreenMovesOnAfterAnyAnswer() {
        PermissionPratikActivity screen = AppDriver.start(PermissionPratikActivity.class, new Intent());
        screen.findViewById(R.id.imgSetPermission).performClick();
        // A denial still opens the start screen, after a toast asking for all permissions, and
        // finishes this screen.
        screen.onRequestPermissionsResult(requestedCode(screen), new String[]{CAMERA}, DENIED);
        assertEquals("Please allow all permissions for app to work properly!", ShadowToast.getTextOfLatestToast());
        assertOpensStartScreen();
        assertTrue(screen.isFinishing());

        // Cancel in the explanation dialog gives the icon back.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        screen = AppDriver.start(PermissionPratikActivity.class, new Intent());
        screen.findViewById(R.id.imgSetPermission).performClick();
        // The neutral button cancels the explanation; it must bring the icon back and hide the
        // progress bar.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.setPermissionIcon.getVisibility());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        // Rationale is switched off again so the next screen requests straight away.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);

        screen = AppDriver.start(PermissionPratikActivity.class, new Intent());
        screen.findViewById(R.id.tv_allow_all).performClick();
        int code = requestedCode(screen);
        shadowOf(AppDriver.app()).grantPermissions(CAMERA);
        screen.onRequestPermissionsResult(code, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Still only one toast in the whole test, the denial's, so a grant shows none.
        assertEquals(1, ShadowToast.shownToastCount());
        assertOpensStartScreen();

        // Once the camera is granted, simply opening the screen goes on to the start screen and
        // finishes it.
        screen = AppDriver.start(PermissionPratikActivity.class, new Intent());
        assertOpensStartScreen();
        assertTrue(screen.isFinishing());
    }
}
