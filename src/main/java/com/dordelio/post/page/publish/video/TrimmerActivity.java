/*
 * Plays the picked video and offers two SeekBars, in milliseconds, for the start and end of the
 * cut. The listener keeps the two bars at least 1000 ms apart. done only runs the cut when the
 * range is not the whole video. cut remuxes the chosen samples into a cache file with
 * MediaExtractor and MediaMuxer, and a thumbnail of the result is returned along with the video
 * path.
 */
package com.dordelio.post.page.publish.video;

import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.utils.GetFirstFrame;
import com.dordelio.post.utils.MyToast;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Trims the picked video ("EXTRA_VIDEO_PATH", "duration" in ms) to the chosen start and end and
 * returns RESULT_OK with "videoPath" (the original when nothing was cut) and "thumbPath".
 */
public class TrimmerActivity extends BaseActivity {
    private String path;
    private int duration;
    private VideoView video;
    private SeekBar startBar, endBar;
    private TextView rangeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trimmer);
    }

    @Override
    public void initDate() {
        path = getIntent().getStringExtra("EXTRA_VIDEO_PATH");
        // The duration arrives as a long in milliseconds and is narrowed to an int for the SeekBar
        // maximum.
        duration = (int) getIntent().getLongExtra("duration", 0);
        video = (VideoView) findViewById(R.id.trimmer_video);
        startBar = (SeekBar) findViewById(R.id.trimmer_start);
        endBar = (SeekBar) findViewById(R.id.trimmer_end);
        rangeTv = (TextView) findViewById(R.id.trimmer_range);
        video.setVideoPath(path);
        video.start();
        startBar.setMax(duration);
        endBar.setMax(duration);
        // The end bar starts at the full length, so the initial range is the whole video and done
        // would return the original path.
        endBar.setProgress(duration);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The cut keeps at least one second.
                if (seekBar == startBar && progress > endBar.getProgress() - 1000) {
                    // For example, with the end at 5000, dragging the start to 4500 snaps it back
                    // to 4000. The resulting progress call does not trigger again because 4000 is
                    // not greater than 4000.
                    startBar.setProgress(Math.max(0, endBar.getProgress() - 1000));
                } else if (seekBar == endBar && progress < startBar.getProgress() + 1000) {
                    // Mirror rule for the end bar, capped at the duration; with the start at 3000,
                    // dragging the end to 3500 sets it to 4000.
                    endBar.setProgress(Math.min(duration, startBar.getProgress() + 1000));
                }
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The preview jumps to the new start only when a drag ends, not on every step.
                video.seekTo(startBar.getProgress());
            }
        };
        startBar.setOnSeekBarChangeListener(listener);
        endBar.setOnSeekBarChangeListener(listener);
        showRange();
        findViewById(R.id.trimmer_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.trimmer_done).setOnClickListener(v -> done());
    }

    private void showRange() {
        // Progress is in milliseconds, so 1500 is shown as 1.5秒.
        rangeTv.setText(String.format("%.1f秒 - %.1f秒", startBar.getProgress() / 1000f, endBar.getProgress() / 1000f));
    }

    private void done() {
        String out = path;
        // Any moved bar triggers a cut; otherwise the original file is passed back untouched.
        if (startBar.getProgress() > 0 || endBar.getProgress() < duration) {
            // A timestamp name in the cache dir keeps each trim in its own file.
            out = new File(getCacheDir(), "trim_" + System.currentTimeMillis() + ".mp4").getPath();
            // SeekBar milliseconds become microseconds for MediaExtractor; for example, 2500
            // becomes 2,500,000.
            if (!cut(path, out, startBar.getProgress() * 1000L, endBar.getProgress() * 1000L)) {
                MyToast.showToast(this, "视频剪切失败");
                return;
            }
        }
        Intent data = new Intent();
        data.putExtra("videoPath", out);
        // The thumbnail is taken from the output file, so it shows the trimmed start.
        data.putExtra("thumbPath", new GetFirstFrame(this).GetImagePath(out));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Copies the samples from startUs to endUs into a new MP4 without re-encoding (from the key
     * frame at or before startUs).
     */
    private static boolean cut(String src, String dst, long startUs, long endUs) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String rotation;
            try {
                retriever.setDataSource(src);
                rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            } finally {
                retriever.release();
            }
            extractor.setDataSource(src);
            muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Copies the source rotation so the trimmed clip keeps its orientation; when the
            // metadata is missing, the hint is 0.
            muxer.setOrientationHint(rotation == null ? 0 : Integer.parseInt(rotation));
            int[] tracks = new int[extractor.getTrackCount()];
            // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE among the tracks, so one
            // buffer fits a sample from any track.
            int size = 1 << 20;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                // Every track is selected, so audio and video samples arrive interleaved in time
                // order and go to their own muxer tracks.
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    size = Math.max(size, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            ByteBuffer buffer = ByteBuffer.allocate(size);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Seeks to the key frame at or before the start, because copying without re-encoding
            // must begin on a sync sample.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // The key frame's time becomes zero in the output; for example, with a key frame at
            // 1.8 s, a sample at 2.0 s is written at 0.2 s.
            long base = extractor.getSampleTime();
            muxer.start();
            // Stops when the source runs out (a negative size) or at the first sample of any track
            // that lies past endUs.
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0 && extractor.getSampleTime() <= endUs) {
                info.offset = 0;
                // Clamped at 0 because samples from another track can sit slightly before the
                // video key frame.
                info.presentationTimeUs = Math.max(0, extractor.getSampleTime() - base);
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            muxer.stop();
            return true;
        } catch (Exception e) {
            // Any failure returns false, and done then shows a toast and keeps the screen open.
            return false;
        } finally {
            // The extractor is released on every path; the muxer is released separately below.
            extractor.release();
            try {
                if (muxer != null) {
                    muxer.release();
                }
            } catch (IllegalStateException ignored) {
                // release stops a started muxer, and that throws after a failed write.
            }
        }
    }
}
