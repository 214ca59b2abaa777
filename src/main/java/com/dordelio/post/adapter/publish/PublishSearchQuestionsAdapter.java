/*
 * Lists question search results. Each row shows the title, the field name after a "| " separator,
 * and the view and answer counts formatted by StringUtils.getNumFormat, followed by the words for
 * "viewed" and "answers".
 */
package com.dordelio.post.adapter.publish;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.search.SearchQuestionsModel;
import com.dordelio.post.utils.StringUtils;

public class PublishSearchQuestionsAdapter extends BaseQuickAdapter<SearchQuestionsModel,BaseViewHolder> {
    public PublishSearchQuestionsAdapter() {
        super(R.layout.search_questions_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchQuestionsModel item) {
        // getField() must be non-null for every item, or binding the type text fails.
        helper.setText(R.id.question_title,item.getTitle())
                .setText(R.id.question_type,"| "+item.getField().getName())
                .setText(R.id.question_read_num, StringUtils.getNumFormat(item.getView_count())+"看过")
                .setText(R.id.question_answer_num,StringUtils.getNumFormat(item.getAnswer_count())+"回答");
    }
}
