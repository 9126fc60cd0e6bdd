/*
 * Shows a two-column grid of six country choices, with a banner ad and, when the "show" extra is
 * true, an interstitial. Picking any country and tapping "not now" both open LanguageActivity with
 * show set to true. onCreate builds the list before the grid, because the adapter is created with
 * that list. Back opens the same exit dialog pattern as the privacy screen, and its exit button
 * ends the app's screens through finishAffinity.
 */
package com.cyterix.seventen.videocallingtalks.ExtraActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyterix.seventen.videocallingtalks.Model.VpnModel;

import java.util.ArrayList;

import ultra.live.call.R;

import unnamed.BaseActivity;
import unnamed.VpnAdapter;
import unnamed.OnVpnClickListener;
import unnamed.InterstitialAdManager;
import unnamed.AppHelper;
import unnamed.FacebookNativeAds;
import unnamed.BannerAdLoader;
import unnamed.ExitDialog;

public class VpnConnectActivity extends BaseActivity {

    public RecyclerView rvVpn;
    public ArrayList<VpnModel> vpnModels;
    public TextView my_desc,txtNotNow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn_connect);
        if (getIntent().getBooleanExtra("show", false)) {
            InterstitialAdManager.showAd(this);
        }
        ViewGroup container= findViewById(R.id.adsContainer);
        BannerAdLoader.load(this,container);

        my_desc=findViewById(R.id.my_desc);
        txtNotNow=findViewById(R.id.txtNotNow);

        // Leads to the same screen as picking a country.
        txtNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VpnConnectActivity.this, LanguageActivity.class).putExtra("show", true));
            }
        });
        // Must run before setupRecyclerView; the other way round, the adapter would get a null
        // list.
        loadVpnList();
        setupRecyclerView();
    }

    public final void setupRecyclerView() {

        rvVpn = findViewById(R.id.rvVpn);
        // A span count of 2 lays the six entries out as three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        rvVpn.setLayoutManager(layoutManager);

        VpnAdapter vpnAdapter = new VpnAdapter(this, vpnModels, new OnVpnClickListener() {
            @Override
            public void onVpnClick(String code) {
                // Every item leads to the same screen, whatever its code.
                openLanguage();
            }
        });

        rvVpn.setAdapter(vpnAdapter);

    }

    public final void loadVpnList() {
        vpnModels =new ArrayList<>();
        // Each entry is a display name, a short code and a flag drawable; list order is display
        // order.
        vpnModels.add(new VpnModel("United Kingdom","gb",R.drawable.uk));
        vpnModels.add(new VpnModel("United States","us",R.drawable.us));
        vpnModels.add(new VpnModel("Canada","ca",R.drawable.canada));
        vpnModels.add(new VpnModel("Australia","au",R.drawable.au));
        vpnModels.add(new VpnModel("Switzerland","ch",R.drawable.ch));
        // The last entry uses the code "all" in place of a country code.
        vpnModels.add(new VpnModel("World Wide","all",R.drawable.globalcall));



    }
    public void openLanguage(){

        // This activity is not finished, so back from LanguageActivity returns here.
        startActivity(new Intent(VpnConnectActivity.this, LanguageActivity.class).putExtra("show", true));

    }
    @SuppressLint("UseRequireInsteadOfGet")
    public void showExitDialog(Context context) {
        // The dialog is shown before its exit button is wired and its native ad is filled.
        ExitDialog dialog = new ExitDialog(context);

        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_exit_dialog, null);
        dialog.setContentView(itemView);

        TextView btnExit = itemView.findViewById(R.id.tv_exit);
        dialog.show();
        AppHelper.decorateButton(btnExit);
        btnExit.setOnClickListener(v -> onExitClicked(v));
        ViewGroup container = itemView.findViewById(R.id.nativeContainerExit);
        FacebookNativeAds.showNextAd(this, container);
    }

    private void onExitClicked(View v) {
        // Finishes this activity and every activity below it in the task that shares its affinity.
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only opens the dialog and never leaves on its own.
        showExitDialog(this);
    }
}
