package com.dordelio.post;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dordelio.post.api.BaseClient;
import com.dordelio.post.page.login.LabelSelectionImgTypeActivity;
import com.dordelio.post.page.welcome.WelcomePageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

/**
 * The app's start as Android runs it, for a person to watch (README, Start): the Application, the manifest's
 * launcher, then each screen the app starts, each printed with the texts it shows. Where the app rests on its
 * first start, a user's taps go on: the guide's button, then the first field. It asserts nothing. The app
 * talks to the API stand-in at -Dpost.api, or without it to one started in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void pointAppAtServer() {
        String api = System.getProperty("post.api", "");
        BaseClient.accessURL = api.isEmpty() ? ApiServer.start(0).url() : api;
    }

    @Test
    public void start() throws Exception {
        System.out.println("[app] " + AppTest.app().getClass().getName() + " against " + BaseClient.accessURL);
        Intent next = AppTest.app().getPackageManager().getLaunchIntentForPackage(AppTest.app().getPackageName());
        while (next != null) {
            Activity screen = AppTest.open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            show(screen);
            next = shadowOf(screen).getNextStartedActivity();
            if (next == null) next = tap(screen);
        }
    }

    /** A user's tap where the app rests on its first start; null where it rests for good. */
    private static Intent tap(Activity screen) {
        if (screen instanceof WelcomePageActivity) {
            AppTest.click(screen.findViewById(R.id.welcome_but));
        } else if (screen instanceof LabelSelectionImgTypeActivity) {
            ((GridView) screen.findViewById(R.id.list_select)).performItemClick(null, 0, 0);
            AppTest.settle();
        } else {
            return null;
        }
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Prints the screen's class and the texts of its shown views, laid out on a phone's screen. */
    private static void show(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("[app] " + screen.getClass().getName() + texts);
    }

    private static void collect(View v, StringBuilder texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.append("\n    ").append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }
}
