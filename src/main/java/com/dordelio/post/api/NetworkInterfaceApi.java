/*
 * Collects the relative paths of the server's REST endpoints as string constants, each labelled
 * with the feature it serves. No path has a leading slash, which fits appending them to a base
 * ending in a slash such as BaseClient.accessURL. Paths ending in '/' (goods/, orders/, user/,
 * shares/, tags/, columns/) expect an id appended after them. Paths containing {id} or {uid}
 * expect the caller to replace that placeholder before sending. The fields are public, static and
 * not final, so any code can reassign them at run time.
 */
package com.dordelio.post.api;

/**
 * Several fields share one value: "orders" for Submitorders and OrdersList, "goods" for
 * PublishGoods and GoodsList, "showtimes" for ShowTimes and ShowTimesPublish, and "devices/labels"
 * for DevicesLabels and devicesLabels. The field chosen therefore does not by itself tell these
 * endpoints apart. Names that differ only in case, such as DevicesLabels and devicesLabels, are
 * still separate fields.
 */
public class NetworkInterfaceApi {

    /********************************** 接口 ************************************/
    /**
     * 七牛云存放图片
     */
    public static String QiniuImage = "qiniu/image";
    /**
     * 七牛云存放视频
     */
    public static String QiniuVideo = "qiniu/video";
    /**
     * 同步设备ID
     */
    public static String Devices = "devices";
    /**
     * 手机号码验证
     */
    public static String MobileVerify = "mobile/verify";
    /**
     * 注册接口（手机号）
     */
    public static String AccountRegister = "account/register";
    /**
     * 发送验证码
     */
    public static String MobileCaptcha = "mobile/captcha";
    /**
     * 登录接口（验证码）
     */
    public static String LoginByCaptcha = "account/login_by_captcha";
    /**
     * 登录接口（密码）
     */
    public static String LoginByPassword = "account/login_by_password";
    /**
     * 融云服务-获取当前用户信息
     */
    public static String Information = "user/information";
    /**
     * 退出登录
     */
    public static String AccountLogout = "account/logout";
    /**
     * 注册初始化喜好选择
     */
    public static String UserLabels = "cache/user_labels";
    /**
     * 注册初始化设备选择
     */
    public static String DevicesLabels = "devices/labels";
    /**
     * 第三方授权登录
     */
    public static String AccountSocialite = "account/socialite";
    /**
     * 首页精选列表
     */
    public static String HomeContainer = "home/container";
    /**
     * 商品详情
     */
    public static String GoodsDetails = "goods/";
    /**
     * 发布商品-商品成色
     */
    public static String Qualities = "cache/qualities";
    /**
     * 发布商品-种类
     */
    public static String Categories = "cache/categories";
    /**
     * 关键字搜索推荐种类
     */
    public static String SearchKind = "search/kind";
    /**
     * 关键字搜索推荐品牌
     */
    public static String SearchBrand = "search/brand";
    /**
     * 发布商品-品牌
     */
    public static String CacheBrands = "cache/brands";
    /**
     * 发布商品图片及信息前确认
     */
    public static String GoodsCreate = "goods/create";
    /**
     * 发布商品-标签
     */
    public static String CacheGoodsLabels = "cache/goods_labels";
    /**
     * 发布商品 新建商品
     */
    public static String PublishGoods = "goods";
    /**
     * 上下架（置顶）
     */
    public static String goodsToTOP = "goods/{id}/stick";
    /**
     * 卖家关闭商品接口
     */
    public static String closeGoods = "goods/{id}/close";
    /**
     * 收藏到商品
     */
    public static String Collections = "collections";
    /**
     * 提交商品订单前确认
     */
    public static String ordersCreate = "orders/create";
    /**
     * 获取省-市-区
     */
    public static String CacheRegions = "cache/regions";
    /**
     * 提交商品订单
     */
    public static String Submitorders = "orders";
    /**
     * 购买人付款接口
     */
    public static String Payment = "payment";
    /**
     * 商品订单详情
     */
    public static String OrdersDec = "orders/{id}";
    /**
     * 买家确定收货
     */
    public static String OrdersConfirm = "orders/confirm";
    /**
     * 取消订单接口
     */
    public static String OrdersCancel = "orders/cancel";
    /**
     * 买家删除订单
     */
    public static String OrdersDelete = "orders/";
    /**
     * 卖家改价
     */
    public static String ChangePrice = "orders/change_price";
    /**
     * 卖家发货
     */
    public static String OrdersShipping = "orders/shipping";
    /**
     * 物流公司
     */
    public static String CacheExpresses = "cache/expresses";
    /**
     * 我的订单列表
     */
    public static String OrdersList = "orders";
    /**
     * 用户信息
     */
    public static String UserInfo = "user/info";
    /**
     * 修改用户名
     */
    public static String UserName = "user/nickname";
    /**
     * 修改用户介绍
     */
    public static String UserDescription = "user/description";
    /**
     * 用户头像
     */
    public static String UserAvatarurl = "user/avatar_url";
    /**
     * 修改用户性别
     */
    public static String UserGender = "user/gender";
    /**
     * 修改用户地区
     */
    public static String UserRegion = "user/region";
    /**
     * 商品钱包
     */
    public static String Purses = "purses";
    /**
     * 个人主页（商品、收藏）
     */
    public static String PersonPublish = "user/releases";
    /**
     * 添加或取消收藏
     */
    public static String UserCollections = "user/collections";
    /**
     * 修改密码
     */
    public static String ChangePassword = "account/change_password";
    /**
     * 解绑第三方
     */
    public static String relieveBind = "account/relieve_bind";
    /**
     * 绑定第三方账号
     */
    public static String bindThird = "account/bind_third";
    /**
     * 用户修改喜好
     */
    public static String ChangeUserLabels = "user/labels";
    /**
     * 绑定手机号码
     */
    public static String AccountInfo = "account/info";
    /**
     * 意见反馈
     */
    public static String FeedBacks = "feedbacks";
    /**
     * 用户修改设备
     */
    public static String UserDevice = "user/device";
    /**
     * 电话呼叫
     */
    public static String UsIsCall = "user/is_call";
    /**
     * 他人个人主页
     */
    public static String UserPersonal = "user/";
    /**
     * 举报
     */
    public static String Reports = "reports";
    /**
     * 是否交易
     */
    public static String IsTrade = "goods/{id}/trade";
    /**
     * 商品列表
     */
    public static String GoodsList = "goods";
    /**
     * 搜索商品
     */
    public static String SearchList = "search";
    /**
     * 添加评论 点赞接口
     */
    public static String Comments = "comments";
    /**
     * 未读通知标记已读接口
     */
    public static String Notifications = "notifications";
    /**
     * 商品通知列表
     */
    public static String NotificationsComments = "notifications/comments";
    /**
     * 首页通知列表
     */
    public static String NotificationsHome = "notifications/home";
    /**
     * 热门搜索
     */
    public static String SearchHot = "search/hot";
    /**
     * 获取融云用户信息
     */
    public static String RCUserInfo = "rongcloud/user_base_info/";
    /**
     * 获取融云用户发布的商品
     */
    public static String RCGoods = "rongcloud/goods/";
    /**
     * 好友
     */
    public static String RCFriends = "friends";
    /**
     * 查询精选商品详情
     */
    public static String Choices = "choices/";
    /**
     * 检索设备型号
     */
    public static String Instruments = "instruments/";
    /**
     * 求购信息列表
     */
    public static String Purchases = "purchases";
    /**
     * 求购置顶/取消置顶
     */
    public static String purchasesToTOP = "purchases/{id}/stick";
    /**
     * 求购发布者关闭求购
     */
    public static String closePurchases = "purchases/{id}/close";
    /**
     * 求购标签列表
     */
    public static String cachePurchaseLabels = "cache/purchase_labels";

    /**
     * 发现标签
     */
    public static String cacheFindLabels= "cache/tags";

    /**
     * 关键字搜索动态标签推荐接口
     */
    public static String cacheSearchTag= "search/tag";
    /**
     * 获取标签对应数据
     */
    public static String discoveryTag = "discovery/tags";
    /**
     * 发布文章
     */
    public static String publishArticle = "shares/article";
    /**
     * 精选文章三位一体接口
     */
    public static String discoveryList = "discovery";
    /**
     * 动态标签推荐
     */
    public static String discoveryNextTags = "discovery/next_tags";
    /**
     * 发布视频
     */
    public static String publishVideo = "shares/video";

    /**
     * 动态详情
     */
    public static String sharesDec = "shares/";
    /**
     * 关注
     */
    public static String Followers = "followers";
    /**
     * 收藏、点赞
     */
    public static String Like = "likes";
    /**
     * 踩
     */
    public static String Traces = "traces";
    /**
     * 设备标签列表
     */
    public static String devicesLabels = "devices/labels";
    /**
     * 获取踩的用户列表
     */
    public static String tracesUsers = "traces/users";
    /**
     * 分享内容
     */
    public static String Shares = "shares";
    /**
     * 消息列表
     */
    public static String Reminds = "notifications/reminds";
    /**
     * 我的分享
     */
    public static String mySharesList = "user/{uid}/shares";
    /**
     * 我的动态转发
     */
    public static String myTradesList = "user/{uid}/trades";
    /**
     * 关注列表
     */
    public static String followersUser = "user/{uid}/followers";
    /**
     * 粉丝列表
     */
    public static String fansUser = "user/{uid}/fans";
    /**
     * app版本更新
     */
    public static String UpDateApp = "home/check_version";
    /**
     * APP状态检测
     */
    public static String loginStatus = "account/login_status";
    /**
     * 分享列表
     */
    public static String DiscoveryShares = "discovery/shares";
    /**
     * 动态标签详情
     */
    public static String Columns = "columns/";
    /**
     * 用户信息
     */
    public static String UsersMe = "users/me";
    /**
     * 收藏的内容
     */
    public static String userShareCollections = "users/share_collections";
    /**
     * 我的动态
     */
    public static String myShares = "users/myshares";
    /**
     * 标签详情
     */
    public static String TagsId ="tags/";
    /**
     * 标签动态
     */
    public static String TagsShares ="tags/{id}/shares";
    /**
     * 发现
     */
    public static String HomeFind ="home/find";
    /**
     * 分类列表
     */
    public static String ClassiFications = "classifications";
    /**
     * 分类售卖列表
     */
    public static String ClassiFicationsShares = "classifications/shares";
    /**
     * 分享
     */
    public static String Retransmission = "retransmission";
    /**
     * 小助手信息
     */
    public static String Assistant = "users/assistant";
    /**
     * 创建问题
     */
    public static String Questions = "questions";
    /**
     * 发布问题分类列表
     */
    public static String QuestionsFields = "cache/fields";
    /**
     * 问题详情
     */
    public static String QuestionsDec = "questions/{id}";
    /**
     * 回答列表
     */
    public static String AnswersList = "questions/{id}/answers";
    /**
     * 关注问题接口
     */
    public static String QuestionsFollow = "questions/{id}/follow";
    /**
     * 回答点赞、踩接口
     */
    public static String AnswersOperations = "answers/{id}/operations";
    /**
     * 回答详情
     */
    public static String AnswersDec = "answers/{id}";
    /**
     * 回答评论列表（发布、评论）
     */
    public static String AnswersComments = "answers/{id}/comments";
    /**
     * 搜索相关问题
     */
    public static String SearchQuestions = "search/questions";
    /**
     * 编辑问题
     */
    public static String QuestionsEdit = "questions/{id}/edit";
    /**
     * 发布回答
     */
    public static String PublishAnswers = "answers";
    /**
     * 修改回答
     */
    public static String EditAnswers = "answers/{id}/edit";
    /**
     * 我提出的问题
     */
    public static String myQuestionsApi = "users/my_questions";
    /**
     * 我关注的问题
     */
    public static String myFollowQuestionsApi = "users/follow_questions";
    /**
     * 我的回答
     */
    public static String myAnswersApi = "users/my_answers";
    /**
     * 首页推荐
     */
    public static String homeRecommend = "discovery/home";
    /**
     * 应用分享
     */
    public static String homeAppShare = "home/app_share";
    /**
     * 好物发布获取归类
     */
    public static String cacheAssortMents = "cache/assortments";
    /**
     * 归类和标签
     */
    public static String DevicesAssortments = "devices/assortments";
    /**
     * 更多动态
     */
    public static String HomeNextShares = "discovery/next_shares";
    /**
     * 归类动态
     */
    public static String AssortmentsShares = "assortments/shares";
    /**
     * 专家回答
     */
    public static String AnswersGods = "answers/gods";
    /**
     * 他人的个人主页的回答
     */
    public static String UseInterlocution = "user/{uid}/interlocution";
    /**
     * 秀场列表
     */
    public static String ShowTimes = "showtimes";
    /**
     * 秀场点赞
     */
    public static String ShowTimesLike = "showtimes/{id}/like";
    /**
     * 秀场评论
     */
    public static String ShowtimesComments = "showtimes/{id}/comments";
    /**
     * 专家秀场
     */
    public static String ShowtimesGods = "showtimes/gods";
    /**
     * 他人的个人主页的秀场
     */
    public static String ShowtimesUser = "user/{id}/showtimes";
    /**
     * 秀场发布
     */
    public static String ShowTimesPublish = "showtimes";
}
