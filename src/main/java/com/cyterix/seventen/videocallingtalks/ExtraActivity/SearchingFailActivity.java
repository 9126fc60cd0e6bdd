/*
 * Full-screen waiting screen that, after a random delay, shows a failure dialog the user cannot
 * cancel. The dialog's single button closes both the dialog and the screen. The handler and
 * runnable are kept in fields so that back and onDestroy can remove the pending post before it
 * fires.
 */
package com.cyterix.seventen.videocallingtalks.ExtraActivity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Random;

import ultra.live.call.R;

import unnamed.BaseActivity;

public class SearchingFailActivity extends BaseActivity {
    public Handler handler;
    public Runnable runnable;
    public Dialog dialog;

    /**
     * Fills a new DisplayMetrics from the default display; showFailDialog uses its pixel width to
     * size the dialog.
     */
    public static DisplayMetrics getScreenMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics
                (displayMetrics);
        return displayMetrics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It has to be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passed as both value and mask, so only that flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_searching_fail);

        // Show the failure dialog after a random delay of 4 to 10 seconds
        Random rand = new Random();
        // nextInt(7) returns 0 to 6; for example 3 gives 7 seconds, posted as 7000 ms.
        int delaySeconds = rand.nextInt(7) + 4;
        runnable = new Runnable() {
            @Override
            public void run() {
                SearchingFailActivity.this.showFailDialog();
            }
        };
        // A Handler built with no arguments uses the creating thread's looper, here the main
        // thread, so the dialog is shown on the UI thread.
        this.handler = new Handler();
        this.handler.postDelayed(this.runnable, delaySeconds * 1000);
    }

    public void showFailDialog() {
        // Kept in a field so the button's listener can dismiss it.
        this.dialog = new Dialog(this, R.style.fulldialograte);
        this.dialog.setContentView(R.layout.stranger_dialog);
        // With both set, neither back nor an outside touch closes the dialog; only the rell view
        // does.
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        // Example: a 1080 px wide screen gives 1080 × 0.95 = 1026 px.
        this.dialog.getWindow().getAttributes().width = (int) (getScreenMetrics(this).widthPixels * 0.95d);
        this.dialog.findViewById(R.id.rell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before finish keeps the dialog window from outliving the activity.
                SearchingFailActivity.this.dialog.dismiss();
                SearchingFailActivity.this.finish();
            }
        });
        this.dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Removes the pending post so the dialog cannot pop up after the user has left.
        this.handler.removeCallbacks(this.runnable);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // A screen destroyed before the delay ends, as on rotation, must not show the dialog.
        this.handler.removeCallbacks(this.runnable);
        super.onDestroy();
    }
}
