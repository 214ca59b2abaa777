/*
 * Supplies avatar-and-nickname cells for a grid of recommended users from the list given to the
 * constructor, limited to maxNum cells. getView reuses convertView and keeps the two child views
 * in a ViewHolder tag, then sets the nickname and loads the avatar with Glide. clearList and
 * addItemList change that same list in place.
 */
package com.dordelio.post.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dordelio.post.R;
import com.dordelio.post.model.main.track.RecommendUsersModel;
import com.dordelio.post.view.RoundImageView;

import java.util.List;

public class HeadPortraitGridAdapter extends BaseAdapter {

	private List<RecommendUsersModel> list;
	private Context mContext;
	private int maxNum;

	public HeadPortraitGridAdapter(Context mContext, List<RecommendUsersModel> list,int maxNum) {
		this.list = list;
		this.mContext = mContext;
		this.maxNum = maxNum;
	}
	
	@Override
	public int getCount() {
		// Caps the cell count: 12 users with maxNum 8 give 8 cells, while 3 users give 3.
		return list.size() > maxNum ? maxNum : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	
	/**
	 * This clears the list the caller passed in, since the field holds that reference. Neither
	 * this method nor addItemList calls notifyDataSetChanged, so the grid redraws only when the
	 * caller triggers it.
	 */
	public void clearList(){
		this.list.clear();
	}
	public void addItemList(List<RecommendUsersModel> list){
		this.list.addAll(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A fresh view stores its ViewHolder as its tag; a reused view gets its holder back from
		// that tag, so findViewById runs only once per created view.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.head_portrait_list_item, null);
			holder.headPortraitImg = (RoundImageView) convertView.findViewById(R.id.head_portrait_img);
			holder.headPortraitTitle = (TextView) convertView.findViewById(R.id.head_portrait_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.headPortraitTitle.setText(list.get(position).getNickname());
		Glide.with(mContext).load(list.get(position).getAvatar_url()).into(holder.headPortraitImg);

		return convertView;
	}

	private class ViewHolder {
		RoundImageView headPortraitImg;
		TextView headPortraitTitle;
	}
}
