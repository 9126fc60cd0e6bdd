/*
 * Shows the terms, privacy and community-guidelines links as tappable HTML text, with an Accept
 * button that moves the user on. onCreate binds the views first, then fills the texts, then wires
 * the close and Accept buttons. The Accept handler picks the next screen from app-wide string
 * flags and a stored visit count, adds a "show" extra, and finishes this screen. Back and close
 * both open an exit dialog holding a native ad, and its exit button ends the app's screens through
 * finishAffinity.
 */
package com.cyterix.seventen.videocallingtalks.ExtraActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import basic.simple.code.BasicAppController;

import com.cyterix.seventen.videocallingtalks.Ui.Dev_MainAct;

import ultra.live.call.R;

import unnamed.BaseActivity;
import unnamed.AppHelper;
import unnamed.FacebookNativeAds;
import unnamed.ExitDialog;

public class PrivacyPolicyAcitivty extends BaseActivity implements View.OnClickListener {
    /**
     * All of these are null until bindViews runs.
     */
    public TextView tvText,textView,tvpolicy1,tvpolicy2,tvpolicy3,tvdiffaccept,iv_close;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // Must come before the setText calls below, since those use the fields it fills; swapping
        // the order throws a NullPointerException.
        bindViews();
        // Html.fromHtml turns the anchor into a clickable span, but taps only follow it because a
        // LinkMovementMethod is set on the same view.
        tvpolicy1.setText(Html.fromHtml("Following link : <a href=\"https://docs.example/2022/09/terms-conditions.html\"> <b> Terms and conditions of use </b> </a> "));
        tvpolicy1.setLinkTextColor(getResources().getColor(R.color.blue));
        tvpolicy1.setMovementMethod(LinkMovementMethod.getInstance());

        tvpolicy2.setText(Html.fromHtml("Following Link : <a href=\"https://docs.example/2022/09/privacy-policy.html\"> <b> Privacy policy </b> </a> "));
        tvpolicy2.setLinkTextColor(getResources().getColor(R.color.blue));
        tvpolicy2.setMovementMethod(LinkMovementMethod.getInstance());

        tvpolicy3.setText(Html.fromHtml("Following Link : <a href=\"https://docs.example/2022/09/app-community-guidelines.html\"> <b> App Community Guidelines </b> </a> "));
        tvpolicy3.setLinkTextColor(getResources().getColor(R.color.blue));
        tvpolicy3.setMovementMethod(LinkMovementMethod.getInstance());

        tvdiffaccept.setText(Html.fromHtml("By pressing the <b> Accept </b> button, I declare I have read and accepted the following condition of use:"));
        tvdiffaccept.setLinkTextColor(getResources().getColor(R.color.blue));
        tvdiffaccept.setMovementMethod(LinkMovementMethod.getInstance());

        // Close routes through onBackPressed, so it opens the exit dialog instead of leaving the
        // screen.
        iv_close.setOnClickListener(v -> onCloseClicked(v));

        AppHelper.decorateButton(tvText);
        tvText.setOnClickListener(v -> onContinueClicked(v));
    }

    public final void bindViews() {
        iv_close=findViewById(R.id.iv_close);
        tvText=findViewById(R.id.tvText);
        textView=findViewById(R.id.textView);
        tvpolicy1=findViewById(R.id.tv_policy1);
        tvpolicy2=findViewById(R.id.tv_policy2);
        tvpolicy3=findViewById(R.id.tv_policy3);
        tvdiffaccept=findViewById(R.id.tv_diffaccept);
    }
    /**
     * Picks the next screen from BasicAppController flags, each compared case-insensitively with
     * "on". ver1DontShowScreens is checked first, so it wins when both are on. The
     * "show" extra is true only when extraScreensFlag is on.
     */
    private void onContinueClicked(View v) {
         // Each branch assigns intent before the shared startActivity call, which the compiler
         // requires.
         Intent intent;
        if(BasicAppController.extraScreensFlag.equalsIgnoreCase("on")){
            if(BasicAppController.ver1DontShowScreens.equalsIgnoreCase("on")){
                intent= new Intent(PrivacyPolicyAcitivty.this, Dev_MainAct.class);

            }
            else if(BasicAppController.ver2ShowAllScreens2ndTime.equalsIgnoreCase("on")){

                // Returning visitors go to the VPN screen, first-time visitors to the main screen
                SharedPreferences visitPrefs= getApplicationContext().getSharedPreferences("VISITER_COUNT", MODE_PRIVATE);
                Log.e("veriosn2","privacy: "+visitPrefs.getInt("visiter_count", 0));
                // A missing key reads as 0, so a first run goes to Dev_MainAct; any stored count
                // of 1 or more goes to VpnConnectActivity.
                if (visitPrefs.getInt("visiter_count", 0) >=1) {
                    intent= new Intent(PrivacyPolicyAcitivty.this, VpnConnectActivity.class);

                }else {
                    intent= new Intent(PrivacyPolicyAcitivty.this, Dev_MainAct.class);

                }
            }else {
                // Example: extraScreensFlag "on" with both other flags "off" lands here and opens
                // VpnConnectActivity.
                intent= new Intent(PrivacyPolicyAcitivty.this, VpnConnectActivity.class);

            }
            // VpnConnectActivity reads this extra and shows an interstitial when it is true.
            intent.putExtra("show", true);

        }
        else {
            // Any value of extraScreensFlag other than "on", in any letter case, skips the extra
            // screens.
            intent= new Intent(PrivacyPolicyAcitivty.this, Dev_MainAct.class);
            intent.putExtra("show", false);
        }
        startActivity(intent);
        // Finishing removes this screen from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Shows the dialog first, then wires its exit button and fills its ad container.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    public void showExitDialog(Context context) {
        ExitDialog dialog = new ExitDialog(context);

        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_exit_dialog,null);
        dialog.setContentView(itemView);

        TextView btnExit = itemView.findViewById(R.id.tv_exit);
        dialog.show();
        AppHelper.decorateButton(btnExit);
        btnExit.setOnClickListener(v -> onExitConfirmed(v));
        ViewGroup container = itemView.findViewById(R.id.nativeContainerExit);


        // The ad call gets this activity rather than the context argument.
        FacebookNativeAds.showNextAd(this, container);
    }

    private void onExitConfirmed(View v) {

        // Finishes this activity and every activity below it in the task that shares its affinity.
        finishAffinity();

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen stays open until exit is confirmed in the dialog.
        showExitDialog(this);
    }
    private void onCloseClicked(View v) {

        onBackPressed();


    }
}
