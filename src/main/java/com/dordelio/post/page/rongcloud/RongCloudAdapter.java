/*
 * Extends the RongCloud conversation list adapter so the row of the conversation with the PO
 * account shows the official icon.
 */
package com.dordelio.post.page.rongcloud;

import android.content.Context;
import android.view.View;

import com.dordelio.post.R;
import com.dordelio.post.common.Contant;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * 融云会话列表
 */

public class RongCloudAdapter extends ConversationListAdapter {
    public RongCloudAdapter(Context context) {
        super(context);
    }

    //重写定制自己会话列表内容
    @Override
    protected void bindView(View v, int position, UIConversation data) {
        // Visibility is set in both branches because list rows are reused for other conversations;
        // the parent adapter then binds the usual row content.
        if (Contant.PoID.equals(data.getConversationTargetId())){
            v.findViewById(R.id.official_icon).setVisibility(View.VISIBLE);
        }else {
            v.findViewById(R.id.official_icon).setVisibility(View.GONE);
        }
        super.bindView(v, position, data);
    }
}
