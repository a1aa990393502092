/*
 * Launch tests start Splash as a user would. They wait until it starts another activity, check
 * that the activity is Home, and build Home from that same intent. Home must list the 30
 * English-first words, with water first. A separate case opens the privacy screen and checks its
 * text and ad view.
 */
package com.lorvalio.amharic_englishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a person would: Splash, then Home on its word list; and the privacy screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensHomeOnTheEnglishAmharicList() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Splash's whole content view is a TextView showing the app name.
        TextView name = (TextView) shadowOf(splash).getContentView();
        assertEquals(splash.getString(R.string.app_name), name.getText().toString());

        Intent next = null;
        // Polls up to 50 times at 100 ms intervals, giving Splash about five seconds to start its
        // next activity.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("Splash started nothing", next);
        assertEquals(Home.class.getName(), next.getComponent().getClassName());

        // Home is built from the intent Splash sent, so any extras it carries are used.
        Home home = Robolectric.buildActivity(Home.class, next).setup().get();
        ListView list = home.findViewById(R.id.list);
        assertEquals(30, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("water", ((TextView) row.findViewById(R.id.txtWord)).getText().toString());
        assertEquals("ውሃ", ((TextView) row.findViewById(R.id.txtMeaning)).getText().toString());
    }

    @Test
    public void privacyPolicyShowsItsTextBesideTheAdView() {
        Privacy_Policy privacy = Robolectric.buildActivity(Privacy_Policy.class).setup().get();
        assertNotNull(privacy.findViewById(R.id.adView));
        String text = ((TextView) privacy.findViewById(R.id.description)).getText().toString();
        assertTrue(text.startsWith("Privacy Policy"));
        // The text must begin with its heading and contain the statement about personal
        // information.
        assertTrue(text.contains("does not collect any personal information"));
    }
}
