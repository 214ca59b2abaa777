/*
 * Fills a FlowLayout with one inflated view per label and wires each view's click to a caller
 * callback carrying its index; static helpers join label names or ids into strings and JSONArrays.
 * Every fill method first removes all children, so a second call replaces the items instead of
 * appending. The overloads differ in data type (LableField or String), how the selected look is
 * set, and what the callback receives: the data list, the views, a single item or only the index.
 * mContext supplies the inflater and the colors.
 */
package com.dordelio.post.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.LableField;
import com.dordelio.post.model.main.home.AssortMents;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class FlowLayoutUtil {

    private Context mContext;

    public FlowLayoutUtil(Context mContext) {
        this.mContext = mContext;
    }

    public void setStyleData(int layout, final List<LableField> tagses, FlowLayout flowTabsView,
                             final MyInterface.LableOnClickInterface lableOnClickInterface){
        flowTabsView.removeAllViews();
        final List<TextView> teList = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        for (int i = 0; i < tagses.size(); i++) {
            // Inflating with the FlowLayout as parent but without attaching applies its layout
            // params while addView controls placement; the layout's root must be a TextView or the
            // cast throws.
            final TextView tv = (TextView) mInflater.inflate(layout, flowTabsView, false);
            tv.setText(tagses.get(i).name);
            flowTabsView.addView(tv);
            teList.add(tv);

            // Copying i into a final local gives each listener its own index instead of the loop's
            // last value.
            final int postion = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (null != lableOnClickInterface) {
                        // The callback receives the whole data list, so the index picks out the
                        // tapped LableField.
                        lableOnClickInterface.OnClick(tagses, postion, tv);
                    }

                }
            });
        }

    }


    /**
     * Items whose id is in ids start selected with white text, others unselected with titleColor;
     * matching uses contains, so equals must hold between the two: ids ["3"] marks an item with id
     * "3" but not one whose id is the number 3.
     */
    public void setStyleData(int layout, final List<LableField> tagses,List<String> ids, FlowLayout flowTabsView,
                             final MyInterface.LableOnClickInterface interestLableOnClick){
        flowTabsView.removeAllViews();
        final List<TextView> teList = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        for (int i = 0; i < tagses.size(); i++) {
            final TextView tv = (TextView) mInflater.inflate(layout, flowTabsView, false);
            if(ids.contains(tagses.get(i).getId())){
                tv.setSelected(true);
                tv.setTextColor(mContext.getResources().getColor(R.color.white));
            }else{
                tv.setSelected(false);
                tv.setTextColor(mContext.getResources().getColor(R.color.titleColor));
            }
            tv.setText(tagses.get(i).name);
            flowTabsView.addView(tv);
            teList.add(tv);

            final int postion = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (null != interestLableOnClick) {
                        interestLableOnClick.OnClick(tagses, postion, tv);
                    }

                }
            });
        }

    }



    /**
     * Selection comes from each label's is_Choice, and the callback gets teList, the TextViews,
     * not the data; an add button is appended after all labels.
     */
    public void setImageStyleData(final int ChangeSize, int layout, final List<LableField> tagses,
                                  FlowLayout flowTabsView, final MyInterface.LableOnClickInterfaces lableOnClickInterface){
        flowTabsView.removeAllViews();
        final List<TextView> teList = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        for (int i = 0; i < tagses.size(); i++) {
            final TextView tv = (TextView) mInflater.inflate(layout, flowTabsView, false);
            tv.setText(tagses.get(i).name);
            // Only chosen labels are styled; an unchosen item is not reset, so it shows whatever
            // the inflated layout defines.
            if(tagses.get(i).is_Choice()){
                tv.setSelected(true);
                tv.setTextColor(Color.WHITE);
            }
            flowTabsView.addView(tv);
            teList.add(tv);

            final int postion = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (null != lableOnClickInterface) {
                        // teList is read when the click happens, so it already includes the add
                        // button; postion still names the tapped view's slot.
                        lableOnClickInterface.OnClick(teList, postion, tv);
                    }

                }
            });
        }

        // The add button is selected-styled while ChangeSize is below 4 and gets a grey #ececec
        // background from 4 on: 3 gives the selected look, 4 the grey one. Its text is white and
        // its click is wired either way.
        final TextView tv = (TextView) mInflater.inflate(layout, flowTabsView, false);
        if(ChangeSize < 4){
            tv.setSelected(true);
        }else{
            tv.setBackgroundColor(Color.parseColor("#ececec"));
        }
        tv.setTextColor(Color.WHITE);
        tv.setText("添加  +");
        flowTabsView.addView(tv);
        teList.add(tv);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != lableOnClickInterface) {
                    // tagses.size() is the add button's slot in teList: with 2 labels it sits at
                    // index 2.
                    lableOnClickInterface.OnClick(teList, tagses.size(), tv);
                }

            }
        });

    }


    /**
     * Text comes from getName in untitleColor; the callback gets the tapped LableField and its
     * index.
     */
    public void setLableData(int layout, final List<LableField> tagses, FlowLayout flowTabsView,
                             final MyInterface.LableOnClick lableOnClick){
        flowTabsView.removeAllViews();
        final List<TextView> teList = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        for (int i = 0; i < tagses.size(); i++) {
            final TextView tv = (TextView) mInflater.inflate(layout, flowTabsView, false);
            tv.setText(tagses.get(i).getName());
            tv.setTextColor(mContext.getResources().getColor(R.color.untitleColor));
            flowTabsView.addView(tv);
            teList.add(tv);

            final int postion = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(null != lableOnClick){
                        // tagses.get runs at click time, so it reads whatever the list holds at
                        // that moment.
                        lableOnClick.OnClick(tagses.get(postion),postion);
                    }
                }
            });
        }

    }




    /**
     * Each item is a LinearLayout holding flowlayout_img, filled with the cover via GlideLoader,
     * and flowlayout_tv; type 2 shows the name in homered, any other type in colorPrimary. The
     * whole row is the click target.
     */
    public void setShareLableData(int layout, final List<LableField> tagses, FlowLayout flowTabsView,
                             final MyInterface.LableOnClick lableOnClick){
        flowTabsView.removeAllViews();
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        for (int i = 0; i < tagses.size(); i++) {
            final LinearLayout linearLayout = (LinearLayout) mInflater.inflate(layout, flowTabsView, false);
            final ImageView imageView = (ImageView) linearLayout.findViewById(R.id.flowlayout_img);
            final TextView textView = (TextView) linearLayout.findViewById(R.id.flowlayout_tv);
            GlideLoader.load(mContext,imageView,tagses.get(i).getCover_url());
            textView.setText(tagses.get(i).getName());
            if(tagses.get(i).getType() == 2){
                textView.setTextColor(mContext.getResources().getColor(R.color.homered));
            }else{
                textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
            flowTabsView.addView(linearLayout);

            final int postion = i;
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(null != lableOnClick){
                        lableOnClick.OnClick(tagses.get(postion),postion);
                    }

                }
            });
        }

    }

    /**
     * String labels; the callback gets the full list, the index and the tapped TextView.
     */
    public void setLableData(int layout, final List<String> tagses, FlowLayout flowTabsView,
                             final MyInterface.LableObjectInterface lableObjectInterface){
        flowTabsView.removeAllViews();
        final List<TextView> teList = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        for (int i = 0; i < tagses.size(); i++) {
            final TextView tv = (TextView) mInflater.inflate(layout, flowTabsView, false);
            tv.setText(tagses.get(i));
            flowTabsView.addView(tv);
            teList.add(tv);

            final int postion = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(null != lableObjectInterface){
                        lableObjectInterface.OnClick(tagses,postion,tv);
                    }

                }
            });
        }

    }

    /**
     * Returns the TextViews in display order so the caller can restyle them later; the callback
     * gets only the index.
     */
    public List<TextView> setHomeLableData(int layout, final List<String> tagses, FlowLayout flowTabsView,
                             final MyInterface.HomeClassOnClick homeClassOnClick){
        flowTabsView.removeAllViews();
        final List<TextView> teList = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        for (int i = 0; i < tagses.size(); i++) {
            final TextView tv = (TextView) mInflater.inflate(layout, flowTabsView, false);
            tv.setText(tagses.get(i));
            flowTabsView.addView(tv);
            teList.add(tv);

            final int postion = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(null != homeClassOnClick){
                        homeClassOnClick.OnClick(postion);
                    }

                }
            });
        }
        return teList;

    }


    /**
     * Display only: no click listeners are set.
     */
    public void setLableData(int layout, final List<String> tagses, FlowLayout flowTabsView){
        flowTabsView.removeAllViews();
        final List<TextView> teList = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        for (int i = 0; i < tagses.size(); i++) {
            final TextView tv = (TextView) mInflater.inflate(layout, flowTabsView, false);
            tv.setText(tagses.get(i));
            flowTabsView.addView(tv);
            teList.add(tv);
        }

    }


    /**
     * Appends each name plus ",", then cuts the last character: ["a","b"] gives "a,b"; an empty
     * list skips the cut and returns "".
     */
    public static String GetChoiceNameStr(List<LableField> lableFields){
        String labelChoseStr = "";
        if(lableFields.size() > 0){
            for (LableField field : lableFields) {
                labelChoseStr = labelChoseStr + field.getName() + ",";
            }
            labelChoseStr = labelChoseStr.substring(0, labelChoseStr.length() - 1);
        }
        return labelChoseStr;
    }

    /**
     * Same joining with getId values, which string concatenation turns into text.
     */
    public static String GetChoiceIdStr(List<LableField> lableFields){
        String labelChoseStr = "";
        if(lableFields.size() > 0){
            for (LableField field : lableFields) {
                labelChoseStr = labelChoseStr + field.getId() + ",";
            }
            labelChoseStr = labelChoseStr.substring(0, labelChoseStr.length() - 1);
        }
        return labelChoseStr;
    }


    /**
     * Cuts Delimiter.length() characters from the end: ["a","b"] with " / " gives "a / b".
     */
    public static String GetChoiceNameStr(List<LableField> lableFields,String Delimiter){
        String labelChoseStr = "";
        if(lableFields.size() > 0){
            for (LableField field : lableFields) {
                labelChoseStr = labelChoseStr + field.getName() + Delimiter;
            }
            // An empty delimiter cuts nothing and the names run together.
            labelChoseStr = labelChoseStr.substring(0, labelChoseStr.length() - Delimiter.length());
        }
        return labelChoseStr;
    }


    /**
     * Puts each id in list order; an empty list gives an empty array.
     */
    public static JSONArray GetChoiceIdArray(List<LableField> lableFields){
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < lableFields.size(); i++) {
            jsonArray.put(lableFields.get(i).getId());
        }
        return jsonArray;
    }


    /**
     * Same as GetChoiceIdArray, for AssortMents ids.
     */
    public static JSONArray GetIdArray(List<AssortMents> lableFields){
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < lableFields.size(); i++) {
            jsonArray.put(lableFields.get(i).getId());
        }
        return jsonArray;
    }


    /**
     * Copies the strings unchanged and in order.
     */
    public static JSONArray GetInterstChoiceIdArray(List<String> lableFields){
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < lableFields.size(); i++) {
            jsonArray.put(lableFields.get(i));
        }
        return jsonArray;
    }

    /**
     * " | " goes before every item but the first: ["a","b","c"] gives "a | b | c", an empty list
     * gives "".
     */
    public static String GetLableStr(List<String> lableFields){
        String lableStr = "";
        for (int i = 0; i < lableFields.size(); i++) {
            if(i == 0){
                lableStr = lableStr + lableFields.get(i);
            }else{
                lableStr = lableStr + " | " + lableFields.get(i);
            }
        }
        return lableStr;
    }


}
