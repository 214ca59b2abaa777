/*
 * Shows one option of a bottom selection list: the text of the item's svg string resource, with
 * its name below. The svg id chooses the colour, and isred overrides it with red.
 */
package com.dordelio.post.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.BottomSelectModel;

public class ListPopHolder extends BaseViewHolder {

    private TextView headPortraitTitle;
    private TextView HintTitle;
    private Context mContext;
    private int COLOR1 = Color.parseColor("#85DF4B");
    private int COLOR2 = Color.parseColor("#E6162D");
    private int COLOR3 = Color.parseColor("#12B7F5");
    private int COLOR4 = Color.parseColor("#666666");

    private BottomSelectModel item;

    public ListPopHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        headPortraitTitle = (TextView) getView(R.id.text);
        HintTitle = (TextView) getView(R.id.hint_text);
    }


    public void bindData(Object obj) {
        item = (BottomSelectModel) obj;
        // Grey is set first, so a recycled row never keeps the colour of its last option.
        headPortraitTitle.setTextColor(COLOR4);
        // The three share resources get their own colours; any other id stays grey.
        switch (item.getSvg()) {
            case R.string.share_wx:
                headPortraitTitle.setTextColor(COLOR1);
                break;
            case R.string.share_sina:
                headPortraitTitle.setTextColor(COLOR2);
                break;
            case R.string.share_qq:
                headPortraitTitle.setTextColor(COLOR3);
                break;
            default:
                headPortraitTitle.setTextColor(COLOR4);
                break;

        }
        // Applied after the switch so red wins over any colour chosen there.
        if (item.isred()) {
            headPortraitTitle.setTextColor(COLOR2);
        }

        // getSvg is a string resource id, shown as text.
        headPortraitTitle.setText(mContext.getString(item.getSvg()));
        HintTitle.setText(item.getName());

    }
}
