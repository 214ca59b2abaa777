/*
 * Holds the integer codes the app passes between screens. Most are request codes given to
 * startActivityForResult and matched again in onActivityResult; JumpCenter, for example, opens
 * goods details with MY_GOODEDEC_PAGE_CODE. The first three, IMAGETYPE, VIDEOTYPE and AUDIOTYPE,
 * mark a media kind (image, video, audio) rather than a screen. Every field is a static final int
 * with a constant initializer, so the compiler inlines its value into each class that reads it,
 * and changing a value needs those classes rebuilt.
 */
package com.dordelio.post.common;

/**
 * Values are not all distinct. 0x6E is used by both SHOW_POWER_PAGE and CODE_CHOOSE_ADDRESS, and
 * 0x6F by both SHOW_CAPTURE_MEDIA and CODE_EDITT_EXT, so an onActivityResult that compares against
 * one name of such a pair also matches a result started with the other. Declaration order is not
 * numeric order: 0x8A follows 0x8B, 0x8C and 0x8D follow 0x95, and 0x69 to 0x6F sit at the end.
 * Before adding a code, scan every value. All current values lie between 0x01 and 0x95, well
 * within the lower 16 bits that FragmentActivity requires of request codes.
 */
public class ResultCode {
    //图片
    public final static int IMAGETYPE = 0x01;
    //视频
    public final static int VIDEOTYPE = 0x02;
    //音频
    public final static int AUDIOTYPE = 0x03;
    //跳转授权页面
    public static final int SHOW_POWER_PAGE = 0x6E;
    //刷新UI
    public static final int SHOW_CAPTURE_MEDIA = 0x6F;
    /**
     * 拍照+视频
     */
    public static final int CAPTURE_MEDIA = 0x71;
    /**
     * 发布页面编辑视频
     */
    public static final int RESULT_CODE_VIDEO_EDIT = 0x70;

    /**
     * startActivityForResult onActivityResult 标签选择回调
     */
    public static final int CODE_CHOSELABLE = 0x72;

    /**
     * 跳转本地相册选取照片
     */
    public static final int CODE_CHOSE_SELECTE_PHOTO = 0x73;
    /**
     * 周边搜索更多弹窗
     */
    public static final int CODE_NEARBY_SCREEN = 0x74;

    /**
     * 返回首页
     */
    public static final int CODE_NEARBY_CLOSE = 0x75;

    /**
     * 返回团队解散
     */
    public static final int CODE_TEAM_CLOSE = 0x76;


    /**
     * 风格
     */
    public static final int CODE_TEAM_STYLE = 0x77;


    /**
     * 演奏器楽
     */
    public static final int CODE_TEAM_MUSICIANS = 0x78;

    /**
     * 实名认证
     */
    public static final int CODE_IDCORD_SELECT = 0x79;
    /**
     * 资质证明
     */
    public static final int CODE_PROVEDATA_SELECT = 0x7A;

    /**
     * 实名认证预览
     */
    public static final int CODE_IDCORD_PREVIEW = 0x7B;
    /**
     * 资质证明审核
     */
    public static final int CODE_PROVEDATA_PREVIEW = 0x7C;
    /**
     * 修改登录密码
     */
    public static final int CODE_SET_PASSWORD = 0x7D;
    /**
     * 用户名字修改
     */
    public static final int CODE_SET_NAME = 0x7E;
    /**
     * 用户签名修改
     */
    public static final int CODE_SET_DESCRIPTION = 0x7F;

    /**
     * 热点用户跳转
     */
    public static final int CODE_HOT_USER = 0x80;

    /**
     * 资料修改
     */
    public static final int CODE_CHANGE_DATA = 0x81;
    /**
     * 视频详情
     */
    public static final int VIDEOPAGE = 0x82;

    /**
     * 成色
     */
    public static final int CONDITION_CODE = 0x83;
    /**
     * 型号
     */
    public static final int MODEL_CODE = 0x84;

    /**
     * 品牌
     */
    public static final int BRAND_CODE = 0x85;

    /**
     * 商家
     */
    public static final int COMPANY_CODE = 0x86;
    /**
     * 物流
     */
    public static final int LOGISTICS_CODE = 0x87;
    /**
     * 商家价格
     */
    public static final int PRICE_CODE = 0x88;
    /**
     * 跳到订单页面
     */
    public static final int MY_ORDER_PAGE = 0x89;
    /**
     * 跳到钱包页面
     */
    public static final int MYWALLETPAGE = 0x8B;
    /**
     * 跳到订单详情
     */
    public static final int TO_ORDER_DEC_CODE = 0x8A;

    /**
     * 简答跳转详情
     **/
    public static final int DETAIL_COMMENT_CODE = 0x92;

    /**
     * 跳转授权页面
     **/
    public static final int POWER_PAGE = 0x93;

    /**
     * 发布回答
     */
    public static final int ANSWER_PUBLISH = 0x94;

    /**
     * 回答详情
     */
    public static final int ANSWER_DEC = 0x95;

    /**
     * 商品详情
     */
    public static final int MY_GOODEDEC_PAGE_CODE = 0x8D;
    /**
     * 我的发布
     */
    public static final int MY_PUBLISH_PAGE_CODE = 0x8C;

    /**
     * 启动搜索品牌页面
     */
    public static final int CLASSIFY_BRAND_CODE = 0x8E;
    /**
     * 启动搜索成色页面
     */
    public static final int CLASSIFY_CONDITION_CODE = 0x8F;
    /**
     * 启动搜索服务页面
     */
    public static final int CLASSIFY_SERVICE_CODE = 0x90;
    /**
     * 启动搜索筛选页面
     */
    public static final int CLASSIFY_FILTER_CODE = 0x91;
    /**
     * onActivityResult 请求码 - 请求拍照
     */
    public static final int REQUEST_CAPTURE = 0x69;
    /**
     * onActivityResult 请求码 - 请求选着已有照片
     */
    public static final int REQUEST_PICK = 0x6A;
    /**
     * onActivityResult 请求码 - 选着完毕，请求剪裁
     */
    public static final int REQUEST_CROP_PHOTO = 0x6B;
    /**
     * onActivityResult 请求码 - 选择城市
     */
    public final static int CODE_CHOOSE_CITIES = 0x6C;
    /**
     * onActivityResult 请求码 - 选择区域
     */
    public final static int CODE_CHOOSE_AREAS = 0x6D;
    /**
     * onActivityResult 请求码 - 选择收获地址
     */
    public final static int CODE_CHOOSE_ADDRESS = 0x6E;
    /**
     * onActivityResult 请求码 - 编辑文本
     */
    public final static int CODE_EDITT_EXT = 0x6F;

}
