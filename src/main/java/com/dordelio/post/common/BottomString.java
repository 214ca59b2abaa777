/*
 * Builds the option lists for bottom pop-up menus as new ArrayLists of BottomSelectModel entries,
 * each with a label, an isred flag and, in some cases, an icon string resource, a share media type
 * or an id. Each method creates its list on every call, so callers can change the result without
 * affecting later calls. Fixed menus are hard-coded. The share menu reads three parallel static
 * arrays by one index, and getOperations turns server-sent Operations into entries through a
 * type-indexed icon table. The public sort-key arrays follow the same index order as the sort
 * label menus.
 */
package com.dordelio.post.common;

import com.dordelio.post.R;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.model.details.Operations;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class BottomString {
    /**
     * 排序字段
     */
    public static String[] sortName = {"-created_at", "-price", "price"};
    /**
     * Two keys, agree count then creation time, both with the same minus prefix as the
     * newest-first key above.
     */
    public static String[] questionSortName = {"-show_agree_count", "-created_at"};
/**
 * Same index order as getPersonalsortStr's labels: 0 newest, 1 hottest, which sorts by view.
 */
public static  String[] sortShareName = {"-created_at", "-view"};
    /**
     * shareName, shareSvg and Type are parallel arrays read with one index in getShareModle. Entry
     * i of each must describe the same share target, and all three hold five entries.
     */
    private static String[] shareName = {"朋友圈", "微信", "微博", "QQ", "复制链接"};

    private static Integer[] shareSvg = {R.string.share_wxpyq, R.string.share_wx, R.string.share_sina,
            R.string.share_qq, R.string.share_link};
    /**
     * type类型
     */
    private static SHARE_MEDIA[] Type = {SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.MORE};
    /**
     * Indexed directly by operation_type in getOperations, so valid types run from 0 to 7. Index 0
     * is to_collection and index 5 is to_report.
     */
    private static Integer[] operationsSvg = {R.string.to_collection, R.string.to_top, R.string.to_edit,
            R.string.to_close, R.string.to_customer_service, R.string.to_report, R.string.to_redistribute, R.string.to_del};

    /**
     * 设置底部弹出菜单
     */
    public static List<BottomSelectModel> getBottomSelectModle(boolean is_self) {
        // Reply and copy always come first with isred false. A delete entry with isred true is
        // added only when is_self, so the list has 2 or 3 items and indexes 0 and 1 never shift.
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
        BottomSelectModel bottomModle = new BottomSelectModel();
        bottomModle.setName("回复");
        bottomModle.setIsred(false);
        bottomSelectModles.add(bottomModle);
        BottomSelectModel bottomModle2 = new BottomSelectModel();
        bottomModle2.setName("复制");
        bottomModle2.setIsred(false);
        bottomSelectModles.add(bottomModle2);
        if (is_self) {
            BottomSelectModel bottomModle1 = new BottomSelectModel();
            bottomModle1.setName("删除");
            bottomModle1.setIsred(true);
            bottomSelectModles.add(bottomModle1);
        }
        return bottomSelectModles;
    }

    /**
     * 获取拍照/相册弹出层
     *
     * @return
     */
    public static List<BottomSelectModel> getInfoBottomSelectModle() {
        // Fixed two-entry list: index 0 takes a photo and index 1 picks from the album.
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
        BottomSelectModel bottomModle = new BottomSelectModel();
        bottomModle.setName("拍照");
        bottomModle.setIsred(false);
        bottomSelectModles.add(bottomModle);
        BottomSelectModel bottomModle1 = new BottomSelectModel();
        bottomModle1.setName("从相册选择");
        bottomModle1.setIsred(false);
        bottomSelectModles.add(bottomModle1);
        return bottomSelectModles;
    }

    /**
     * 获取附近模板
     *
     * @return
     */
    public static List<BottomSelectModel> getNearbyModle() {
        // A single entry, clear location and exit, with isred true.
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
        BottomSelectModel bottomModle = new BottomSelectModel();
        bottomModle.setName("清除位置信息并退出");
        bottomModle.setIsred(true);
        bottomSelectModles.add(bottomModle);
        return bottomSelectModles;
    }

    /**
     * 获取消息模板
     *
     * @return
     */
    public static List<BottomSelectModel> getMessageBottomModle() {
        // Reply at index 0 and view details at index 1, neither with isred set.
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
        BottomSelectModel bottomModle = new BottomSelectModel();
        bottomModle.setName("回复");
        bottomModle.setIsred(false);
        bottomSelectModles.add(bottomModle);
        BottomSelectModel bottomModle1 = new BottomSelectModel();
        bottomModle1.setName("查看详情");
        bottomModle1.setIsred(false);
        bottomSelectModles.add(bottomModle1);
        return bottomSelectModles;
    }

    /**
     * 获取已关闭按钮
     *
     * @return
     */
    public static List<BottomSelectModel> getClosePublishModle() {
        // Order is edit, delete (isred true), then republish. The republish entry is built before
        // the final add, and adding it last keeps it at index 2.
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();

        BottomSelectModel bottomModle1 = new BottomSelectModel();
        bottomModle1.setName("编辑");
        bottomModle1.setIsred(false);
        bottomSelectModles.add(bottomModle1);

        BottomSelectModel bottomModl2 = new BottomSelectModel();
        bottomModl2.setName("删除");
        bottomModl2.setIsred(true);
        bottomSelectModles.add(bottomModl2);

        BottomSelectModel bottomModle = new BottomSelectModel();
        bottomModle.setName("重新发布");
        bottomModle.setIsred(false);

        bottomSelectModles.add(bottomModle);

        return bottomSelectModles;
    }

    /**
     * 获取正常发布按钮
     *
     * @return
     */
    public static List<BottomSelectModel> getNormalPublishModle() {
        // Pin, edit and delete, with isred true only on delete.
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();

        BottomSelectModel bottomModle1 = new BottomSelectModel();
        bottomModle1.setName("置顶");
        bottomModle1.setIsred(false);
        bottomSelectModles.add(bottomModle1);

        BottomSelectModel bottomModl2 = new BottomSelectModel();
        bottomModl2.setName("编辑");
        bottomModl2.setIsred(false);
        bottomSelectModles.add(bottomModl2);

        BottomSelectModel bottomModle3 = new BottomSelectModel();
        bottomModle3.setName("删除");
        bottomModle3.setIsred(true);
        bottomSelectModles.add(bottomModle3);

        return bottomSelectModles;
    }

    /**
     * 付款界面
     *
     * @return
     */
    public static List<BottomSelectModel> getPayPageModle() {
        // A single confirm-leave entry with isred true.
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
        BottomSelectModel bottomModl2 = new BottomSelectModel();
        bottomModl2.setName("确定离开");
        bottomModl2.setIsred(true);
        bottomSelectModles.add(bottomModl2);
        return bottomSelectModles;
    }

    /**
     * 获取异常发布按钮
     *
     * @return
     */
    public static List<BottomSelectModel> getAbnormalPublishModle() {
        // Edit and delete only; unlike getClosePublishModle, there is no republish entry.
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
        BottomSelectModel bottomModle1 = new BottomSelectModel();
        bottomModle1.setName("编辑");
        bottomModle1.setIsred(false);
        bottomSelectModles.add(bottomModle1);

        BottomSelectModel bottomModl2 = new BottomSelectModel();
        bottomModl2.setName("删除");
        bottomModl2.setIsred(true);
        bottomSelectModles.add(bottomModl2);

        return bottomSelectModles;

    }

    /**
     * 获取分享模板
     *
     * @return
     */
    public static List<BottomSelectModel> getShareModle() {
        // The loop bound comes from shareName alone, so a shorter shareSvg or Type would throw
        // ArrayIndexOutOfBoundsException. Example: i = 0 gives the Moments label with share_wxpyq
        // and WEIXIN_CIRCLE. isred is not set here.
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
        for (int i = 0; i < shareName.length; i++) {
            BottomSelectModel bottomModle1 = new BottomSelectModel();
            bottomModle1.setName(shareName[i]);
            bottomModle1.setSvg(shareSvg[i]);
            bottomModle1.setShareType(Type[i]);
            bottomSelectModles.add(bottomModle1);
        }
        return bottomSelectModles;
    }

    /**
     * 获取软件列表
     *
     * @return
     */
    public static List<BottomSelectModel> getListModle() {
        // Reuses the shareName labels without icons or share media.
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
        for (int i = 0; i < shareName.length; i++) {
            BottomSelectModel bottomModle1 = new BottomSelectModel();
            bottomModle1.setName(shareName[i]);
            // Alternates the flag by position: indexes 0, 2 and 4 get isred true, and indexes 1
            // and 3 get false.
            if (i % 2 == 0) {
                bottomModle1.setIsred(true);
            } else {
                bottomModle1.setIsred(false);
            }
            bottomSelectModles.add(bottomModle1);
        }
        return bottomSelectModles;

    }

    /**
     * 获取模块操作
     *
     * @param isSelf
     * @return
     */
    public static List<BottomSelectModel> getPersonalOperation(boolean isSelf) {
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
        // One entry is built before the branch, and only its label differs: edit personal info
        // when isSelf, otherwise report. isred is never set here.
        BottomSelectModel bottomModle1 = new BottomSelectModel();
        if (isSelf) {
            bottomModle1.setName("修改个人信息");
            bottomSelectModles.add(bottomModle1);
        } else {
            bottomModle1.setName("举报");
            bottomSelectModles.add(bottomModle1);
        }
        return bottomSelectModles;
    }

    /**
     * 获取模块操作
     *
     * @return
     */
    public static List<BottomSelectModel> getPersonalsortStr() {
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
        // Newest at index 0 and hottest at index 1, the same order as sortShareName.
        BottomSelectModel bottomModle1 = new BottomSelectModel();
        bottomModle1.setName("最新排序");
        bottomSelectModles.add(bottomModle1);
        BottomSelectModel bottomModle2 = new BottomSelectModel();
        bottomModle2.setName("最热排序");
        bottomSelectModles.add(bottomModle2);
        return bottomSelectModles;
    }

    /**
     * Returns a one-entry confirmation list whose id differs by type. Type 1 gives cancel order
     * with GOODSITEM (1), 2 gives confirm receipt with SHOWDEC (3), 3 gives yes with id 5, and 4
     * gives confirm delete with id 7. Any other type returns an empty list.
     */
    public static List<BottomSelectModel> geOrderModle(int type) {
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
        switch (type) {
            case 1:
                BottomSelectModel bottomModle1 = new BottomSelectModel();
                bottomModle1.setName("确定取消订单");
                bottomModle1.setIsred(true);
                bottomModle1.setId(Contant.GOODSITEM);
                bottomSelectModles.add(bottomModle1);
                break;
            case 2:
                BottomSelectModel bottomModle3 = new BottomSelectModel();
                bottomModle3.setName("确认收货");
                bottomModle3.setId(Contant.SHOWDEC);
                bottomModle3.setIsred(true);
                bottomSelectModles.add(bottomModle3);
                break;
            case 3:
                BottomSelectModel bottomModle4 = new BottomSelectModel();
                bottomModle4.setName("是");
                bottomModle4.setId(5);
                bottomModle4.setIsred(true);
                bottomSelectModles.add(bottomModle4);
                break;
            case 4:
                BottomSelectModel bottomModle5 = new BottomSelectModel();
                bottomModle5.setName("确认删除");
                bottomModle5.setId(7);
                bottomModle5.setIsred(true);
                bottomSelectModles.add(bottomModle5);
                break;
        }


        return bottomSelectModles;
    }

    /**
     * Maps each Operations, in input order, to one entry whose id is its operation_type.
     */
    public static List<BottomSelectModel> getOperations(List<Operations> operationses, boolean is_collection) {
        List<BottomSelectModel> bottomSelectModels = new ArrayList<>();
        // Null or empty input returns an empty list, not null.
        if (operationses != null && operationses.size() > 0) {
            for (int i = 0; i < operationses.size(); i++) {
                BottomSelectModel bottomModle1 = new BottomSelectModel();
                bottomModle1.setId(operationses.get(i).getOperation_type());
                // Type 0 is the collect action. With is_collection true, the label becomes
                // collected, the icon switches to R.string.collection and isred is true; otherwise
                // the label is collect with operationsSvg[0]. Example: types [0, 5] with
                // is_collection false give collect with to_collection, then the server name with
                // to_report.
                if (operationses.get(i).getOperation_type()==0) {
                    if (is_collection) {
                        bottomModle1.setName("已收藏");
                        bottomModle1.setSvg(R.string.collection);
                        bottomModle1.setIsred(true);
                    } else {
                        bottomModle1.setName("收藏");
                        bottomModle1.setSvg(operationsSvg[operationses.get(i).getOperation_type()]);
                        bottomModle1.setIsred(false);
                    }
                } else {
                    // Other types take their label from operation_name. A type below 0 or above 7
                    // makes the operationsSvg lookup throw.
                    bottomModle1.setName(operationses.get(i).getOperation_name());
                    bottomModle1.setSvg(operationsSvg[operationses.get(i).getOperation_type()]);
                    bottomModle1.setIsred(false);
                }


                bottomSelectModels.add(bottomModle1);
            }
        }
        return bottomSelectModels;
    }

    /**
     * 获限弹出
     *
     * @param type
     * @return
     */
    public static List<BottomSelectModel> getDetails(int type) {
        // The case labels are 1 and FOLLOW_LOGIN, which is 2. Type 1 gives yes with id
        // EXTERNAL_LINKS_PAGE (1), type 2 gives yes with id GOOD_DEC_PAGE (2), and any other type
        // returns an empty list.
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
        switch (type) {
            case 1:
                BottomSelectModel bottomModle1 = new BottomSelectModel();
                bottomModle1.setName("是");
                bottomModle1.setIsred(true);
                bottomModle1.setId(Contant.EXTERNAL_LINKS_PAGE);
                bottomSelectModles.add(bottomModle1);
                break;
            case Contant.FOLLOW_LOGIN:
                BottomSelectModel bottomModle2 = new BottomSelectModel();
                bottomModle2.setName("是");
                bottomModle2.setId(Contant.GOOD_DEC_PAGE);
                bottomModle2.setIsred(true);
                bottomSelectModles.add(bottomModle2);
                break;
        }
        return bottomSelectModles;

    }

    /**
     * 获得申题弹出
     *
     * @param type
     * @return
     */
    public static List<BottomSelectModel> getListDetails(int type) {
        // Type 1 gives yes with id 10, type 2 gives yes with id 11, and anything else returns an
        // empty list.
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
        switch (type) {
            case 1:
                BottomSelectModel bottomModle1 = new BottomSelectModel();
                bottomModle1.setName("是");
                bottomModle1.setIsred(true);
                bottomModle1.setId(10);
                bottomSelectModles.add(bottomModle1);
                break;
            case 2:

                BottomSelectModel bottomModle2 = new BottomSelectModel();
                bottomModle2.setName("是");
                bottomModle2.setId(11);
                bottomModle2.setIsred(true);
                bottomSelectModles.add(bottomModle2);
                break;
        }
        return bottomSelectModles;

    }

    /**
     * Three labels in the same order as sortName, so a chosen position i lines up with
     * sortName[i].
     */
    public static List<BottomSelectModel> getListSort() {
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
        BottomSelectModel bottomModle1 = new BottomSelectModel();
        bottomModle1.setName("按最新发布排序");
        bottomSelectModles.add(bottomModle1);

        BottomSelectModel bottomModle2 = new BottomSelectModel();
        bottomModle2.setName("按价格从高到低");
        bottomSelectModles.add(bottomModle2);

        BottomSelectModel bottomModle3 = new BottomSelectModel();
        bottomModle3.setName("按价格从低到高");
        bottomSelectModles.add(bottomModle3);
        return bottomSelectModles;
    }

    /**
     * 获取修改封面
     *
     * @return
     */
    public static List<BottomSelectModel> getReviseCoverModle() {
        // Same two-choice shape as getInfoBottomSelectModle: camera first, local image second.
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
        BottomSelectModel bottomModle = new BottomSelectModel();
        bottomModle.setName("相机拍摄");
        bottomModle.setIsred(false);
        bottomSelectModles.add(bottomModle);
        BottomSelectModel bottomModle1 = new BottomSelectModel();
        bottomModle1.setName("本地图片");
        bottomModle1.setIsred(false);
        bottomSelectModles.add(bottomModle1);
        return bottomSelectModles;


    }

    /**
     * A single confirm-no-more-reminders entry with isred true and id 1.
     */
    public static List<BottomSelectModel> getPushHint() {
        List<BottomSelectModel> bottomSelectModles = new ArrayList<>();
        BottomSelectModel bottomModle1 = new BottomSelectModel();
        bottomModle1.setName("确认不再提醒");
        bottomModle1.setIsred(true);
        bottomModle1.setId(1);
        bottomSelectModles.add(bottomModle1);
        return bottomSelectModles;
    }

}
