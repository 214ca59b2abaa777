/*
 * Formats a duration in seconds as Chinese text with day, hour, minute and second parts.
 */
package com.dordelio.post.utils;

public class OrderTimeUtils {

    private static final long M_FOR_S = 60*60*24*30;
    private static final long DAY_FOR_S = 60*60*24;
    private static final long HOUR_FOR_S = 60*60;
    private static final long MIN_FOR_S = 60;


    public static String timeUtil(long expired_in){

        String time = "";
        // A unit is written only when the remainder is strictly greater than that unit, and
        // seconds are always written: 90061 gives 1天1小时1分1秒, while 59 gives 59秒.
        if( expired_in > DAY_FOR_S ){
            time += (int)(expired_in / DAY_FOR_S)+"天";
            expired_in = expired_in % DAY_FOR_S;
        }
        if( expired_in > HOUR_FOR_S){
            time += (int)(expired_in / HOUR_FOR_S)+"小时";
            expired_in = expired_in % HOUR_FOR_S;
        }
        if( expired_in > MIN_FOR_S ){
            time += (int)(expired_in / MIN_FOR_S)+"分";
            expired_in = expired_in % MIN_FOR_S;
        }
        time += expired_in+"秒";
        return time ;
    }
}
