/*
 * Fills each row of the question list from a SearchQuestionsModel: the title, the field name after
 * a bar, and the formatted view and answer counts.
 */
package com.dordelio.post.adapter.mime;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.search.SearchQuestionsModel;
import com.dordelio.post.utils.StringUtils;

public class MyQuestionsRecyclerAdapter extends BaseQuickAdapter<SearchQuestionsModel, BaseViewHolder> {
    public MyQuestionsRecyclerAdapter() {
        super(R.layout.my_questions_list_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, SearchQuestionsModel item) {
       // getField() is used without a null check, so every question must carry a field.
       helper.setText(R.id.question_title, item.getTitle())
               .setText(R.id.question_type, "| "+item.getField().getName())
               .setText(R.id.question_read_num, StringUtils.getNumFormat(item.getView_count()) +"看过")
               .setText(R.id.question_answer_num, StringUtils.getNumFormat(item.getAnswer_count()) + "回答");
    }
}
