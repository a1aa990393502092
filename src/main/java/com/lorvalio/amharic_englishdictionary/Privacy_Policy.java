/*
 * Shows the privacy policy screen. After inflating the layout it starts a banner ad load and an
 * interstitial ad load with Google Mobile Ads, then fills the description TextView with a fixed
 * policy text. Both listener callbacks for the interstitial are empty, so loading it does not
 * change what this screen shows.
 */
package com.lorvalio.amharic_englishdictionary;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Privacy_Policy extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;


    /**
     * The lint warning is suppressed because the text set below is built by concatenating literals
     * rather than taken from a string resource.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);

        // BANNER
        AdView adViewBa = findViewById(R.id.adView);
        // Built with default settings and loaded at once into the banner view from the layout.
        AdRequest adRequestBa = new AdRequest.Builder().build();
        // Load the adView with the ad request.
        adViewBa.loadAd(adRequestBa);

        // ADMOB INTERSTITIAL
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource and is set before loadAd, which requires it.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        mInterstitialAd.loadAd(adRequest);

        TextView tv1 =  findViewById(R.id.description);
        tv1.setText(
                "Privacy Policy" + "\n\n" +
                "We guarantee that the app \"English Amharic Dictionary\" does not collect any personal information from users/devices of users. \n" +
                "\"English Amharic Dictionary\" it help you to develop language skill, it's free, modern and Offline dictionary in both English and Amarinya. \n" +
                "\n" +
                "This app:\n" +
                    "\u2022 Does not require users to sign in or sign up or create any personal accounts to use the app. \n" +
                    "\u2022 Does not include any features or functions communicating with other users/devices/servers. \n" +
                    "\u2022 Does not require users to input any personal information (name, age, address, phone number ...).\n" +
                "\n" +
                "\" English Amharic Dictionary\" contains ads from Google Admob that may use some information of your devices (not including your name, address, email address, telephone number, etc) to provide appropriate advertisements. \n" +
                "\n" +
                "Please contact us via email support@dictionary-app.example for more information. \n" +
                "\n" +
                "Last updated: " + "November 25th, 2020. \n" );
    }

}
