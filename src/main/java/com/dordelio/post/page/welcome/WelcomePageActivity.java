/*
 * Shows a swipeable onboarding pager, then leaves for the main screen or a label-selection screen.
 * initDate builds four pages, plus a fifth when SystemUtils reports notifications as disabled, and
 * sizes the dot row and offscreen limit to match. Page changes update currentPage and call setDoc,
 * which lights one dot and chooses between the start button, the bottom prompt, or neither.
 * startApp runs from either text view, or from a left swipe on the last page when notifications
 * are enabled. It opens the target chosen by the toMian extra and finishes this activity.
 */
package com.dordelio.post.page.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.page.MainActivity;
import com.dordelio.post.page.login.LabelSelectionImgTypeActivity;
import com.dordelio.post.presenter.HomePageFragementAdapter;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.ScreenUtils;
import com.dordelio.post.utils.SystemUtils;
import com.dordelio.post.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class WelcomePageActivity extends BaseActivity {


    @Bind(R.id.welcome_page)
    ViewPager welcomePage;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.img_01)
    ImageView img01;
    @Bind(R.id.img_02)
    ImageView img02;
    @Bind(R.id.img_03)
    ImageView img03;
    @Bind(R.id.img_04)
    ImageView img04;
    @Bind(R.id.welcome_but)
    TextView welcomeBut;
    @Bind(R.id.welcome_bottom)
    TextView welcomeBottom;
    @Bind(R.id.img_05)
    ImageView img05;
    WelcomeFirstFragment welcomeFirstFragment;
    WelcomeTwoFragment welcomeTwoFragment;
    WelcomeThreeFragment welcomeThreeFragment;
    WelcomeFourFragment welcomeFourFragment;
    WelcomeFiveFragment welcomeFiveFragment;
    int currentPage = 0;
    /**
     * Starts as false, but initDate reads the intent extra with true as its fallback, so an intent
     * without "toMian" leads to MainActivity.
     */
    private boolean toMian = false;
    CustomProgressDialog customProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_page);
        // The annotated view fields stay null until this bind runs, and initDate, setDoc and the
        // listeners all use them.
        ButterKnife.bind(this);
    }


    @Override
    public void initDate() {
        customProgressDialog=new CustomProgressDialog(this);
        toMian = getIntent().getBooleanExtra("toMian",true);
        // The welcome flag is saved as soon as setup runs, before the user finishes the pages.
        SharedPreferenceCommon.SaveIsWelcome(this);
        setDoc(0);
        // Swipe-back is turned off so horizontal drags go to the pager instead of closing the
        // activity.
        getSwipeBackLayout().setEnableGesture(false);
        welcomeFirstFragment = new WelcomeFirstFragment();
        welcomeTwoFragment = new WelcomeTwoFragment();
        welcomeThreeFragment = new WelcomeThreeFragment();
        welcomeFourFragment = new WelcomeFourFragment();
        HomePageFragementAdapter welcomePagerAdapter = new HomePageFragementAdapter(getSupportFragmentManager());
        fragments.add(welcomeFirstFragment);
        fragments.add(welcomeTwoFragment);
        fragments.add(welcomeThreeFragment);
        fragments.add(welcomeFourFragment);
        // This single check decides the page count, the offscreen limit, whether img05 shows, and
        // whether the last page can start the app by swipe.
        isNotificationEnabled = SystemUtils.isNotificationEnabled(this);
        if (!isNotificationEnabled) {
            welcomeFiveFragment = new WelcomeFiveFragment();
            fragments.add(welcomeFiveFragment);
        }
        welcomePagerAdapter.addFragment(fragments);
        welcomePage.setAdapter(welcomePagerAdapter);
        if (!isNotificationEnabled) {
            // The limit is never lower than the page count minus one, so no page is destroyed
            // while the user pages back and forth.
            welcomePage.setOffscreenPageLimit(5);
            img05.setVisibility(View.VISIBLE);
        } else {
            welcomePage.setOffscreenPageLimit(4);
            img05.setVisibility(View.GONE);
        }

        Listener();
    }

    public void Listener() {
        welcomePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The touch listener checks currentPage to know whether the user is on the last
                // page.
                currentPage = position;
                setDoc(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        welcomePage.setOnTouchListener(new View.OnTouchListener() {
            float startX, endX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        startX = event.getX();

                        break;
                    }
                    // A swipe starts the app only on the last page, with notifications enabled,
                    // and only if the finger moved left by at least a fifth of the screen width.
                    // With a width of 1080 the threshold is 216 px, so a drag from 900 to 600 (300
                    // px) qualifies and one from 900 to 750 does not.
                    case MotionEvent.ACTION_UP: {
                        endX = event.getX();
                        int width = ScreenUtils.getScreenWidth(getApplicationContext());
                        if (currentPage == fragments.size() - 1) {
                            if (startX - endX >= width / 5 && isNotificationEnabled) {
                                startApp();
                            }
                        }
                        break;
                    }

                }
                // Returning false lets the ViewPager still handle the touch, so paging works as
                // usual alongside this check.
                return false;
            }
        });

    }

    List<Fragment> fragments = new ArrayList<>();
    public boolean isNotificationEnabled = false;

    /**
     * Positions 0 to 3 each enable exactly one dot. At position 4 all dots are disabled and the
     * button, the bottom prompt and the dot row are all hidden.
     */
    private void setDoc(int position) {
        switch (position) {
            case 0:
                img01.setEnabled(true);
                img02.setEnabled(false);
                img03.setEnabled(false);
                img04.setEnabled(false);
                img05.setEnabled(false);
                welcomeBut.setVisibility(View.VISIBLE);
                welcomeBottom.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                break;
            case 1:
                img01.setEnabled(false);
                img02.setEnabled(true);
                img03.setEnabled(false);
                img04.setEnabled(false);
                img05.setEnabled(false);
                welcomeBut.setVisibility(View.VISIBLE);
                welcomeBottom.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                break;
            case 2:
                img01.setEnabled(false);
                img02.setEnabled(false);
                img03.setEnabled(true);
                img04.setEnabled(false);
                img05.setEnabled(false);
                welcomeBut.setVisibility(View.VISIBLE);
                welcomeBottom.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                break;
            case 3:
                img01.setEnabled(false);
                img02.setEnabled(false);
                img03.setEnabled(false);
                img04.setEnabled(true);
                img05.setEnabled(false);
                // With notifications enabled, page 3 is the last page, so it swaps the start
                // button and dots for the bottom prompt; otherwise a fifth page follows and page 3
                // looks like the earlier ones.
                if (isNotificationEnabled) {
                    welcomeBut.setVisibility(View.GONE);
                    welcomeBottom.setVisibility(View.VISIBLE);
                    ll.setVisibility(View.GONE);
                } else {
                    welcomeBut.setVisibility(View.VISIBLE);
                    welcomeBottom.setVisibility(View.GONE);
                    ll.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                img01.setEnabled(false);
                img02.setEnabled(false);
                img03.setEnabled(false);
                img04.setEnabled(false);
                img05.setEnabled(false);
                welcomeBut.setVisibility(View.GONE);
                welcomeBottom.setVisibility(View.GONE);
                ll.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.welcome_but, R.id.welcome_bottom})
    void onClick(View view) {
        // Taps repeated within CommonUtils' interval are ignored, so startApp is not triggered
        // twice.
        if (CommonUtils.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.welcome_but:
                startApp();
                break;
            case R.id.welcome_bottom:
               startApp();
                break;
            default:
                break;
        }
    }

    /**
     * The progress dialog is shown before navigation and is dismissed in onDestroy once finish
     * tears this activity down.
     */
    public void startApp(){
        customProgressDialog.show();
        if (toMian){
            Intent intent=new Intent(this, MainActivity.class);
            intent.putExtra("is_update",false);
            startActivity(intent);
        }else{
            Intent intent=new Intent(this, LabelSelectionImgTypeActivity.class);
            intent.putExtra("is_update",false);
            intent.putExtra("isFristPage",true);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key events other than the release send the user to the home screen and are
        // consumed, so this activity stays in place; release events go to the default handling.
        if (event.getKeyCode()==KeyEvent.KEYCODE_BACK
                &&event.getAction()!=KeyEvent.ACTION_UP  ){
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return  true;
        }
        return  super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is created in initDate, so it may still be null here if setup never ran.
        if (customProgressDialog!=null){
            customProgressDialog.dismiss();
        }
    }
}
