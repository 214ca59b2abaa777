/*
 * Builds request parameters for a profile update and a social-login JSON object from a stored
 * string. The two GetUpDate overloads send the same nickname, avatar and gender fields, and differ
 * only in whether the location is sent as names or as numeric ids. The Context field stored by the
 * constructor is not read by any method here.
 */
package com.dordelio.post.presenter;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.dordelio.post.common.SharedPreferenceCommon;
import com.dordelio.post.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfectInfoUtil {
    Context context;

    public PerfectInfoUtil(Context context) {
        this.context = context;
    }


    public static HttpParams GetUpDate(String nickname, int Sex, String avatar_url,String province_name, String city_name,String area_name) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("nickname", nickname);
        httpParams.put("avatar_url", avatar_url);
        // The Sex argument is sent under the key "gender".
        httpParams.put("gender", Sex);
        httpParams.put("province_name", province_name);
        httpParams.put("city_name", city_name);
        httpParams.put("area_name", area_name);
        return httpParams;
    }

    public static HttpParams GetUpDate(String nickname, int Sex, String avatar_url,int province_id, int city_id,int area_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("nickname", nickname);
        httpParams.put("avatar_url", avatar_url);
        httpParams.put("gender", Sex);
        // Same shape as the overload above, but the province, city and area go out as ids under
        // "_id" keys.
        httpParams.put("province_id", province_id);
        httpParams.put("city_id", city_id);
        httpParams.put("area_id", area_id);
        return httpParams;
    }


    /**
     * Returns null when the stored string is empty or when parsing fails; JSONObject.get throws
     * JSONException for a missing "openid" or "unionid", so either key being absent also yields
     * null. The "type" value is always the string "1".
     */
    public static JSONObject GetSocialite(Context context) {
        String wxDate = SharedPreferenceCommon.GetWXDate(context);

        JSONObject object = null;
        if (!StringUtils.isEmpty(wxDate)) {
            try {
                JSONObject jsonObject = new JSONObject(wxDate);
                object = new JSONObject();
                object.put("type", "1");
                object.put("token", jsonObject.get("openid"));
                object.put("unionid", jsonObject.get("unionid"));
            } catch (JSONException e) {
                e.printStackTrace();
                object = null;
            }
        }
        return object;
    }


}
