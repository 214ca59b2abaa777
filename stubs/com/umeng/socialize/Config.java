// Stand-in for Umeng share's Config (share and social sign-in can't be had here).
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
