/*
 * Lists the child entries of a classification as text tabs and marks the chosen one. Each row
 * shows the entry name, or a fallback text when the name is empty, and sets its colour and weight
 * from the entry's choice flag.
 */
package com.dordelio.post.adapter.home_v_2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.main.home.ClassificationsModel;
import com.dordelio.post.utils.StringUtils;

public class ClassFragementHeadAdpter extends BaseQuickAdapter<ClassificationsModel.Children, BaseViewHolder> {
    @Bind(R.id.head_tv)
    TextView headTv;
    private TextView HeadTV;

    private int COLOR1 =  Color.parseColor("#333333");
    private int COLOR2 = Color.parseColor("#999999");

    public ClassFragementHeadAdpter() {
        super(R.layout.fragment_class_head_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassificationsModel.Children classificationsModel) {
        HeadTV = baseViewHolder.getView(R.id.head_tv);
        HeadTV.setText(StringUtils.isEmpty(classificationsModel.getName())?"未知":classificationsModel.getName());
        // Chosen entries get dark gray bold text and all others light gray normal text. Both
        // branches set both properties, so a recycled row keeps no style from its earlier entry.
        if (classificationsModel.isChoice()){
            HeadTV.setTextColor(COLOR1);
            HeadTV.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }else{
            HeadTV.setTextColor(COLOR2);
            HeadTV.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
    }
}
