/*
 * Shows the activity_scan_pc_land layout and binds its back, search and title header views through
 * Butter Knife; initDate is empty, so the screen loads no data.
 */
package com.dordelio.post.page.scan;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.utils.IconFontTextview;

public class ScanPcLandActivity extends BaseActivity {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_pc_land);
        // Binding must follow setContentView, since the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

    }

    @Override
    public void initDate() {

    }
}
