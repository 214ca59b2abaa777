/*
 * Category picker: a FlowLayout of text labels built from a list of strings, shown below an anchor
 * view over a translucent backdrop. setDate has FlowLayoutUtil build the label TextViews and keeps
 * them in typeTvs. showWindow sizes the window to the space beneath the anchor, shows it, then
 * bolds the label at the given index. setDate must run first; otherwise typeTvs is empty and
 * nothing is bolded. Calling dismiss, as the backdrop tap does, also hides the caller's choiceHint
 * view.
 */
package com.dordelio.post.utils.publishwindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.utils.FlowLayoutUtil;
import com.dordelio.post.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeSelectTopPopupWindow extends PopupWindow {
    private Context mContext;
    private View view;
    @Bind(R.id.class_select_flow)
    FlowLayout classSelectFlow;
    @Bind(R.id.relative_view)
    RelativeLayout relativeView;
    /**
     * View owned by the caller, hidden on each call to dismiss; it may be null.
     */
    RelativeLayout choiceHint;
    FlowLayoutUtil flowLayoutUtil;
    /**
     * Starts empty and is replaced as a whole by each setDate call; setTextView indexes into it.
     */
    List<TextView> typeTvs = new ArrayList<>();

    public HomeSelectTopPopupWindow(final Context mContext,RelativeLayout choiceHint) {
        super(mContext);
        this.mContext = mContext;
        this.choiceHint = choiceHint;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.home_top_select_popup, null);
        ButterKnife.bind(this, view);

        flowLayoutUtil = new FlowLayoutUtil(mContext);
        //设置弹出窗体的View
        setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popup_window_anim);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        //点击背景区域关闭弹出框
        relativeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Every call to dismiss, the backdrop listener's included, hides the hint before the
        // window closes.
        if (choiceHint != null) {
            choiceHint.setVisibility(View.GONE);
        }
        super.dismiss();
    }

    public void showWindow(View view,int postion) {
        // Both branches set the height to the screen height minus the anchor's bottom edge on
        // screen. For example, a 1920 px screen with the anchor ending at y=300 gives 1620 px.
        // From SDK 21 the popup drops below the anchor; below that it is placed with
        // Gravity.BOTTOM via showAtLocation.
        if (Build.VERSION.SDK_INT >= 21) {
            Rect outRect = new Rect();
            view.getGlobalVisibleRect(outRect);
            int height = view.getResources().getDisplayMetrics().heightPixels - outRect.bottom;
            setHeight(height);
            showAsDropDown(view, 0, 0, Gravity.BOTTOM);
        } else {
            Rect outRect = new Rect();
            view.getGlobalVisibleRect(outRect);
            int height = view.getResources().getDisplayMetrics().heightPixels - outRect.bottom;
            setHeight(height);
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
        // The highlight is applied after showing. An index outside typeTvs, such as -1, leaves
        // every label normal.
        setTextView(postion);
    }
    public void setTextView(int postion){
        for (int i = 0 ; i < typeTvs.size() ; i++){
            // Only the label at postion is bold; all others are reset to normal, so the previous
            // selection loses its bold.
            if (postion ==i){
                typeTvs.get(i).setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            }else {
                typeTvs.get(i).setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
        }
    }
    /**
     * Each call replaces typeTvs with the list FlowLayoutUtil returns. The wrapping listener
     * passes the tapped index on to homeClassOnClick unchanged.
     */
    public void setDate(List<String> date,final MyInterface.HomeClassOnClick homeClassOnClick) {
        if (flowLayoutUtil != null) {
            typeTvs =  flowLayoutUtil.setHomeLableData(R.layout.publish_label_selection_item_text, date, classSelectFlow, new MyInterface.HomeClassOnClick() {
                @Override
                public void OnClick(int postion) {
                    homeClassOnClick.OnClick(postion);
                }
            });
        }
    }
}
