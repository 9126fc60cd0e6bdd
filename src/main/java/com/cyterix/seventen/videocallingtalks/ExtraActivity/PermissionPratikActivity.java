/*
 * Camera-permission screen that moves straight on to StartButtonActivity when the camera is
 * already allowed; otherwise it shows an interstitial and a native ad and waits. The allow-all
 * text and the permission icon run the same request flow, with request codes 555 and 111.
 * onRequestPermissionsResult refreshes the views, shows a toast if the camera is still denied, and
 * opens the start screen either way. updatePermissionViews sets the icon, spinner and text states
 * from checkSelfPermission instead of from a stored flag.
 */
package com.cyterix.seventen.videocallingtalks.ExtraActivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ultra.live.call.R;

import unnamed.BaseActivity;
import unnamed.InterstitialAdManager;
import unnamed.AppHelper;
import unnamed.FacebookNativeAds;

public class PermissionPratikActivity extends BaseActivity {

    public TextView nextText, allowAllText;
    public ImageView setPermissionIcon, doneIcon;
    public Activity activity;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_pratik);

        activity = this;

        //checking if camera permission is already granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            // openStartButtonScreen starts the next screen and calls finish, but the rest of
            // onCreate still runs, so views are found and listeners set before the activity
            // closes.
            openStartButtonScreen();
        } else {
            Log.e("TAG458", "onCreate: Hello callde");
            // This interstitial is shown without checking a show extra, unlike the other screens.
            InterstitialAdManager.showAd(this);
            FacebookNativeAds.showNextAd(this, findViewById(R.id.adsContainer));
        }

        // initViews must come first because updatePermissionViews and the listener setup all
        // dereference the view fields.
        initViews();
        updatePermissionViews();

        clickListenerForAllowAllPermissionsTextView();
        clickListenerForAllowPermissionImageView();
        clickListenerForNextTextView();

    }

    /**
     * initViews calls this once the text fields are assigned, since applyFont receives them
     * directly.
     */
    private void setFonts() {

        AppHelper.applyFont( allowAllText);
        AppHelper.applyFont( nextText);
    }

    private void clickListenerForNextTextView() {
        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This goes through the static onNextClicked, which calls openStartButtonScreen on
                // the screen passed to it.
                onNextClicked(PermissionPratikActivity.this);
            }
        });
    }

    private void clickListenerForAllowAllPermissionsTextView() {
        allowAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The spinner stays until a result arrives or the explanation is cancelled.
                // updatePermissionViews hides it in every case.
                setPermissionIcon.setVisibility(View.GONE);
                doneIcon.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                // The check is repeated at tap time because permission may have changed in system
                // settings since onCreate.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {

                    // Android returns true after an earlier denial where the user did not choose
                    // to stop being asked, so the explanation dialog comes before the request.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Camera permission is required to do the task.");
                        builder.setTitle("Please grant camera permission!");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Request code 555 marks requests from the allow-all text.
                                // onRequestPermissionsResult handles 555 and 111 the same way.
                                ActivityCompat.requestPermissions(activity,
                                        new String[]{Manifest.permission.CAMERA},
                                        555);
                            }
                        });
                        // Cancel sends no request, so the views are put back here.
                        builder.setNeutralButton("Cancel", (dialog, which) -> updatePermissionViews());
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.CAMERA},
                                555);
                    }


                } else {
                    // When permission is already granted, the done icon appears without a request,
                    // but the next text is revealed only by updatePermissionViews.
                    setPermissionIcon.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    doneIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Same flow as the allow-all listener, except that requests from the icon use code 111.
     */
    private void clickListenerForAllowPermissionImageView() {
        setPermissionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPermissionIcon.setVisibility(View.GONE);
                doneIcon.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Camera permission is required to do the task.");
                        builder.setTitle("Please grant camera permission!");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(activity,
                                        new String[]{Manifest.permission.CAMERA},
                                        111);
                            }
                        });
                        // Cancel sends no request, so the views are put back here.
                        builder.setNeutralButton("Cancel", (dialog, which) -> updatePermissionViews());
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.CAMERA},
                                111);
                    }


                } else {
                    setPermissionIcon.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    doneIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void openStartButtonScreen() {
        // finish removes this screen from the back stack, so pressing back on the start screen
        // does not return here.
        startActivity(new Intent(this, StartButtonActivity.class).putExtra("show", true));
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The views are refreshed first for any request code, which also hides the spinner left
        // visible by the click.
        updatePermissionViews();

        if (requestCode == 555 || requestCode == 111) {

            // The permission is re-read instead of using grantResults, so an interrupted request
            // with empty results counts as a denial.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Please allow all permissions for app to work properly!", Toast.LENGTH_LONG).show();
            }

            // The start screen opens whether or not permission was granted; the toast is the only
            // sign of a denial.
            openStartButtonScreen();
        }
    }


    /**
     * When granted, the icon and spinner are hidden, done and next are shown, and allow-all is
     * hidden. When denied, the icon is shown and the spinner hidden, while done, next and
     * allow-all keep their current visibility. For example, cancelling the explanation dialog
     * brings the icon back.
     */
    public void updatePermissionViews() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            setPermissionIcon.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            doneIcon.setVisibility(View.VISIBLE);
        } else {
            setPermissionIcon.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            nextText.setVisibility(View.VISIBLE);
            allowAllText.setVisibility(View.GONE);
        }
    }

    private void initViews() {

        setPermissionIcon = findViewById(R.id.imgSetPermission);
        doneIcon = findViewById(R.id.imgDonePermission);
        nextText = findViewById(R.id.tv_next);
        allowAllText = findViewById(R.id.tv_allow_all);
        progressBar = findViewById(R.id.progressPermission);
        // setFonts must run after the lookups above because it reads allowAllText and nextText.
        setFonts();
    }


    /**
     * This static entry point acts on whichever screen instance is passed in.
     */
    public static void onNextClicked(PermissionPratikActivity screen) {
        screen.openStartButtonScreen();
    }


}
