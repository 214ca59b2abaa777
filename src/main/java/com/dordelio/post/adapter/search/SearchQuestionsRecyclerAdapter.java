/*
 * Binds question search results into search_questions_list_item rows for a BaseQuickAdapter list.
 * It sets the same four texts as SearchQuestionsAdapter: the title with the keyword through
 * changeColor, the field name after "| ", and the formatted view and answer counts with fixed
 * suffixes.
 */
package com.dordelio.post.adapter.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.search.SearchQuestionsModel;
import com.dordelio.post.utils.StringUtils;

public class SearchQuestionsRecyclerAdapter extends BaseQuickAdapter<SearchQuestionsModel,BaseViewHolder>{
    private String keyWord;

    public SearchQuestionsRecyclerAdapter(String keyWord) {
        super(R.layout.search_questions_list_item);
        this.keyWord=keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchQuestionsModel item) {
       helper.setText(R.id.question_title,StringUtils.changeColor(item.getTitle(),keyWord))
               .setText(R.id.question_type,"| "+item.getField().getName())
       .setText(R.id.question_read_num,StringUtils.getNumFormat(item.getView_count())+"看过")
       .setText(R.id.question_answer_num,StringUtils.getNumFormat(item.getAnswer_count())+"回答");
    }

    /**
     * Affects only rows converted after the call. Visible rows keep the old keyword until they are
     * bound again.
     */
    public void setKeyWord(String keyWord){
        this.keyWord=keyWord;
    }
}
