/*
 * Wraps the app's string-based preference store behind typed save and get calls, each pair using
 * one fixed name and key so a get reads exactly what its save wrote. One-shot flags store the text
 * "false" and report true while nothing is stored, so they read as "not yet done" until their save
 * runs. Cached data such as login, publish drafts, categories, address and question fields are
 * stored as JSON strings and parsed back through GsonUtil. Those getters return null when nothing
 * is stored. Search history is kept as one comma-separated string capped at five entries.
 */
package com.dordelio.post.common;

import android.content.Context;

import com.dordelio.post.model.address.AddressModel;
import com.dordelio.post.model.login.LoginModel;
import com.dordelio.post.model.publish.CategoriesModel;
import com.dordelio.post.model.publish.ServiceModel;
import com.dordelio.post.model.questions.QuestionFieldsModel;
import com.dordelio.post.model.questions.QuestionsList;
import com.dordelio.post.utils.GsonUtil;
import com.dordelio.post.utils.Mysharedpreference;
import com.dordelio.post.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own; every method is static and reads or writes the preference store
 * through the Context it is given.
 */
public class SharedPreferenceCommon {

    /**
     * 第一次引导
     */
    public static void SaveIsFirst(Context context) {
        // Only non-emptiness matters to GetIsFirst, so once this runs the flag reads false from
        // then on.
        Mysharedpreference.mysharedpreference(context, "IsFirst", "false", "IsFirst");
    }

    /**
     * 第一次引导
     */
    public static boolean GetIsFirst(Context context) {
        String LoginStr = Mysharedpreference.getstring(context, "IsFirst", "IsFirst");
        // True only while nothing has been saved under this key, so the guide counts as unseen
        // until SaveIsFirst runs.
        return StringUtils.isEmpty(LoginStr);
    }

    /**
     * 第一次收藏
     */
    public static void SaveIsFirstCollections(Context context) {
        Mysharedpreference.mysharedpreference(context, "IsFirstCollections", "false", "IsFirstCollections");
    }

    /**
     * 第一次收藏
     */
    public static boolean GetIsFirstCollections(Context context) {
        String LoginStr = Mysharedpreference.getstring(context, "IsFirstCollections", "IsFirstCollections");
        return StringUtils.isEmpty(LoginStr);
    }

    /**
     * 第一次上个人主页
     */
    public static void SaveIsTrack(Context context) {
        Mysharedpreference.mysharedpreference(context, "IsTrack", "false", "IsTrack");
    }

    /**
     * 第一次上个人主页
     */
    public static boolean GetIsTrack(Context context) {
        // Same empty-means-first rule as GetIsFirst, but on its own key, so each flag is cleared
        // independently.
        String LoginStr = Mysharedpreference.getstring(context, "IsTrack", "IsTrack");
        return StringUtils.isEmpty(LoginStr);
    }

    /**
     * 第一次引导
     */
    public static void SaveIsHasGuide(Context context) {
        Mysharedpreference.mysharedpreference(context, "IsHasGuide", "false", "IsHasGuide");
    }

    /**
     * 第一次引导
     */
    public static boolean GetIsHasGuide(Context context) {
        String LoginStr = Mysharedpreference.getstring(context, "IsHasGuide", "IsHasGuide");
        return StringUtils.isEmpty(LoginStr);
    }

    /**
     * 首页视频介绍
     */
    public static void SaveIsWelcome(Context context) {
        Mysharedpreference.mysharedpreference(context, "Welcome", "false", "Welcome");
    }

    /**
     * 首页视频介绍
     */
    public static boolean GetIsWelcome(Context context) {
        String LoginStr = Mysharedpreference.getstring(context, "Welcome", "Welcome");
        return StringUtils.isEmpty(LoginStr);
    }

    public static void SaveUmengToken(Context context, String token) {
        Mysharedpreference.mysharedpreference(context, "UmengToken", token, "UmengToken");
    }

    public static String GetUmengToken(Context context) {
        String LoginStr = Mysharedpreference.getstring(context, "UmengToken", "UmengToken");
        // Any empty result is turned into "", so callers always receive a non-null string.
        if (StringUtils.isEmpty(LoginStr)) {
            LoginStr = "";
        }
        return LoginStr;
    }

    /**
     * 保存登录返回对象
     */
    public static void KeepLoginDate(String LoginCachesData, Context context) {
        // Stores the raw JSON text unchanged; GetLoginDate parses it back into a LoginModel on
        // each read.
        Mysharedpreference.mysharedpreference(context, "LoginCaches", LoginCachesData, "LoginCaches");
    }

    /**
     * 获取本地保存的登录信息
     */
    public static LoginModel GetLoginDate(Context context) {
        String LoginStr = Mysharedpreference.getstring(context, "LoginCaches", "LoginCaches");
        // Nothing cached yields null rather than an empty model, so callers must handle null.
        if (StringUtils.isEmpty(LoginStr)) {
            return null;
        } else {
            return GsonUtil.parseJsonWithGson(LoginStr, LoginModel.class);
        }
    }

    /**
     * 保存标签提交
     */
    public static void SaveIsHaveLaber(Context context, String IsLaber) {
        Mysharedpreference.mysharedpreference(context, "IsLaber", IsLaber, "IsLaber");
    }

    /**
     * 判断标签是否已提交
     */
    public static boolean GetIsHaveLaber(Context context) {
        String IsLaber = Mysharedpreference.getstring(context, "IsLaber", "IsLaber");
        // Only the exact string "true" counts. "false", "TRUE" or a key that was never saved all
        // give false.
        if (StringUtils.isEmpty(IsLaber)) {
            return false;
        } else return IsLaber.equals("true");
    }


    /**
     * 保存微信上传数据
     */
    public static void SaveWXDate(Context context, String wxDate) {
        Mysharedpreference.mysharedpreference(context, "wxDate", wxDate, "wxDate");
    }

    /**
     * 获取微信保存数据
     */
    public static String GetWXDate(Context context) {
        String LoginStr = Mysharedpreference.getstring(context, "wxDate", "wxDate");
        // Returned as read, without the empty-to-"" normalization that GetUmengToken applies.
        return LoginStr;
    }

    /**
     * 保存发布信息　第一步
     */
    public static void SavePublishDate(Context context, String publishDate) {
        Mysharedpreference.mysharedpreference(context, "publishDate", publishDate, "publishDate");
    }

    /**
     * 获取发布信息　第一步
     */
    public static ServiceModel GetPublishDate(Context context) {
        String publishDate = Mysharedpreference.getstring(context, "publishDate", "publishDate");
        if (StringUtils.isEmpty(publishDate)) {
            return null;
        } else {
            // Parsed anew on every call, so each caller gets its own ServiceModel built from the
            // stored JSON.
            return GsonUtil.parseJsonWithGson(publishDate, ServiceModel.class);
        }
    }

    /**
     * 保存发布标签　第一步
     */
    public static void SavetCategories(Context context, String publishDate) {
        Mysharedpreference.mysharedpreference(context, "Categories", publishDate, "Categories");
    }

    /**
     * 获取发布标签　第一步
     */
    public static CategoriesModel GettCategories(Context context) {
        String publishDate = Mysharedpreference.getstring(context, "Categories", "Categories");
        if (StringUtils.isEmpty(publishDate)) {
            return null;
        } else {
            return GsonUtil.parseJsonWithGson(publishDate, CategoriesModel.class);
        }
    }

    /**
     * 保存退出前发布标签　第一步
     */
    public static void SavetPECategories(Context context, String publishDate) {
        // Uses its own key "PECategories", so saving here leaves the "Categories" value read by
        // GettCategories untouched.
        Mysharedpreference.mysharedpreference(context, "PECategories", publishDate, "PECategories");
    }

    /**
     * 获取退出前发布标签　第一步
     */
    public static CategoriesModel GetPECategories(Context context) {
        String publishDate = Mysharedpreference.getstring(context, "PECategories", "PECategories");
        if (StringUtils.isEmpty(publishDate)) {
            return null;
        } else {
            return GsonUtil.parseJsonWithGson(publishDate, CategoriesModel.class);
        }
    }

    /**
     * 存地点信息
     */
    public static void SaveAddressDate(String AddressStr, Context context) {
        // Uses the array overload with the name "AddressDate" and the key "AddressStr".
        // GetAddressDate must read back with the same pair, which, unlike most pairs in this
        // class, differ from each other.
        Mysharedpreference.mysharedpreference(context, "AddressDate", new String[]{AddressStr}, new String[]{"AddressStr"});
    }

    /**
     * 获取地点信息
     */
    public static AddressModel GetAddressDate(Context context) {
        String LableStr = Mysharedpreference.getstring(context, "AddressDate", "AddressStr");
        if (StringUtils.isEmpty(LableStr)) {
            return null;
        } else {
            return GsonUtil.parseJsonWithGson(LableStr, AddressModel.class);
        }
    }

    /**
     * 保存搜索历史记录
     */
    public static void saveHistoryTags(Context context, String tagString) {

        // Wrapping both the stored list and the candidate in commas makes the check match whole
        // entries only. With "ab,c" stored, "b" is not found in ",ab,c," but "c" is found as
        // ",c,". A duplicate returns without any write, so its position in the history stays where
        // it was.
        String hasTag = ","+Mysharedpreference.getstring(context, "search", "history")+",";
        if(!hasTag.contains(","+tagString+",")) {
            String retTag = Mysharedpreference.getstring(context, "search", "history");
            if (StringUtils.isEmpty(retTag)) {
                retTag = tagString;
            } else {
                String[] tags = retTag.split(",");
                // With fewer than five entries, the new tag is simply appended at the end.
                if (tags.length < 5) {
                    retTag += ","+tagString;
                } else {
                    // At five or more entries, only the last four are kept before appending. For
                    // "a,b,c,d,e" plus "f", the loop runs i=1..4 and builds ",b,c,d,e", the
                    // substring drops the leading comma, and the result is "b,c,d,e,f".
                    retTag = "";
                    int length = tags.length;
                    for (int i = length - 4; i < length; i++) {
                        retTag += ","+tags[i];
                    }
                    retTag = retTag.substring(1, retTag.length());
                    retTag += ","+ tagString;
                }
            }
            Mysharedpreference.mysharedpreference(context, "search", retTag, "history");
        }
    }

    /**
     * 获取搜索历史记录
     */
    public static List<String> getHistoryTage(Context context) {
        List<String> HistoryTage = new ArrayList<>();
        String retTag = Mysharedpreference.getstring(context, "search", "history");
        if(!StringUtils.isEmpty(retTag)){
            // The entries are stored oldest first, so walking backwards returns them newest first:
            // "a,b,c" gives [c, b, a]. Nothing stored gives an empty list, not null.
            String[] tags = retTag.split(",");
            for(int i = tags.length - 1;i >= 0;i--){
                HistoryTage.add(tags[i]);
            }
        }
        return HistoryTage;
    }

    /**
     * 保存追问第三步fields
     */
    public static void SaveFieldsDate(String FieldsDate, Context context) {
        Mysharedpreference.mysharedpreference(context, "FieldsDate", new String[]{FieldsDate}, new String[]{"FieldsDate"});
    }

    /**
     * 获取追问模板第三步fields
     */
    public static List<QuestionFieldsModel> GetFieldsDate(Context context) {
        String LableStr = Mysharedpreference.getstring(context, "FieldsDate", "FieldsDate");
        if (StringUtils.isEmpty(LableStr)) {
            return null;
        } else {
            // The stored JSON is a whole QuestionsList, but only its fields list is returned. With
            // nothing stored, the method returns null.
            return GsonUtil.parseJsonWithGson(LableStr, QuestionsList.class).getFields();
        }
    }

    /**
     * 是否第一次发布追问
     */
    public static void SaveIsFristAsk(Context context) {
        Mysharedpreference.mysharedpreference(context, "IsFristAsk", "false", "IsFristAsk");
    }

    /**
     * 是否第一次发布追问
     */
    public static boolean GetIsFristAsk(Context context) {
        String LoginStr = Mysharedpreference.getstring(context, "IsFristAsk", "IsFristAsk");
        return StringUtils.isEmpty(LoginStr);
    }

    /**
     * 吐司首页精彩通知
     */
    public static void SaveHPIsPush(Context context) {
        Mysharedpreference.mysharedpreference(context, "HPIsPush", "false", "HPIsPush");
    }

    /**
     * 吐司首页精彩通知
     */
    public static boolean GetHPIsPush(Context context) {
        String LoginStr = Mysharedpreference.getstring(context, "HPIsPush", "HPIsPush");
        return StringUtils.isEmpty(LoginStr);
    }

    /**
     * 保存首页选中的领域ID
     */
    public static void SaveField(Context context, String field) {
        Mysharedpreference.mysharedpreference(context, "field", field, "field");
    }

    /**
     * 获取首页选中的领域ID
     */
    public static String GetField(Context context) {
        String fieldId = Mysharedpreference.getstring(context, "field", "field");
        // An unselected field comes back as "", never an empty or absent value.
        if (StringUtils.isEmpty(fieldId)) {
            fieldId = "";
        }
        return fieldId;
    }

    /**
     * 是否第一次进入首页
     */
    public static void SaveIsFristHome(Context context) {
        Mysharedpreference.mysharedpreference(context, "IsFristHome", "false", "IsFristHome");
    }

    /**
     * 是否第一次进入首页
     */
    public static boolean GetIsFristHome(Context context) {
        String LoginStr = Mysharedpreference.getstring(context, "IsFristHome", "IsFristHome");
        return StringUtils.isEmpty(LoginStr);
    }

}
