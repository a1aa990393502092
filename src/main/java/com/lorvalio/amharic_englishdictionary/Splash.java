package com.lorvalio.amharic_englishdictionary;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launch screen that opens Home after a fixed delay and removes itself from the back stack.
 */
public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);

        // Wait briefly in a background thread, then open the home screen
        new Thread() {
            @Override
            public void run() {
                try {
                    // 1500 ms delay. Sleeping on a background thread keeps the UI thread free to
                    // draw the splash layout.
                    sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {

                    // This runs in finally, so Home still opens if the sleep is interrupted, unless
                    // the user left and onPause has finished the splash.
                    Intent home = new Intent(getApplicationContext(), Home.class);
                    if (!isFinishing()) {
                        startActivity(home);
                    }

                }
            }
        }.start();
    }
    protected void onPause() {
        super.onPause();

        // Finishing on pause means Back from Home does not return to the splash.
        finish();
    }
}
