/*
 * Lists at most three matching goods from a search. Each row shows the cover image, the title
 * passed with the search keyword through StringUtils.changeColor, and the category name. getView
 * reuses rows through a ButterKnife-bound ViewHolder kept in the view's tag.
 */
package com.dordelio.post.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.model.search.SearchGoods;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名: SearchGoodsAdapter
 * @包名: com.dordelio.post.adapter.search
 * @功能: 搜索商品
 */
public class SearchGoodsAdapter extends BaseAdapter {
    /**
     * The initial empty list is replaced by the constructor's argument, which is stored as a
     * reference, so later changes by the caller show after notifyDataSetChanged.
     */
    private List<SearchGoods> list = new ArrayList<>();
    private LayoutInflater inflater;//转换器
    private Context mContext;
    private String keyWord;

    public SearchGoodsAdapter(Context context, List<SearchGoods> list,String searchText) {
        this.list = list;
        this.keyWord =searchText;
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public int getCount() {
        // Caps the count at three: 2 items give 2 and 7 give 3, so later items are never drawn.
        return list.size() <= 3 ? list.size() : 3;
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;//使用ViewHolder来绑定数据

        // A new row is inflated and bound once; its holder rides in the tag for later reuse.
        if (view == null) {
            view = inflater.inflate(R.layout.item_search_goods, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //设置图片
        GlideLoader.load(mContext,viewHolder.searchGoodsImg,list.get(position).getCover_url());
        //设置描述
        viewHolder.searchGoodsDec.setText(StringUtils.changeColor(list.get(position).getTitle(),keyWord)) ;
        //设置类型
        viewHolder.searchGoodsType.setText(list.get(position).getCategory_name());
        return view;
    }

    public class ViewHolder {
        @Bind(R.id.search_goods_img)
        ImageView searchGoodsImg;//搜索图片
        @Bind(R.id.search_goods_dec)
        TextView searchGoodsDec;//搜索描述
        @Bind(R.id.search_goods_type)
        TextView searchGoodsType;//搜索类型

        ViewHolder(View view){
            // Each of the three ids must exist in the inflated row, or binding fails.
            ButterKnife.bind(this,view);
        }
    }
}
