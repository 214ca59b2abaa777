package com.dordelio.post.page.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.SystemUtils;

/**
 * Last guide page, shown only while notifications are off. The activity hides its own button
 * here, so this page offers the notification settings and the way into the app.
 */
public class WelcomeFiveFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        ((TextView) view.findViewById(R.id.welcome_title)).setText("打开通知");
        ((TextView) view.findViewById(R.id.welcome_text)).setText("及时收到评论、提醒和订单的消息");
        View setting = view.findViewById(R.id.welcome_setting);
        View start = view.findViewById(R.id.welcome_start);
        setting.setVisibility(View.VISIBLE);
        start.setVisibility(View.VISIBLE);
        setting.setOnClickListener(v -> SystemUtils.getAppDetailSettingIntent(getActivity()));
        start.setOnClickListener(v -> {
            if (!CommonUtils.isFastDoubleClick()) ((WelcomePageActivity) getActivity()).startApp();
        });
        return view;
    }
}
