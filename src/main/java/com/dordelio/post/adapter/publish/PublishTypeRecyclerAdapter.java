/*
 * Shows label names as selectable tags in a RecyclerView. The selection is a list of id strings
 * set through SetFlag. onBindViewHolder marks a tag as selected, with white text, when its id's
 * string form is in that list, and gives it dark text otherwise. Clicks go to an
 * OnItemClickLitener, which must be set before rows are bound, because the click handler is
 * attached only during binding. The label list is kept by reference from the constructor.
 */
package com.dordelio.post.adapter.publish;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.model.LableField;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class PublishTypeRecyclerAdapter extends RecyclerView.Adapter<PublishTypeRecyclerAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private int COLOR1 = Color.parseColor("#ffffff");
    private int COLOR2 = Color.parseColor("#333333");
    private LinkedList<LableField> ListMap = new LinkedList<>();
    private LinkedList<LableField> labelsmap = new LinkedList<>();
    private Boolean isEdit = false;
    private Boolean IsHava = false;
    /**
     * Ids are compared as strings, so an id of 7 matches the entry "7".
     */
    private List<String> strFlag = new ArrayList<>();

    public PublishTypeRecyclerAdapter(Context context, LinkedList<LableField> ListMap) {
        super();
        isEdit = false;
        mInflater = LayoutInflater.from(context);
        this.ListMap = ListMap;
    }

    /**
     * item点击接口
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public PublishTypeRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                    int viewType) {
        View view = mInflater.inflate(R.layout.publish_choose_type_item_text, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Looked up once per holder, so binding never searches the view tree again.
        viewHolder.type_name = (TextView) view.findViewById(R.id.publish_tab_text);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PublishTypeRecyclerAdapter.ViewHolder holder, final int position) {
        holder.type_name.setText(ListMap.get(position).getName());
        if (strFlag.contains(ListMap.get(position).getId()+"")) {
            holder.type_name.setSelected(true);
            holder.type_name.setTextColor(COLOR1);
        } else {
            holder.type_name.setSelected(false);
            holder.type_name.setTextColor(COLOR2);
        }
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects the row's current layout
                    // position rather than the one it had when bound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.type_name, pos);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return ListMap.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView type_name;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Stores the given labels and edit flag. It then returns, as strings, the ids of the labelsmap
     * entries for which MySet.contains(id) is false, MySet being a HashSet built from AllMap. A
     * null or empty labelsmap gives an empty list; AllMap must be non-null when labelsmap has
     * entries.
     */
    public List<String> Set_Selected(LinkedList<LableField> labelsmap, Boolean isEdit, LinkedList<LableField> AllMap) {
        this.labelsmap = labelsmap;
        this.isEdit = isEdit;
        List<String> labelsids = new ArrayList<>();
        if (labelsmap != null && labelsmap.size() > 0) {
            Set<LableField> MySet = new HashSet<>();
            MySet.addAll(AllMap);
            for (int i = 0; i < labelsmap.size(); i++) {
                if (!MySet.contains(labelsmap.get(i).getId())) {
                    labelsids.add(labelsmap.get(i).getId() + "");
                }
            }
        }
        return labelsids;
    }

    /**
     * Replaces the selection with a copy of the given ids; rows already bound keep their old look
     * until they are rebound.
     */
    public void SetFlag(List<String> Type) {
        strFlag.clear();
        strFlag.addAll(Type);
    }

    /**
     * Receives the row view, its text view and the layout position read at click time.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, TextView type_name, int position);
    }
}
