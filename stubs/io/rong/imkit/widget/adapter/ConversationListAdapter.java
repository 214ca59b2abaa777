// Stand-in for RongCloud IMKit's conversation list adapter (no RongCloud service here): a plain
// list adapter over UIConversation rows. A row uses the app's layout "rc_item_conversation" when
// the app has one, else a simple two-line row; views tagged "rc_title", "rc_content" and
// "rc_unread" get the title, the latest message and the unread count.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike IMKit, rows have no portraits, timestamps or per-type templates, and getView reuses any
 * convertView without checking that newView made it.
 */
public class ConversationListAdapter extends BaseAdapter {
    protected Context mContext;
    private final List<UIConversation> data = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    public void addCollection(Collection<UIConversation> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        // The layout is looked up by name for every new row; 0 means the app has none.
        int layout = context.getResources().getIdentifier("rc_item_conversation", "layout", context.getPackageName());
        if (layout != 0) {
            return LayoutInflater.from(context).inflate(layout, group, false);
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        for (String tag : new String[]{"rc_title", "rc_content", "rc_unread"}) {
            TextView text = new TextView(context);
            text.setTag(tag);
            row.addView(text);
        }
        return row;
    }

    protected void bindView(View v, int position, UIConversation data) {
        setText(v, "rc_title", data.getUIConversationTitle());
        setText(v, "rc_content", data.getConversationContent());
        setText(v, "rc_unread", data.getUnReadMessageCount() > 0 ? String.valueOf(data.getUnReadMessageCount()) : "");
    }

    private static void setText(View v, String tag, String text) {
        View view = v.findViewWithTag(tag);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
