/*
 * Integer indexes 0 to 4 for the five bottom tab pages.
 */
package com.dordelio.post.common;

public interface BaseConstant {
    /**
     * tab页面索引
     */
    final int BT_HOME = 0;
    final int BT_ASK = 1;
    final int BT_SHOWTIME = 2;
    final int BT_GOODS = 3;
    final int BT_MYPAGE = 4;
}
