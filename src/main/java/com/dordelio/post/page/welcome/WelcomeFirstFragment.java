/*
 * Guide page 1: inflates the shared fragment_welcome layout and fills in its title and text. The
 * layout's setting and start views are left at their layout visibility.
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
 * Guide page 1 of WelcomePageActivity.
 */
public class WelcomeFirstFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the pager adds the page view itself.
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        ((TextView) view.findViewById(R.id.welcome_title)).setText("闲置乐器");
        ((TextView) view.findViewById(R.id.welcome_text)).setText("发布你的闲置乐器，找到你想要的那一把");
        return view;
    }
}
