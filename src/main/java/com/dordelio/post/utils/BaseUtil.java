/*
 * Binds user and post data onto Android views: gender badges, three follow states, a send button
 * styled by an EditText's content, a capped avatar row, rewired links, and short place and
 * like-count texts. setHasBgGender, setHasGender, setEidtChangeClick and setApproveList check
 * mContext first, so after onDestroy clears it they leave their views unchanged.
 */
package com.dordelio.post.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.model.details.LikesModel;
import com.dordelio.post.view.ApproveListLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseUtil {

    public Context mContext;
    /**
     * COLOR1 and COLOR2 are the male and female icon colors in setHasGender; COLOR3 (dark) and
     * COLOR4 (white) are the text colors setTrackState uses.
     */
    private int COLOR1 = Color.parseColor("#59ABF9");
    private int COLOR2 = Color.parseColor("#FD8593");
    private int COLOR3 = Color.parseColor("#1E1F23");
    private int COLOR4 = Color.parseColor("#FFFFFF");

    public BaseUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only 1 selects the male icon and background; any other value, 0 included, selects the female
     * pair, and the text is made white to show over either background.
     */
    public void setHasBgGender(TextView genderTv,int genderInt){
        if(null != mContext){
            if(genderInt == 1){
                genderTv.setText(mContext.getString(R.string.boy_icon));
                genderTv.setBackgroundResource(R.drawable.sex_round_man);
            }else{
                genderTv.setText(mContext.getString(R.string.girl_icon));
                genderTv.setBackgroundResource(R.drawable.sex_round_woman);
            }
            genderTv.setTextColor(Color.WHITE);
        }
    }
    /**
     * Same 1-versus-anything-else rule as setHasBgGender, but colors the text with COLOR1 or
     * COLOR2 instead of setting a background.
     */
    public void setHasGender(TextView genderTv,int genderInt){
        if(null != mContext){
            if(genderInt == 1){
                genderTv.setText(mContext.getString(R.string.boy_icon));
                genderTv.setTextColor(COLOR1);
            }else{
                genderTv.setText(mContext.getString(R.string.girl_icon));
                genderTv.setTextColor(COLOR2);
            }
        }

    }

    public static String getGenderStr(int genderInt){
        return genderInt == 1?"男":"女";
    }

    /**
     * 设置追踪状态
     * @param trackIcon
     * @param follow_status
     * @param TrackText
     * @param trackView
     */
    public void setTrackState(TextView trackIcon, int follow_status, TextView TrackText, LinearLayout trackView){
        // 0 gives white text on the red background; 1 (followed) and 2 (mutual) each set their own
        // icon and label in dark text on white. Any other value matches no case and changes
        // nothing.
        switch (follow_status){
            case 0:
                trackIcon.setText(R.string.follow_icon);
                TrackText.setText("追踪");
                trackIcon.setTextColor(COLOR4);
                TrackText.setTextColor(COLOR4);
                trackView.setBackgroundResource(R.drawable.home_red_bg);
                break;
            case 1:
                trackIcon.setText(R.string.followed_icon);
                TrackText.setText("已追踪");
                trackIcon.setTextColor(COLOR3);
                TrackText.setTextColor(COLOR3);
                trackView.setBackgroundResource(R.drawable.home_withe_bg);
                break;
            case 2:
                trackIcon.setText(R.string.follow_each_other_ic);
                TrackText.setText("互相追踪");
                trackIcon.setTextColor(COLOR3);
                TrackText.setTextColor(COLOR3);
                trackView.setBackgroundResource(R.drawable.home_withe_bg);
                break;
        }
    }

    /**
     * 根据输入内容切换文字控件样式
     * @param editText
     * @param textView
     */
    public void setEidtChangeClick(final EditText editText, final TextView textView){
        if(null != mContext){
            // Each call adds another watcher, so two calls on one EditText run both on every edit.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty input shows grey text on comment_list_corner; typing "a" passes the
                    // length check and shows dark text on white, and deleting it returns to grey.
                    if(StringUtils.isEmpty(""+s)){
                        textView.setBackgroundResource(R.drawable.comment_list_corner);
                        textView.setTextColor(Color.parseColor("#999999"));
                    }else{
                        if(("" + s).length() > 0){
                            textView.setBackgroundResource(R.drawable.home_withe_bg);
                            textView.setTextColor(Color.parseColor("#1E1F23"));
                        }else{
                            textView.setBackgroundResource(R.drawable.comment_list_corner);
                            textView.setTextColor(Color.parseColor("#999999"));
                        }
                    }

                }
            });
        }
    }

    public void onDestroy(){
        // Drops the only context reference this object holds, which the guarded methods then see
        // as null.
        mContext = null;
    }

    /**
     * 设置点赞列表
     * @param loveListLayout
     * @param detailLikes
     */
    public void setApproveList(ApproveListLayout loveListLayout, List<LikesModel> detailLikes){
        if(null != mContext){
            final List<Object> approveList = new ArrayList<>();
            int detailLikesSize = detailLikes.size();
            // At most three avatars are taken; with 5 likes the list is 3 avatars plus the
            // more_people drawable id (4 items), with 2 likes just 2 avatars, which is why the
            // list holds Object.
            for(int i=0;i<(detailLikesSize > 3 ? 3 : detailLikesSize);i++ ){
                approveList.add(detailLikes.get(i).getAvatar_url());
            }
            if(detailLikesSize > 3){
                approveList.add(R.mipmap.more_people);
            }
            loveListLayout.updateApproveList(approveList);

        }
    }

    /**
     * 处理文本中的链接点击
     * @param textView
     */
    public void cliclURL(final TextView textView){
        // Taps reach each span's onClick through LinkMovementMethod while the view's own link
        // clicking is off. Non-Spannable text is left as is, and any exception is swallowed with
        // the text unchanged.
        try {
            textView.setLinksClickable(false);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            CharSequence text = textView.getText();
            if (text instanceof Spannable) {
                //拿到写入到TextView中的文字到0和他的最大长度
                int end = text.length();
                Spannable sp = (Spannable) textView.getText();
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                // The copy lets spans and their positions still be read from sp after clearSpans,
                // which strips every span on the copy, other styling included.
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                //取消之前设置的Span
                style.clearSpans();
                for (URLSpan url : urls) {
                    MyTextViewURLSpan myURLSpan = new MyTextViewURLSpan(url.getURL(),mContext);
                    // Each replacement covers the same range as its URLSpan; INCLUSIVE_INCLUSIVE
                    // extends the link over text inserted at either edge.
                    style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                textView.setText(style);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 仅显示一个城市
     * @param province
     * @param city
     * @return
     */
    public String retAddress(String province,String city){
        String strPlace = "";
        // province must be non-null; ("A","A") gives "A", ("A","B") gives "A B".
        if(province.equals(city)){
            strPlace = province;
        }else{
            strPlace = province + " "+ city ;
        }
        return strPlace;
    }

    /**
     * 喜欢人数
     * @param like_count
     * @return
     */
    public String getLikeCount(long like_count){
        // Counts above 999 are capped: 1000 gives "999+人喜欢", 999 gives "999人喜欢".
        return like_count >999 ? "999+人喜欢" :(like_count+"人喜欢");
    }

}
