package com.dordelio.post.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the chat screen: like BaseActivity, initDate runs once after onCreate has bound the
 * views, but without the swipe-back gesture, which would take the input's edge swipes.
 */
public abstract class BaseConversationActivity extends AppCompatActivity {

    public abstract void initDate();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initDate();
    }
}
