/*
 * Fills the shared welcome layout with this guide page's title and description. The other welcome
 * pages use the same layout and differ only in the two texts they set.
 */
package com.dordelio.post.page.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordelio.post.R;

/**
 * Guide page 2 of WelcomePageActivity.
 */
public class WelcomeTwoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself, so attaching it here would add it twice.
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        ((TextView) view.findViewById(R.id.welcome_title)).setText("看分享");
        ((TextView) view.findViewById(R.id.welcome_text)).setText("乐手们的图文和视频，按你的领域推荐");
        return view;
    }
}
