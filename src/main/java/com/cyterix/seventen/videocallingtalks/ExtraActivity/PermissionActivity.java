/*
 * Camera-permission step with two controls. The permission icon starts a request, and the start
 * icon opens StartButtonActivity once permission is known to be granted, or asks again otherwise.
 * requestCameraPermission swaps the icon for a spinner, shows an explanation dialog when Android
 * recommends one, and sends request code 123. onRequestPermissionsResult then records the outcome
 * in permissionGranted and updates the icons. Runtime requests exist only from API 23 (M), so both
 * click paths skip them on older versions.
 */
package com.cyterix.seventen.videocallingtalks.ExtraActivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ultra.live.call.R;

import unnamed.BaseActivity;
import unnamed.InterstitialAdManager;
import unnamed.FacebookNativeAds;

public class PermissionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * doneIcon gets no listener; it only becomes visible once permission is granted.
     */
    public ImageView setPermissionIcon, startIcon, doneIcon;
    public Activity activity;
    public ProgressBar progressBar;
    /**
     * This flag starts false in initViews. It becomes true only when requestCameraPermission finds
     * the camera already allowed or when the result callback reports a grant. The start icon reads
     * it to choose between navigating and requesting again.
     */
    public boolean permissionGranted;

   @Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_permission);

		//initialize adSpace
		//showing interstitial pop up
       if (getIntent().getBooleanExtra("show", false))
           InterstitialAdManager.showAd(this);
       //showing big native ad
       FacebookNativeAds.showNextAd(this, findViewById(R.id.adsContainer));

       // This is stored before initViews and setClickListeners because the permission and dialog
       // calls inside the listeners use it.
       activity = this;
       // initViews must run before setClickListeners; otherwise the view fields are still null and
       // setting listeners throws.
       initViews();
       setClickListeners();
	}

    public final void setClickListeners() {
        setPermissionIcon.setOnClickListener(this);
        startIcon.setOnClickListener(this);
    }

    public void initViews() {
        setPermissionIcon = findViewById(R.id.imgSetPermission);
        doneIcon = findViewById(R.id.imgDonePermission);
        startIcon = findViewById(R.id.imgStart);

        progressBar = findViewById(R.id.progressPermission);

        permissionGranted = false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgSetPermission) {
            // Below API 23 the tap does nothing, and permissionGranted stays false, because camera
            // permission is then granted at install.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                requestCameraPermission();
            }

        } else if (view.getId() == R.id.imgStart) {
            // Example: with the camera already allowed, the first tap finds permissionGranted
            // false and calls requestCameraPermission. That call takes its granted branch and sets
            // the flag, so the second tap opens StartButtonActivity.
            if (permissionGranted) {
                startActivity(new Intent(this, StartButtonActivity.class).putExtra("show", true));
            } else {

                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    requestCameraPermission();
                }

            }
        }
    }


    public void requestCameraPermission() {
        // The spinner replaces the icon while the request is pending. onRequestPermissionsResult,
        // or Cancel in the explanation dialog, hides it again.
        setPermissionIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            // Android returns true here after an earlier denial where the user did not choose to
            // stop being asked, so the explanation comes first.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Camera permission is required to do the task.");
                builder.setTitle("Please grant this permission!");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Request code 123 must match the case handled in
                        // onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.CAMERA},
                                123);
                    }
                });
                // Cancel sends no request, so the icon comes back as after a denial.
                builder.setNeutralButton("Cancel", (dialog, which) -> {
                    setPermissionIcon.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                });
                AlertDialog dialog = builder.create();
                dialog.show();

            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA},
                        123);
            }

        } else {
            // When permission is already granted, no request is sent and the views go straight to
            // the same granted state the result callback would set.
            permissionGranted = true;
            setPermissionIcon.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            doneIcon.setVisibility(View.VISIBLE);
            // The start icon changes to the next image to show that it will now navigate.
            startIcon.setImageResource(R.drawable.next);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123: {
                // every requested permission has to be granted
                boolean allGranted = grantResults.length > 0;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    permissionGranted = true;
                    setPermissionIcon.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    doneIcon.setVisibility(View.VISIBLE);
                    startIcon.setImageResource(R.drawable.next);
                } else {
                    permissionGranted = false;
                    // On denial the permission icon returns so the user can retry; the done and
                    // start images keep their current state.
                    setPermissionIcon.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a result for request code 1000 arrives, the permission icon is re-enabled whatever
        // resultCode says.
        if (requestCode == 1000) {
            setPermissionIcon.setEnabled(true);

        }
    }

}
