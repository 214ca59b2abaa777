/*
 * Lists at most three question search results, inflating search_questions_list_item and keeping a
 * bound ViewHolder in each row's tag. Each getView call rewrites the title, the field name and the
 * two formatted counts. Because of this, a recycled row never keeps text from the item it showed
 * before.
 */
package com.dordelio.post.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.model.search.SearchQuestionsModel;
import com.dordelio.post.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchQuestionsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<SearchQuestionsModel> list=new ArrayList<>();
    private String keyWord;
    private Context mContext;

    public SearchQuestionsAdapter(Context context, List<SearchQuestionsModel> list, String keyWord) {
        this.list=list;
        this.keyWord=keyWord;
        this.inflater=LayoutInflater.from(context);
        mContext=context;
    }

    @Override
    public int getCount() {
        // At most three rows: five questions yield 3, and two yield 2.
        return list.size()<=3?list.size():3;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows get their holder stored as the tag, and reused rows read that holder back.
        if(convertView==null){
            convertView = inflater.inflate(R.layout.search_questions_list_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        holder.questionTitle.setText(StringUtils.changeColor(list.get(position).getTitle(),keyWord));
        // The field name is prefixed with a bar and a space, so a field named Design shows as "|
        // Design". getField must return a non-null value here.
        holder.questionType.setText("| "+list.get(position).getField().getName());
        // Both counts pass through StringUtils.getNumFormat before a fixed suffix is appended. The
        // answer count and the view count go to separate views.
        holder.questionAnswerNum.setText(StringUtils.getNumFormat(list.get(position).getAnswer_count())+"回答");
        holder.questionReadNum.setText(StringUtils.getNumFormat(list.get(position).getView_count())+"看过");
        return convertView;
    }

    public class ViewHolder{
        @Bind(R.id.question_title)
        TextView questionTitle;
        @Bind(R.id.question_answer_num)
        TextView questionAnswerNum;
        @Bind(R.id.question_spot)
        TextView questionSpot;
        @Bind(R.id.question_read_num)
        TextView questionReadNum;
        @Bind(R.id.question_type)
        TextView questionType;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
