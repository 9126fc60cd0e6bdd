/*
 * Serves as the home screen. onCreate sets the layout and a white status bar, then wires fourteen
 * tiles: three video rooms, three audio rooms, and eight that open Dev_CommonAdvice with counters
 * 1–8. It starts a one-second random "online" timer per label, requests camera permission (after
 * an interstitial when the launching intent has "show"), and fetches the video list into static
 * fields. An unregistered room tap detours through a register screen whose RESULT_OK comes back
 * via onActivityResult. openRoomOrRules shows the rules dialog only on first use before
 * openVideoCall picks the call screen.
 */
package com.cyterix.seventen.videocallingtalks.Ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import basic.simple.code.BasicAppController;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.cyterix.seventen.videocallingtalks.ExtraActivity.SearchingFailActivity;
import com.cyterix.seventen.videocallingtalks.ExtraUtils.InternetDetector;
import com.cyterix.seventen.videocallingtalks.RealVideos.VideoCallShortsActivity;
import com.cyterix.seventen.videocallingtalks.RealVideos.model.Videos;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import ultra.live.call.R;

import unnamed.DialogHelper;
import unnamed.BaseActivity;
import unnamed.AppFlags;
import unnamed.AdLoader;
import unnamed.InterstitialAdManager;
import unnamed.UserPrefs;
import unnamed.AppHelper;
import unnamed.FacebookNativeAds;
import unnamed.AdCallback;
import unnamed.ExitDialog;

/**
 * videoList is filled by loadVideoList, which replaces the entries of any earlier load.
 */
public class Dev_MainAct extends BaseActivity {
    /**
     * Shared by every instance and by any class reading it. It is cleared only after both base
     * URLs parse, so a response lacking either key leaves the previous list intact. A
     * JSONException inside the loop leaves the entries added before the failing one.
     */
    public static List<Videos.VideoData> videoList = new ArrayList<>();

    /**
     * When true, the next onResume resets it and shows one interstitial, so each true value yields
     * a single ad.
     */
    public static boolean showAdOnResume;
    /**
     * Parsed once when the class initializes; a non-numeric string makes class initialization fail
     * with a NumberFormatException.
     */
    public static int shortsNoOfVideos = Integer.parseInt(BasicAppController.shortsNoOfVideos);
    /**
     * Read by each online-count tick, which stops rescheduling only when this equals 5000. This
     * class never changes it from 0.
     */
    public int updateCount = 0;

    /**
     * One generator shared by all six online-count timers.
     */
    public Random random = new Random();
    static {
        // Runs once when the class is first initialized; an UnsatisfiedLinkError is thrown if the
        // library cannot be loaded.
        System.loadLibrary("conference-video");
    }

    /**
     * Holds the two base URLs from the last successful response; each later response overwrites
     * them.
     */
    public static Videos videos = new Videos();
    /**
     * Parsed when the class loads, like shortsNoOfVideos.
     */
    public static int shortsAdPosition = Integer.parseInt(BasicAppController.shortsAdPosition);
    /**
     * True when the permission was already held or the request callback reports a grant. Set false
     * on denial. Stays false below API 23 because the check is skipped there.
     */
    public boolean cameraPermissionGranted;
    public boolean flag = false;
    /**
     * Assigned in initViews. requestCameraPermission and getActivityOf read it, so both need
     * initViews to have run first or they get null.
     */
    public Activity activity;
    public UserPrefs userPrefs;
    public RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9, rl10, rl11, rl12, rl13, rl14;
    public TextView tvOnline1, tvOnline2, tvOnline3, tvOnline4, tvOnline5, tvOnline6;
    public InternetDetector internetDetector;
    public Intent adviceIntent;

    public ImageView imgSetting, imgPurchase1, imgPurchase2, imgPurchase3, imgPurchase4;

    public AdLoader adLoader;
    /**
     * Takes one of three paths. If the permission is already held, it only sets the flag. If a
     * rationale is due, it shows a dialog whose OK button requests it. Otherwise it requests
     * directly. Requests use code 123, which onRequestPermissionsResult matches.
     */
    public void requestCameraPermission() {
        if(ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
            if(ActivityCompat.shouldShowRequestPermissionRationale(activity,android.Manifest.permission.CAMERA)){
                AlertDialog.Builder ab = new AlertDialog.Builder(activity);
                ab.setMessage("Camera permission is required to do the task.");
                ab.setTitle("Please grant this permission!");
                ab.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(getActivityOf(Dev_MainAct.this),
                                new String[]{android.Manifest.permission.CAMERA}, 123);
                    }
                });
                // A null listener just closes the dialog, so Cancel leaves cameraPermissionGranted
                // unchanged.
                ab.setNeutralButton("Cancel", null);
                AlertDialog dialog = ab.create();
                dialog.show();
            }else{
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},123);
            }
        }else{
            cameraPermissionGranted = true;
        }
    }

    public final void requestCameraPermissionIfNeeded() {
        // Runtime permission requests exist only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestCameraPermission();
        }
    }

    /**
     * Each call creates a new request queue and sends one GET. The response must carry
     * base_url_videos, base_url_thumbs and a data array of objects with thumb_name and video_name.
     * A missing key raises JSONException and shows the parse toast.
     */
    public final void loadVideoList() {
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET,
                BasicAppController.videosDataUrl,
                null,
                response -> {
                    Log.e("454512", "onResponse: " + response);
                    try {
                        videos.setBaseUrlVideo(response.getString("base_url_videos"));
                        videos.setBaseUrlThumb(response.getString("base_url_thumbs"));
                        Log.e("54789", "onResponse: 000 " + response.getJSONArray("data").length());
                        videoList.clear();
                        // The data array is looked up again on every pass. Clearing before the
                        // loop keeps a reload from duplicating entries.
                        for (int i = 0; i < response.getJSONArray("data").length(); i++) {
                            JSONObject entry = response.getJSONArray("data").optJSONObject(i);

                            Videos.VideoData videoData = new Videos.VideoData();
                            videoData.setThumbName(entry.getString("thumb_name"));
                            videoData.setVideoName(entry.getString("video_name"));
                            videoList.add(videoData);
                        }
                        Log.e("54789", "onResponse: " + videoList.size());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // One "!" marks a parse failure; the network-error toast uses "!!".
                        Toast.makeText(Dev_MainAct.this, "Please try again!", Toast.LENGTH_SHORT).show();
                    }

                }, error -> showLoadError(error)));
    }

    /**
     * Network or HTTP failure leaves the list and the base URLs as they were.
     */
    private void showLoadError(VolleyError error) {
        Log.e("454512", "onError: " + error.getMessage());
        Toast.makeText(Dev_MainAct.this, "Please try again!!", Toast.LENGTH_SHORT).show();
    }

    private void exitApp(View view) {

            // Finishes this activity and every activity below it in the same task.
            finishAffinity();
    }
    /**
     * Must run after setContentView, since every field here comes from findViewById on that
     * layout.
     */
    public void initViews() {
        activity = this;
        userPrefs = new UserPrefs(this);
        imgSetting = findViewById(R.id.setting);
        tvOnline1 = findViewById(R.id.tv_online1);
        tvOnline2 = findViewById(R.id.tv_online2);
        tvOnline3 = findViewById(R.id.tv_online3);
        tvOnline4 = findViewById(R.id.tv_online4);
        tvOnline5= findViewById(R.id.tv_online5);
        tvOnline6 = findViewById(R.id.tv_online6);
        imgPurchase1= findViewById(R.id.img_purchase1);
        imgPurchase2= findViewById(R.id.img_purchase2);
        imgPurchase3= findViewById(R.id.img_purchase3);
        imgPurchase4= findViewById(R.id.img_purchase4);


        rl1 = findViewById(R.id.rl_1);
        rl2 = findViewById(R.id.rl_2);
        rl3 = findViewById(R.id.rl_3);
        rl4 = findViewById(R.id.rl_4);
        rl5 = findViewById(R.id.rl_5);
        rl6 = findViewById(R.id.rl_6);
        rl7 = findViewById(R.id.rl_7);
        rl8 = findViewById(R.id.rl_8);
        rl9 = findViewById(R.id.rl_9);
        rl10 = findViewById(R.id.rl_10);
        rl11 = findViewById(R.id.rl_11);
        rl12 = findViewById(R.id.rl_12);
        rl13 = findViewById(R.id.rl_13);
        rl14 = findViewById(R.id.rl_14);



        AppHelper.applyEffect(rl1);
        AppHelper.applyEffect(rl2);
        AppHelper.applyEffect(rl3);
        AppHelper.applyEffect(rl4);
        AppHelper.applyEffect(rl5);
        AppHelper.applyEffect(rl6);
        AppHelper.applyEffect(rl7);
        AppHelper.applyEffect(rl8);
        AppHelper.applyEffect(rl9);
        AppHelper.applyEffect(rl10);
        AppHelper.applyEffect(rl11);
        AppHelper.applyEffect(rl12);
        AppHelper.applyEffect(rl13);
        AppHelper.applyEffect(rl14);

        adLoader = new AdLoader(this);


        // video rooms
        rl1.setOnClickListener(v -> {
            // Set before routing so the register screen or call screen opened next reads the right
            // room type.
            AppFlags.isVideoCall = true;
            // Registered users go straight on. Otherwise Dev_RoomRegister opens with code 1000,
            // and its RESULT_OK re-enters openRoomOrRules through onActivityResult.
            if (userPrefs.isVideoRegistered()) openRoomOrRules();
            else startActivityForResult(new Intent(Dev_MainAct.this, Dev_RoomRegister.class), 1000);

        });

        rl2.setOnClickListener(v -> {
            AppFlags.isVideoCall = true;
            if (userPrefs.isVideoRegistered()) openRoomOrRules();
            else startActivityForResult(new Intent(Dev_MainAct.this, Dev_RoomRegister.class), 1000);

        });

        rl3.setOnClickListener(v -> {
            AppFlags.isVideoCall = true;
            if (userPrefs.isVideoRegistered()) openRoomOrRules();
            else startActivityForResult(new Intent(Dev_MainAct.this, Dev_RoomRegister.class), 1000);

        });

        // audio rooms
        rl4.setOnClickListener(v -> {
            AppFlags.isVideoCall = false;
            // Same routing as the video tiles, but checks the audio flag and uses code 2000.
            if (userPrefs.isAudioRegistered()) openRoomOrRules();
            else startActivityForResult(new Intent(Dev_MainAct.this, Dev_AudioRoomRegister.class), 2000);

        });

        rl5.setOnClickListener(v -> {
            AppFlags.isVideoCall = false;
            if (userPrefs.isAudioRegistered()) openRoomOrRules();
            else startActivityForResult(new Intent(Dev_MainAct.this, Dev_AudioRoomRegister.class), 2000);

        });

        rl6.setOnClickListener(v -> {
            AppFlags.isVideoCall = false;
            if (userPrefs.isAudioRegistered()) openRoomOrRules();
            else startActivityForResult(new Intent(Dev_MainAct.this, Dev_AudioRoomRegister.class), 2000);

        });


        rl7.setOnClickListener(v -> {

            adviceIntent = new Intent(Dev_MainAct.this,Dev_CommonAdvice.class);
            // Tiles rl7 to rl14 pass counters 1 to 8, one per tile.
            adviceIntent.putExtra("counter",1);
            startActivity(adviceIntent);
        });

        rl8.setOnClickListener(v -> {

            adviceIntent = new Intent(Dev_MainAct.this,Dev_CommonAdvice.class);
            adviceIntent.putExtra("counter",2);
            startActivity(adviceIntent);
        });

        rl9.setOnClickListener(v -> {

            adviceIntent = new Intent(Dev_MainAct.this,Dev_CommonAdvice.class);
            adviceIntent.putExtra("counter",3);
            startActivity(adviceIntent);
        });

        rl10.setOnClickListener(v -> {

            adviceIntent = new Intent(Dev_MainAct.this,Dev_CommonAdvice.class);
            adviceIntent.putExtra("counter",4);
            startActivity(adviceIntent);
        });

        rl11.setOnClickListener(v -> {

            adviceIntent = new Intent(Dev_MainAct.this,Dev_CommonAdvice.class);
            adviceIntent.putExtra("counter",5);
            startActivity(adviceIntent);
        });

        rl12.setOnClickListener(v -> {

            adviceIntent = new Intent(Dev_MainAct.this,Dev_CommonAdvice.class);
            adviceIntent.putExtra("counter",6);
            startActivity(adviceIntent);
        });

        rl13.setOnClickListener(v -> {

            adviceIntent = new Intent(Dev_MainAct.this,Dev_CommonAdvice.class);
            adviceIntent.putExtra("counter",7);
            startActivity(adviceIntent);
        });

        rl14.setOnClickListener(v -> {

            adviceIntent = new Intent(Dev_MainAct.this,Dev_CommonAdvice.class);
            adviceIntent.putExtra("counter",8);
            startActivity(adviceIntent);
        });


        // Each label keeps its layout text for the first second before its first tick. Bounds give
        // 0–9998 here and 0–998 for 999.
        showRandomOnlineCount(tvOnline1, 0, 9999);
        showRandomOnlineCount(tvOnline2, 0, 999);
        showRandomOnlineCount(tvOnline3, 0,999);
        showRandomOnlineCount(tvOnline4, 0,9999);
        showRandomOnlineCount(tvOnline5, 0,999);
        showRandomOnlineCount(tvOnline6, 0,999);



        imgSetting.setOnClickListener(v -> {
                startActivity(new Intent(Dev_MainAct.this, Dev_SettingActivity.class));
        });



    }
    // Shows a random "online" number and reschedules itself every second.
    public void showRandomOnlineCount(TextView textView,int min, int max) {
        // Each tick makes a new main-thread Handler and posts one new Runnable. Each label
        // therefore has at most one pending callback at a time.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                // max - min must be positive or nextInt throws. For min 0 and max 999,
                // nextInt(999) yields 0 to 998.
                int number = random.nextInt(max - min) + min;
                String s = String.valueOf(number);
                // Reschedules on every tick unless updateCount equals 5000 or the screen is gone.
                if (updateCount != 5000 && !isDestroyed()){
                    showRandomOnlineCount(textView, min,max);
                }
                // The next tick is already posted before this, so the text of the current tick is
                // set even when rescheduling continues.
                textView.setText("Online : "+s);

            }
        }, 1000);
    }

    /**
     * Returns the activity field, not the argument itself; it is null until initViews runs.
     */
    public static Activity getActivityOf(Dev_MainAct dev_mainAct) {
        return dev_mainAct.activity;
    }

    /**
     * If connectDummyVc is "off", SearchingFailActivity opens; else if openRandomVcOrShorts is "on",
     * a coin flip picks VideoCallActivity or VideoCallShortsActivity; in all other cases
     * VideoCallActivity opens. Both checks ignore case.
     */
    public final void openVideoCall() {
        startActivity(BasicAppController.connectDummyVc.equalsIgnoreCase("off") ?
                new Intent(this, SearchingFailActivity.class)
                :BasicAppController.openRandomVcOrShorts.equalsIgnoreCase("on")? new Random()
                .nextBoolean() ? new Intent(this, VideoCallActivity.class)
                : new Intent(this, VideoCallShortsActivity.class):new Intent(this, VideoCallActivity.class));
    }

    /**
     * Offline at tap time only shows a toast. Online, it either opens the call directly or shows
     * the rules dialog first.
     */
    public void openRoomOrRules() {
        boolean isConnected = AppFlags.isNetworkAvailable(this);
        SharedPreferences RulesPref;
        if (isConnected) {
            RulesPref = getSharedPreferences("Rules_Pref", MODE_PRIVATE);
            if (RulesPref.getBoolean("Rules_One_Time_Show", false)) {
                openVideoCall();
            } else {
                final Dialog rulesDialog = new Dialog(this);
                rulesDialog.setContentView(R.layout.sexuality_dialog);
                rulesDialog.setCancelable(true);
                rulesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Confirm closes the dialog and re-checks connectivity with internetDetector,
                // which onCreate sets right after initViews.
                rulesDialog.findViewById(R.id.confirm).setOnClickListener(v -> {
                    rulesDialog.dismiss();
                    if (internetDetector.isConnectingToInternet()) {
                        openVideoCallFor(Dev_MainAct.this);
                    } else {
                        Toast.makeText(this, "Check your Internet Connection", Toast.LENGTH_SHORT).show();
                        // When offline at confirm, the toast and this dialog appear and no call
                        // screen opens.
                        new DialogHelper.DialogBuilder(this).build()
                                .show();
                    }
                });
                // the rules dialog is shown only once
                RulesPref = getSharedPreferences("Rules_Pref", MODE_PRIVATE);
                SharedPreferences.Editor editor = RulesPref.edit();
                editor.putBoolean("Rules_One_Time_Show", true);
                // The flag is written before the dialog shows. Cancelling the dialog without
                // confirming still counts as seen, so the next tap goes straight to openVideoCall.
                // apply updates the in-memory value at once.
                editor.apply();
                rulesDialog.show();
            }
        } else {
            Toast.makeText(this, "Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openVideoCallFor(Dev_MainAct dev_mainAct) {
        // Wrapper used inside the rules dialog listener to reach the instance method.
        dev_mainAct.openVideoCall();
    }


    @SuppressLint("UseRequireInsteadOfGet")
    public void showExitDialog(Context context) {
        // The dialog is shown before the exit text gets its effect and listener and before the
        // native ad loads into the inflated layout.
        ExitDialog exitDialog = new ExitDialog(context);

        View layout = LayoutInflater.from(context).inflate(R.layout.layout_exit_dialog, null);

        exitDialog.setContentView(layout);

        TextView tvExit = layout.findViewById(R.id.tv_exit);

        exitDialog.show();

        AppHelper.applyTextEffect(tvExit);

        tvExit.setOnClickListener(view -> {
            exitApp(view);
        });
        FacebookNativeAds.showNextAd(Dev_MainAct.this, layout.findViewById(R.id.nativeContainerExit));


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either register screen must return RESULT_OK. Dev_RoomRegister's back press returns
        // RESULT_CANCELED, so backing out opens nothing.
        if ((requestCode == 1000 && resultCode == RESULT_OK) || (requestCode == 2000 && resultCode == RESULT_OK)) {
            openRoomOrRules();
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back does not finish this screen. Only the exit text in the
        // dialog closes the app.
        showExitDialog(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Window window = this.getWindow();
        // Clearing translucent status and drawing system bar backgrounds are needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#FFFFFF"));
        // Runs before internetDetector is created, but the detector is read only on a later dialog
        // tap.
        initViews();
        internetDetector = new InternetDetector(this);
        // Any exception from the ad or permission calls is logged and skipped, so the visit
        // counter and loadVideoList still run.
        try {
        if (getIntent().getBooleanExtra("show", false)) {
            InterstitialAdManager.showInterstitial(this, new AdCallback() {
                @Override
                public void onAdClosed() {
                    // With "show" set, the camera request waits until the interstitial closes.
                    requestCameraPermissionFor(Dev_MainAct.this);
                }
            });

        } else requestCameraPermissionIfNeeded();
        FacebookNativeAds.showNextAd(Dev_MainAct.this, findViewById(R.id.adsContainer));
        }catch (Exception e){
            e.printStackTrace();
        }


        SharedPreferences appSharedPrefs = this.getApplicationContext().getSharedPreferences("VISITER_COUNT", MODE_PRIVATE);
        SharedPreferences.Editor editor = appSharedPrefs.edit();
        Log.e("veriosn2", "main before inc: "+ appSharedPrefs.getInt("visiter_count", 0));
        // Increments once per onCreate, including recreations such as rotation. apply updates the
        // stored value in memory at once, so the next log already shows the new count.
        editor.putInt("visiter_count", appSharedPrefs.getInt("visiter_count", 0) + 1).apply();
        Log.e("veriosn2", "main after inc: "+appSharedPrefs.getInt("visiter_count", 0));
        // Called on every onCreate. A recreated activity loads the list again.
        loadVideoList();

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 123:{
                // An empty result array, as when the request is interrupted, counts as a denial.
                if(grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    cameraPermissionGranted = true;
                }else
                    cameraPermissionGranted = false;
                return;
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        if (showAdOnResume){
            // Reset before showing, so later resumes, such as returning from the ad, do not show
            // another one.
            showAdOnResume = false;
            InterstitialAdManager.showAd(this);
        }
    }


    public static  void requestCameraPermissionFor(Dev_MainAct main) {
        // Wrapper used from the interstitial callback, where this refers to the callback object.
        main.requestCameraPermissionIfNeeded();
    }
}
