/*
 * Declares hooks for activity resume, pause and destroy, fragment show and hide, and back presses,
 * which an implementing page fills in.
 */
package com.dordelio.post.page.showTime;

/**
 * 切换Fragment,Activity时用到的生命周期辅助接口。
 */

public interface FragmentLifecycle {
    void onActivityResume();
    /**
     * 切换页面
     */
    void onActivityPause();


    /**
     * fragment展示的时候
     */
    void onFragmentResume();

    /**
     * fragment隐藏的时候
     */
    void onFragmentPause();

    void onBackPressed();
    void onActivityDestroy();
}
