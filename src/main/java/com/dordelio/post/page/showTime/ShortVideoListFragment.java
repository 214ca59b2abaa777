/*
 * Shows short videos in a vertical list that snaps one page per swipe, plays the item that settles
 * on screen, and loads more from the network near the end. initData takes the list, the load-more
 * flag and the start position from the host ShowTimeDecActivity, so the fragment and the activity
 * share one list object. When scrolling goes idle, the scroll listener calls startCurVideoView,
 * and it calls onLoadMore when an upward swipe ends within two items of the end. The adapter's
 * start, pause and stop calls are driven by the fragment, by the activity lifecycle hooks of
 * FragmentLifecycle, and by a delete event from EventBus, which closes the screen.
 */
package com.dordelio.post.page.showTime;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.adapter.showTime.ShortVideoListAdapter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.evenbus.DelShowTimeVideo;
import com.dordelio.post.model.showTime.ShowModel;
import com.dordelio.post.model.showTime.ShowTimesModel;
import com.dordelio.post.page.home.showTime.ShowTimeRequest;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.MyFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortVideoListFragment extends BaseFragment implements FragmentLifecycle {

    @Bind(R.id.video_list)
    RecyclerView videoList;
    @Bind(R.id.short_video_back)
    IconFontTextview shortVideoBack;
    @Bind(R.id.short_video_top_view)
    TextView shortVideoTopView;
    @Bind(R.id.short_video_view)
    MyFrameLayout shortVideoView;

    private ShortVideoListAdapter mShortVideoListAdapter;
    private List<ShowModel> mItemList = new ArrayList<>();

    /**
     * Adapter position of the video now playing; -1 means none yet, so the first idle position
     * found always differs and triggers playback.
     */
    private int mCurrentPosition = -1;
    /**
     * Set by onFragmentResume when the adapter does not exist yet; initData reads it to start
     * playback once the list has been built.
     */
    private volatile boolean mShouldPlay;
    private Context mContext = null;
    /**
     * Page number sent with the next load-more request; newInstance sets its start and it is
     * incremented only after a non-empty response.
     */
    private int mPage = 1;
    /**
     * Reflects only the latest onScrolled delta: true when dy was positive, meaning the list moved
     * toward later items.
     */
    private boolean isSlidingUpward = false;
    private boolean isLoadMore;
    /**
     * While true, onLoadMore sends no new request; onFinsh of the request callback clears it.
     */
    private boolean isRequestIng = false;
    private int verticalMinistance = 100;
    private int minVelocity = 10;
    /**
     * Joined ids last drained from the adapter's ids list and sent with each request; if the
     * adapter has no new ids, the previous value is sent again.
     */
    private String lookids = "";
    ShowTimeRequest showTimeRequest;

    /**
     * The context is kept for initView and initData, which cast it or the activity to
     * ShowTimeDecActivity, so the fragment only works inside that host.
     */
    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    /**
     * Stores the starting page for load-more requests directly on the new instance.
     */
    public static ShortVideoListFragment newInstance(int mPage) {
        ShortVideoListFragment shortVideoListFragment = new ShortVideoListFragment();
        shortVideoListFragment.mPage = mPage;
        return shortVideoListFragment;
    }

    /**
     * Sets the host window to not resize for the soft keyboard, then inflates the list layout and
     * binds its views.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ShowTimeDecActivity) mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        View view = inflater.inflate(R.layout.fragment_short_video_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Matches the activity, which lays content out under a transparent status bar only on API
        // 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            shortVideoTopView.setVisibility(View.VISIBLE);
        } else {
            shortVideoTopView.setVisibility(View.GONE);
        }
        showTimeRequest = new ShowTimeRequest(mContext);
        // This is the activity's own list reference, so items the adapter adds are visible through
        // ShowTimeDecActivity.showModels too.
        mItemList = ((ShowTimeDecActivity) getActivity()).showModels;
        isLoadMore = ((ShowTimeDecActivity) getActivity()).isLoadMore;
        // init list and set adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        videoList.setLayoutManager(layoutManager);
        videoList.setHasFixedSize(true);

        // 设置视频滑动一页一页的滑动
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // The snap helper settles each fling on a single item, which is the item
        // findLastVisibleItemPosition later picks to play.
        snapHelper.attachToRecyclerView(videoList);

        mShortVideoListAdapter = new ShortVideoListAdapter(mItemList, isLoadMore, mContext);
        videoList.setAdapter(mShortVideoListAdapter);
        videoList.addOnScrollListener(mOnScrollListener);

        // Posted so startCurVideoView runs after the RecyclerView has laid out children; before
        // layout, no visible position or tagged view exists.
        if (mShouldPlay) {
            videoList.post(new Runnable() {
                @Override
                public void run() {
                    startCurVideoView();
                    mShouldPlay = false;
                }
            });
        }
        // Starts at the index the activity received as the tapped video.
        videoList.scrollToPosition(((ShowTimeDecActivity) getActivity()).VideoFlge);
        //返回
        shortVideoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mShortVideoListAdapter != null) {
                    mShortVideoListAdapter.stopCurVideoView();
                }
                getActivity().finish();
            }
        });
        shortVideoView.setCallback(new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                // The author of the video on screen.
                JumpCenter.judgePersonal(mContext, 3, mShortVideoListAdapter.getDate()
                        .get(((LinearLayoutManager) videoList.getLayoutManager()).findLastVisibleItemPosition()).getUser().getUid());
                if (mShortVideoListAdapter != null) {
                    mShortVideoListAdapter.pauseCurVideoView();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds again against the root view returned by the base class.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Plays the last visible item only if it differs from mCurrentPosition. For example, if
     * scrolling goes idle at 4 while 3 is playing, 3 is stopped, 4 is recorded, and the view
     * tagged 4 becomes the adapter's current holder and is started. mCurrentPosition is updated
     * even if no tagged view is found, so a later idle at 4 does nothing.
     */
    private void startCurVideoView() {
        if (videoList != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) videoList.getLayoutManager();
            int position = layoutManager.findLastVisibleItemPosition();
            if (position >= 0) {
                if (mCurrentPosition != position) {
                    mShortVideoListAdapter.stopCurVideoView();
                    mCurrentPosition = position;
                    // The int is boxed to an Integer and matched by equals, so the lookup only
                    // succeeds if the adapter tags item views with their Integer position.
                    View view = videoList.findViewWithTag(mCurrentPosition);
                    if (view != null) {
                        ShortVideoListAdapter.ViewHolder curViewHolder = (ShortVideoListAdapter.ViewHolder)
                                videoList.getChildViewHolder(view);
                        mShortVideoListAdapter.setCurViewHolder(curViewHolder);
                        mShortVideoListAdapter.startCurVideoView();
                    }
                }
            }
        }
    }

    /**
     * Called by the activity's pager adapter when another page becomes primary.
     */
    @Override
    public void onFragmentPause() {
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.pauseCurVideoView();
        }
    }

    /**
     * setPrimaryItem can run before initData has built the adapter; in that case playback is
     * deferred through mShouldPlay.
     */
    @Override
    public void onFragmentResume() {
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.startVideoView();
        } else {
            mShouldPlay = true;
        }
    }

    /**
     * The hooks below are forwarded from ShowTimeDecActivity's own lifecycle methods for whichever
     * page is primary.
     */
    @Override
    public void onActivityPause() {
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.pauseCurVideoView();
        }
    }

    @Override
    public void onActivityResume() {
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.startVideoView();
        }
    }

    @Override
    public void onActivityDestroy() {
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.stopCurVideoView();
        }
    }

    /**
     * Also reached from the delete event, so a deleted video closes the screen with playback
     * stopped.
     */
    @Override
    public void onBackPressed() {
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.stopCurVideoView();
        }
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.pauseCurVideoView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.stopCurVideoView();
        }
    }

    public void stopVideo() {
        if (mShortVideoListAdapter != null) {
            mShortVideoListAdapter.stopCurVideoView();
        }
    }

    /**
     * Playback and paging react only when scrolling settles, not on every scroll frame.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                startCurVideoView();
                if (isLoadMore) {
                    // For example, with 10 items, a last fully visible position of 8 meets 8 >= 10
                    // - 2 and loads more, but position 7 does not.
                    int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    int itemCount = manager.getItemCount();
                    // 判断是否滚动到底部，并且是向上滑动
                    if (lastItemPosition >= (itemCount - 2) && isSlidingUpward) {
                        //加载更多功能的代码
                        onLoadMore();
                    }
                }

            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Horizontal movement is ignored; a pause with dy of 0 counts as not upward.
            isSlidingUpward = dy > 0;

        }
    };

    /**
     * 删除视频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DelShowTimeVideo message) {
        if (message.isDel()) {
            onBackPressed();
        }
    }

    /**
     * 加载更多
     * 实现上拉刷新
     */
    private void onLoadMore() {
        // A request already in flight makes further idle events near the end do nothing.
        if (!isRequestIng) {
            getDate();
        }

    }

    /**
     * 网络请求加载更多
     */
    private void getDate() {
        isRequestIng = true;
        if (mShortVideoListAdapter == null) {
            MyToast.showToast(mContext, "适配器已释放无法加载更多");
        } else {

            // The ids are cleared after joining, so each batch is sent only once.
            if (mShortVideoListAdapter.ids != null && mShortVideoListAdapter.ids.size() > 0) {
                lookids = StringUtils.myListToString(mShortVideoListAdapter.ids);
                mShortVideoListAdapter.ids.clear();
            }
            mShortVideoListAdapter.loadingMore();
            showTimeRequest.getShowTimeList(mPage, lookids, new MyInterface.NetWorkInterface() {
                @Override
                public void Success(Object boby) {
                    if (mShortVideoListAdapter != null) {
                        ShowTimesModel showTimesModel = (ShowTimesModel) boby;
                        if (showTimesModel.getShow() != null && showTimesModel.getShow().size() > 0) {
                            // The first page replaces the adapter's data through setNewDate; later
                            // pages go through setDate.
                            if (mPage == 1) {
                                mShortVideoListAdapter.setNewDate(showTimesModel.getShow());
                                mShortVideoListAdapter.notifyDataSetChanged();
                            } else {
                                mShortVideoListAdapter.setDate(showTimesModel.getShow());
                                mShortVideoListAdapter.notifyDataSetChanged();
                            }
                            mShortVideoListAdapter.loadMoreComplete();
                            // mPage is advanced only here, so an empty result (loadMoreEnd) or an
                            // error leaves the same page to be asked again.
                            mPage++;


                        } else {
                            mShortVideoListAdapter.loadMoreEnd();
                        }
                    }
                }

                @Override
                public void onError(Object boby) {
                    if (mShortVideoListAdapter != null) {
                        mShortVideoListAdapter.loadMoreFail();
                    }

                }

                @Override
                public void onFinsh() {
                    isRequestIng = false;
                }
            });
        }
    }

}
