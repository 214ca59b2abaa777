/*
 * Shows a bulletin screen filled from the launching Intent's extras "title", "name", "content" and
 * "url". onCreate inflates the layout, binds the views, then copies the extras in. The first
 * button closes the screen, and the second opens the url in a viewing activity and then closes.
 */
package com.dordelio.post.view.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;

public class BulletinWindowActivity extends Activity {

	@Bind(R.id.bulletin_img)
	ImageView bulletinImg;
	@Bind(R.id.bulletin_title)
	TextView bulletinTitle;
	@Bind(R.id.bulletin_version)
	TextView bulletinVersion;
	@Bind(R.id.bulletin_content)
	TextView bulletinContent;
	@Bind(R.id.first_line_tv)
	TextView firstLineTv;
	@Bind(R.id.second_line_view)
	TextView secondLineView;
	@Bind(R.id.second_line_tv)
	TextView secondLineTv;
	String urlStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bulletin_window);
		// Binding must follow setContentView, since the views it looks up exist only after the
		// layout is inflated.
		ButterKnife.bind(this);
		initDate();

	}

	private void initDate() {
		// A scrolling movement method lets long content scroll inside the TextView itself.
		bulletinContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		bulletinTitle.setText(getIntent().getStringExtra("title"));
		// With no "name" extra, Java string concatenation shows the text "vnull".
		bulletinVersion.setText("v" + getIntent().getStringExtra("name"));
		bulletinContent.setText(getIntent().getStringExtra("content"));
		urlStr = getIntent().getStringExtra("url");
	}

	/**
	 * The empty body swallows the back key, so only the two buttons can leave this screen.
	 */
	@Override
	public void onBackPressed() {

	}

	@OnClick({R.id.first_line_tv, R.id.second_line_tv})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.first_line_tv:
				finish();
				break;
			case R.id.second_line_tv:
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(urlStr);
				intent.setData(content_url);
				startActivity(intent);
				// The screen closes right after the url is handed off, so going back from the
				// viewer does not return to the bulletin.
				finish();
				break;
		}

	}
}
