/*
 * Shows a two-page question screen, with a recommended tab and a latest tab that can be filtered
 * by field, plus buttons for my questions, publishing and search. initData sets the tab labels and
 * starts setupViewPager, which requests the field list. On success that request builds a picker
 * whose choice refreshes the hot page. On finish it posts "ok" to the handler, which creates both
 * page fragments and sets the pager adapter. Tab clicks and page swipes both go through
 * setTabChaneg, which keeps the tab styling matched to the current page.
 */
package com.dordelio.post.page.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dordelio.post.R;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.questions.QuestionFieldsModel;
import com.dordelio.post.model.questions.QuestionsList;
import com.dordelio.post.page.home.questions.HotQuestionsFragment;
import com.dordelio.post.page.home.questions.QuestionsRequest;
import com.dordelio.post.page.home.questions.RecommendQuestionsFragment;
import com.dordelio.post.page.mine.question.MyQuestionAndAnswerActivity;
import com.dordelio.post.page.publish.question.QuestionPublishFirstActivity;
import com.dordelio.post.page.search.SearchActivity;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.PickerUtil;
import com.dordelio.post.view.MyProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class QuestionsFragment extends BaseFragment {
    private Context mContext;

    @Bind(R.id.ask_to_my_qustion)
    IconFontTextview askToMyQustion;
    @Bind(R.id.publsh_ask_img)
    LinearLayout publshAskImg;
    @Bind(R.id.ask_to_search_page)
    LinearLayout askToSearchPage;
    @Bind(R.id.ask_toolbar)
    Toolbar askToolbar;
    @Bind(R.id.ask_appbar_layout)
    AppBarLayout askAppbarLayout;
    @Bind(R.id.ask_vp)
    ViewPager askVp;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @Bind(R.id.ask_recommend_tv)
    TextView askRecommendTv;
    @Bind(R.id.ask_recommend_hint)
    TextView askRecommendHint;
    @Bind(R.id.ask_recommend_view)
    RelativeLayout askRecommendView;
    @Bind(R.id.ask_hot_tv)
    TextView askHotTv;
    @Bind(R.id.ask_hot_svg)
    IconFontTextview askHotSvg;
    @Bind(R.id.ask_hot_hint)
    TextView askHotHint;
    @Bind(R.id.ask_hot_view)
    RelativeLayout askHotView;

    /**
     * Read live by AskPagerAdapter, so replacing this list before setAdapter changes what the
     * pager shows.
     */
    List<Fragment> mFragments = new ArrayList<>();
    RecommendQuestionsFragment recommendQuestionsFragment;
    HotQuestionsFragment hotQuestionsFragment;
    AskPagerAdapter askPagerAdapter;
    public QuestionsRequest questionsRequest;

    private PickerUtil pickerUtil;
    /**
     * Null until the field list request succeeds; onClick checks it before showing it.
     */
    OptionsPickerView optionsPickerView;
    /**
     * Indexed by the picker's first option, so the picker options and this list must stay the same
     * list.
     */
    public List<QuestionFieldsModel> questionFieldsModels;

    // Builds the pages once the field list request has finished
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Concatenating with "" turns a null obj into "null", so equals cannot throw. The
            // pages are built only for the "ok" that onFinsh posts, and only while the view is
            // still bound (a reply can come after the view is destroyed).
            if (("" + msg.obj).equals("ok") && askVp != null) {
                // Switches the progress layout from loading to the content before the pages
                // appear.
                Contant.showContent(progressLayout);
                askPagerAdapter = new AskPagerAdapter(getChildFragmentManager());
                mFragments = new ArrayList<>();
                // Keeping the new fragments in fields lets the picker callback refresh the hot
                // page directly.
                mFragments.add(recommendQuestionsFragment = recommendQuestionsFragment.newInstance());
                mFragments.add(hotQuestionsFragment = hotQuestionsFragment.newInstance());
                askVp.setAdapter(askPagerAdapter);

            }
        }
    };

    @Override
    public void onAttach(Context context) {
        // Stored before super.onAttach so it is available to initData, which builds the request
        // and picker with it.
        mContext = context;
        super.onAttach(context);
    }

    public static QuestionsFragment newInstance() {
        return new QuestionsFragment();
    }


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_questions_and_answer, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        questionsRequest = new QuestionsRequest(mContext);
        askHotTv.setText("最新问题");
        askRecommendTv.setText("推荐问答");
        // Starts on page 0: the recommended label is white with its hint shown, the hot label is
        // dimmed with its hint hidden, and the field icon is hidden.
        setTabChaneg(false, askRecommendTv, askRecommendHint, askHotTv, askHotHint);
        pickerUtil = new PickerUtil(mContext);
        // Must come after questionsRequest is created, because setupViewPager starts the request
        // at once.
        setupViewPager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to whatever view the base class returns, so the annotated fields point into that
        // view.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls askVp, which is what the handler checks before building pages for a late
        // reply.
        ButterKnife.unbind(this);

    }

    private void setupViewPager() {
        getDate();

        askVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 is the hot page and page 0 is the recommended page, matching the order
                // the handler adds the fragments.
                if (position == 1) {
                    setTabChaneg(true, askHotTv, askHotHint, askRecommendTv, askRecommendHint);
                } else {
                    setTabChaneg(false, askRecommendTv, askRecommendHint, askHotTv, askHotHint);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Expects four views: the selected label and its hint, then the other label and its hint. The
     * first label turns white and its hint is shown; the second label turns subtitle-coloured and
     * its hint is hidden. isscreen shows the field icon only when the hot tab is selected.
     */
    private void setTabChaneg(boolean isscreen, TextView... tvs) {
        tvs[0].setTextColor(getResources().getColor(R.color.white));
        tvs[1].setVisibility(View.VISIBLE);
        tvs[2].setTextColor(getResources().getColor(R.color.subtitleColor));
        tvs[3].setVisibility(View.GONE);
        if (isscreen) {
            askHotSvg.setVisibility(View.VISIBLE);
        } else {
            askHotSvg.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.ask_to_my_qustion, R.id.publsh_ask_img, R.id.ask_to_search_page, R.id.ask_recommend_view, R.id.ask_hot_view})
    void onClick(View view) {
        // Ignores any click that CommonUtils treats as part of a fast double click.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.ask_to_my_qustion:
                // The activity opens only when JumpCenter.JumeLogin returns false; publishing
                // below follows the same rule.
                if (!JumpCenter.JumeLogin(getActivity())) {
                    intent = new Intent(getActivity(), MyQuestionAndAnswerActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.publsh_ask_img:
                if (!JumpCenter.JumeLogin(getActivity())) {
                    intent = new Intent(mContext, QuestionPublishFirstActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ask_to_search_page:
                intent = new Intent(getActivity(), SearchActivity.class);
                // The search page reads "searchWho" to know which kind of search it serves.
                intent.putExtra("searchWho", "3");
                startActivity(intent);
                break;
            case R.id.ask_recommend_view:
                // Tapping the tab that is already selected does nothing, so the styling is not
                // reapplied.
                if (askVp.getCurrentItem() != 0) {
                    setTabChaneg(false, askRecommendTv, askRecommendHint, askHotTv, askHotHint);
                    askVp.setCurrentItem(0);

                }
                break;
            case R.id.ask_hot_view:
                // The first tap on the hot tab switches to it; a tap while it is already selected
                // opens the field picker.
                if (askVp.getCurrentItem() != 1) {
                    setTabChaneg(true, askHotTv, askHotHint, askRecommendTv, askRecommendHint);
                    askVp.setCurrentItem(1);
                } else if (optionsPickerView != null) {
                    // The picker only exists once the field list has loaded
                    optionsPickerView.show();
                }
                break;
        }

    }

    /**
     * Page count and pages come from mFragments, so before the handler runs, the adapter (if one
     * were set) would report zero pages.
     */
    private class AskPagerAdapter extends FragmentPagerAdapter {
        public AskPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }


    private void getDate() {

        // "1" is passed as-is to the request; onFinsh, not Success, triggers the building of the
        // pages.
        questionsRequest.getQuestionFieldssList("1", new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                // The response body is cast to QuestionsList, so any other response type fails
                // here with a ClassCastException.
                questionFieldsModels = ((QuestionsList) boby).getFields();

                optionsPickerView = pickerUtil.initOptionPicker(questionFieldsModels, null, null, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Uses hotQuestionsFragment, which the handler assigns when it builds the
                        // pages, and renames the hot tab to the chosen field. For example, picking
                        // the second field refreshes by fields.get(1)'s id and shows its name.
                        hotQuestionsFragment.RefreshForField(questionFieldsModels.get(options1).getId());
                        askHotTv.setText(questionFieldsModels.get(options1).getName());
                    }
                });

            }

            @Override
            public void onError(Object boby) {
            }

            @Override
            public void onFinsh() {
                // The message goes through the handler so the pages are built in handleMessage, on
                // the thread whose looper the handler was created on, rather than inside the
                // network callback.
                Message message = new Message();
                message.obj = "ok";
                handler.sendMessage(message);
            }
        });
    }


}
