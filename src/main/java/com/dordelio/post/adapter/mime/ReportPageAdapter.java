/*
 * Lists report types by name, with one text view per row in the report_page_list_item layout.
 */
package com.dordelio.post.adapter.mime;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.mine.ReportsListModel;

public class ReportPageAdapter extends BaseQuickAdapter<ReportsListModel.ReportTypes,BaseViewHolder> {

    public ReportPageAdapter(){
        super(R.layout.report_page_list_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReportsListModel.ReportTypes item) {
        // Only the name is displayed; no other field of the report type is read here.
        helper.setText(R.id.report_name_text,item.getName());

    }
}
