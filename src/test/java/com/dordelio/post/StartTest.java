package com.dordelio.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.SplashActivity;
import com.dordelio.post.page.welcome.WelcomePageActivity;

import org.junit.Test;

/** J01 / J83: the launcher registers the device and routes to the guide, then to the main screen. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsGuideThenMain() {
        SplashActivity splash = open(SplashActivity.class, null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomePageActivity.class.getName(), next.getComponent().getClassName());

        WelcomePageActivity guide = open(WelcomePageActivity.class, next);
        assertTrue(guide != null);

        SplashActivity again = open(SplashActivity.class, null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
