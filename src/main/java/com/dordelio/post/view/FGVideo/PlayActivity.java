/*
 * Plays the "VideoUrl" extra in a VideoView with a system MediaController as soon as initDate
 * runs, and wires a back button and a delete button.
 */
package com.dordelio.post.view.FGVideo;

import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;

/**
 * Plays "VideoUrl" full screen. With "IsDelete" = "Delete" it offers deleting the video, which
 * returns RESULT_OK.
 */
public class PlayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
    }

    @Override
    public void initDate() {
        VideoView video = (VideoView) findViewById(R.id.play_video);
        video.setMediaController(new MediaController(this));
        video.setVideoPath(getIntent().getStringExtra("VideoUrl"));
        video.start();
        View delete = findViewById(R.id.play_delete);
        // Comparing from the literal side keeps a missing extra (null) from throwing; the button
        // simply stays hidden.
        delete.setVisibility("Delete".equals(getIntent().getStringExtra("IsDelete")) ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            // The delete button is the only path that sets a result. The back button leaves the
            // default RESULT_CANCELED.
            setResult(RESULT_OK);
            finish();
        });
        findViewById(R.id.play_back).setOnClickListener(v -> finish());
    }
}
