package com.dordelio.post.page.home.message;

import com.dordelio.post.page.message.NotificationPageActivity;

/**
 * Target of redirect 10 (system notifications): the notification centre, opened on its system tab.
 */
public class NotificationActivity extends NotificationPageActivity {

    @Override
    public void initDate() {
        getIntent().putExtra("type", 3);
        super.initDate();
    }
}
