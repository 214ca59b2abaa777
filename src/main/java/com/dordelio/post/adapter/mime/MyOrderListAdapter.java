package com.dordelio.post.adapter.mime;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.holder.MyOrderListHolder;
import com.dordelio.post.model.mine.OrderListModel;

/**
 * My orders; each row is a MyOrderListHolder, which reports order actions to the callback.
 */
public class MyOrderListAdapter extends BaseQuickAdapter<OrderListModel.ListOrder, BaseViewHolder> {
    private MyInterface.NetWorkInterfaceS workInterfaceS;

    public MyOrderListAdapter(MyInterface.NetWorkInterfaceS workInterfaceS) {
        super(R.layout.my_order_list_item);
        this.workInterfaceS = workInterfaceS;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListModel.ListOrder item) {
        ((MyOrderListHolder) helper).bindData(item);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return new MyOrderListHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false), workInterfaceS);
    }
}
