/*
 * Grid adapter that shows each AssortMents entry as a cover image with its name. The list passed
 * to the constructor is the one displayed, and addAllDate replaces its contents. getView sizes new
 * cells at two per screen row before binding the image and name.
 */
package com.dordelio.post.adapter.mime;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.model.main.home.AssortMents;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.ViewUtils;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class LabelSelectionImgAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflate;

    public LabelSelectionImgAdapter(Context context, List<AssortMents> lableFields1) {
        inflate = LayoutInflater.from(context);
        this.mContext = context;
        // The caller's list object is kept, not copied, so addAllDate clears and refills that same
        // list.
        this.lableFields = lableFields1;
    }

    /**
     * Field initializers run before the constructor body, so this empty list is always replaced by
     * the constructor argument.
     */
    private List<AssortMents> lableFields = new ArrayList<>();

    @Override
    public int getCount() {
        return lableFields.size();
    }

    @Override
    public AssortMents getItem(int i) {
        return lableFields.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * No change notification is sent here. The grid shows the new data once notifyDataSetChanged
     * is called.
     */
    public void addAllDate(List<AssortMents> lables) {
        lableFields.clear();
        lableFields.addAll(lables);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holdler = null;
        if (view == null) {
            view = inflate.inflate(R.layout.activity_interested_img_type_item, viewGroup, false);
            // Example: a 1080 px screen, with 70 dp converting to 210 px, gives (1080 - 210) / 2 =
            // 435 px wide. The height is 435 / 5 * 3 = 261 px, since the integer division runs
            // first.
            int width = (ToolUtil.getScreenWidth(mContext) - ViewUtils.dpToPx(mContext, 70)) / 2;
            int hight = width / 5 * 3;
            view.setLayoutParams(new AbsListView.LayoutParams(width, hight));
            holdler = new ViewHolder(view);
            view.setTag(holdler);
        } else {
            holdler = (ViewHolder) view.getTag();
        }
        GlideLoader.load(mContext, holdler.interestedImg, lableFields.get(i).getCover_url());
        holdler.interestedText.setText(lableFields.get(i).getName());



        return view;
    }


    public class ViewHolder {
        @Bind(R.id.interested_img)
        ImageView interestedImg;
        @Bind(R.id.interested_text)
        TextView interestedText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
