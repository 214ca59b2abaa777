/*
 * Binds one wallet journal entry to each list row, using the row layout given to the base adapter
 * in the constructor. The base adapter calls convert for each visible item. Type 1 is shown as
 * incoming money with the status hidden. Every other type is shown as outgoing money with a status
 * label and colour.
 */
package com.dordelio.post.adapter.mime;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.mine.MyWalletModel;

public class MyWallAdapter extends BaseQuickAdapter<MyWalletModel.Journal,BaseViewHolder> {

    public MyWallAdapter(){
        super(R.layout.activity_my_wallet_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWalletModel.Journal item) {
        helper.setText(R.id.time_tv,item.getCreated_at());
        // Only type 1 gets a plus sign and hides the status. Any other type value, including
        // unexpected ones, takes the minus branch.
        if (item.getType()==1){
            helper.setText(R.id.money_tv,"+"+item.getMoney())
                    .setText(R.id.type_tv,"收入");
            helper.getView(R.id.status_tv).setVisibility(View.GONE);

        }else {
            helper.getView(R.id.status_tv).setVisibility(View.VISIBLE);
            helper.setText(R.id.money_tv,"-"+item.getMoney())
                    .setText(R.id.type_tv,"提现");
            // Status is compared as a string. "0" is coloured homered, while "1" and "2" share
            // untitleColor. Any other value changes neither the label text nor its colour.
            switch (item.getStatus()){
                case "0":
                    helper.setText(R.id.status_tv,"处理中");
                    helper.setTextColor(R.id.status_tv,mContext.getResources().getColor(R.color.homered));
                    break;
                case "1":
                    helper.setText(R.id.status_tv,"已处理");
                    helper.setTextColor(R.id.status_tv,mContext.getResources().getColor(R.color.untitleColor));
                    break;
                case "2":
                    helper.setText(R.id.status_tv,"已驳回");
                    helper.setTextColor(R.id.status_tv,mContext.getResources().getColor(R.color.untitleColor));
                    break;
            }
        }
    }
}
