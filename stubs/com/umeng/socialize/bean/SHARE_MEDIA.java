// Stand-in for Umeng share's SHARE_MEDIA (share and social sign-in can't be had here): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, MORE
}
