/*
 * Shows an update screen filled from the Intent's extras "url", "content", "title" and "name".
 * onCreate inflates, binds and then fills the views. The back key is swallowed, and the only
 * action opens the url in a viewing activity.
 */
package com.dordelio.post.view.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;

public class ForcedUpdateActivity extends AppCompatActivity {

	@Bind(R.id.update_content)
	TextView updateContent;
	@Bind(R.id.to_update_web)
	TextView toUpdateWeb;
	@Bind(R.id.update_title)
	TextView updateTitle;
	@Bind(R.id.update_code)
	TextView updateCode;
	String urlStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forced_update);
		ButterKnife.bind(this);
		initDate();
	}

	private void initDate() {
		urlStr = getIntent().getStringExtra("url");
		updateContent.setText(getIntent().getStringExtra("content"));
		updateTitle.setText(getIntent().getStringExtra("title"));
		updateCode.setText(getIntent().getStringExtra("name"));
		updateContent.setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	/**
	 * The empty override keeps the back key from closing the screen.
	 */
	@Override
	public void onBackPressed() {
	}

	@OnClick(R.id.to_update_web)
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.to_update_web:
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(urlStr);
				intent.setData(content_url);
				// Unlike the bulletin screen, this does not call finish, so the update screen is
				// still showing when the user comes back from the viewer.
				startActivity(intent);
				break;
		}

	}
}
