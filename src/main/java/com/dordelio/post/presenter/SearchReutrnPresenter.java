/*
 * Fills one search-result section view for one of four result kinds (transfer goods, questions,
 * users or shares) with a title, a "more" label, a list adapter and click handlers. Every setter
 * looks up the same child ids inside the view it is given, so the caller passes a separate section
 * view for each kind. The "more" row appears only when the list holds more than three items.
 * Tapping it asks the hosting SearchResultsActivity to switch to a tab index; tapping a row opens
 * a detail screen through JumpCenter. After onDestroy clears the context, every setter returns
 * without touching the view.
 */
package com.dordelio.post.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.adapter.search.SearchGoodsAdapter;
import com.dordelio.post.adapter.search.SearchQuestionsAdapter;
import com.dordelio.post.adapter.search.SearchShareAdapter;
import com.dordelio.post.adapter.search.SearchUsersAdapter;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.model.search.SearchGoods;
import com.dordelio.post.model.search.SearchQuestionsModel;
import com.dordelio.post.model.search.SearchShareModel;
import com.dordelio.post.model.search.SearchUserModel;
import com.dordelio.post.page.search.SearchResultsActivity;
import com.dordelio.post.utils.CommonUtils;

import java.util.List;

public class SearchReutrnPresenter {

    /**
     * Serves as the context for the adapters and for JumpCenter. The "more" handlers cast it to
     * SearchResultsActivity, so it must be that activity. It is null after onDestroy, and
     * listeners already attached read this field when they are clicked.
     */
    private Context mContent;
    private SearchGoodsAdapter searchGoodsAdapter;
    private SearchUsersAdapter searchUsersAdapter;
    private SearchShareAdapter searchShareAdapter;
    private SearchQuestionsAdapter searchQuestionsAdapter;

    public SearchReutrnPresenter(Context context) {
        this.mContent = context;

    }

    /**
     * Goods rows open with JumpCenter code 2 and the item id, and "more" selects tab 4. goods must
     * be non-null, because its size is read before anything else.
     */
    public void setSearchgoods(final List<SearchGoods> goods, String keysStr, View view) {
        if (mContent != null) {
            ((TextView) view.findViewById(R.id.tv_title)).setText("转让");
            ((TextView) view.findViewById(R.id.tv_more)).setText("查看更多转让");
            // The threshold is fixed at three: a list of 3 items hides the "more" row, and a list
            // of 4 shows it.
            setMoreVisibility(goods.size(), view.findViewById(R.id.view_search_more));
            final ListView searchGoodsList = (ListView) view.findViewById(R.id.lv_search_list);
            // Each call builds a new adapter and replaces the one stored from the previous goods
            // search.
            searchGoodsAdapter = new SearchGoodsAdapter(mContent, goods, keysStr);
            searchGoodsList.setAdapter(searchGoodsAdapter);
            view.findViewById(R.id.view_search_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultsActivity) mContent).ChoseItem(4);
                }
            });
            // The captured list is the same one given to the adapter, so a row position indexes
            // the same element in both.
            searchGoodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap that isFastDoubleClick reports as too quick is dropped, so a double
                    // tap opens only one screen.
                    if (!CommonUtils.isFastDoubleClick())
                        JumpCenter.jumepCenter(mContent, 2, goods.get(position).getId());
                }
            });
        }


    }

    /**
     * Question rows open with JumpCenter code 17 and "more" selects tab 2. The list and ListView
     * names repeat those of the goods setter, but they hold questions.
     */
    public void setSearchInterlocution(final List<SearchQuestionsModel> goods, String keysStr, View view) {
        if (mContent != null) {
            ((TextView) view.findViewById(R.id.tv_title)).setText("问答");
            ((TextView) view.findViewById(R.id.tv_more)).setText("查看更多问答");
            setMoreVisibility(goods.size(), view.findViewById(R.id.view_search_more));
            final ListView searchGoodsList = (ListView) view.findViewById(R.id.lv_search_list);
            searchQuestionsAdapter = new SearchQuestionsAdapter(mContent, goods, keysStr);
            searchGoodsList.setAdapter(searchQuestionsAdapter);
            view.findViewById(R.id.view_search_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultsActivity) mContent).ChoseItem(2);
                }
            });
            searchGoodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!CommonUtils.isFastDoubleClick())
                        JumpCenter.jumepCenter(mContent, 17, goods.get(position).getId());
                }
            });
        }

    }

    /**
     * User rows open with code 4 and are keyed by getUid rather than getId; "more" selects tab 3.
     */
    public void setSearchUser(final List<SearchUserModel> userModels, String keysStr, View view) {
        if (mContent != null) {
            ((TextView) view.findViewById(R.id.tv_title)).setText("用户");
            ((TextView) view.findViewById(R.id.tv_more)).setText("查看更多用户");
            setMoreVisibility(userModels.size(), view.findViewById(R.id.view_search_more));
            ListView searchUsersList = (ListView) view.findViewById(R.id.lv_search_list);
            searchUsersAdapter = new SearchUsersAdapter(mContent, userModels, keysStr);
            searchUsersList.setAdapter(searchUsersAdapter);
            view.findViewById(R.id.view_search_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultsActivity) mContent).ChoseItem(3);
                }
            });


            searchUsersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!CommonUtils.isFastDoubleClick())
                        JumpCenter.jumepCenter(mContent, 4, userModels.get(position).getUid());
                }
            });
        }

    }

    /**
     * Share rows open with code 11 or 12 depending on the share type, and "more" selects tab 1.
     */
    public void setSearchShare(final List<SearchShareModel> shareModels, String keysStr, View view) {
        if (mContent != null) {
            ((TextView) view.findViewById(R.id.tv_title)).setText("分享");
            ((TextView) view.findViewById(R.id.tv_more)).setText("查看更多分享");
            setMoreVisibility(shareModels.size(), view.findViewById(R.id.view_search_more));
            ListView searchShareList = (ListView) view.findViewById(R.id.lv_search_list);
            searchShareAdapter = new SearchShareAdapter(mContent, shareModels, keysStr);
            searchShareList.setAdapter(searchShareAdapter);
            view.findViewById(R.id.view_search_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultsActivity) mContent).ChoseItem(1);
                }
            });

            searchShareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Only type 1 maps to code 11. Any other type value, 0 included, falls to
                        // code 12.
                        if (shareModels.get(position).getType() == 1) {
                            JumpCenter.jumepCenter(mContent, 11, shareModels.get(position).getId());
                        } else {
                            JumpCenter.jumepCenter(mContent, 12, shareModels.get(position).getId());
                        }
                    }

                }
            });
        }

    }

    /**
     * Visibility is decided from the full list size passed in, not from the number of rows on
     * screen.
     */
    private void setMoreVisibility(int size, View view) {
        if (size <= 3)
            view.setVisibility(View.GONE);
        else
            view.setVisibility(View.VISIBLE);

    }

    /**
     * After this, every setter skips its work because of its mContent check.
     */
    public void onDestroy() {
        mContent = null;
    }
}
