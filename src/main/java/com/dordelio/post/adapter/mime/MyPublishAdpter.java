package com.dordelio.post.adapter.mime;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.holder.MyPublishHolder;
import com.dordelio.post.model.mine.MyPublishMolde;

/**
 * My published items; each row is a MyPublishHolder, which reports item actions to the callback.
 */
public class MyPublishAdpter extends BaseQuickAdapter<MyPublishMolde.Releases, BaseViewHolder> {
    private MyInterface.NetWorkInterfaceS workInterfaceS;

    public MyPublishAdpter(MyInterface.NetWorkInterfaceS workInterfaceS) {
        super(R.layout.my_publish_item);
        this.workInterfaceS = workInterfaceS;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPublishMolde.Releases item) {
        ((MyPublishHolder) helper).bindData(item);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return new MyPublishHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false), workInterfaceS);
    }
}
