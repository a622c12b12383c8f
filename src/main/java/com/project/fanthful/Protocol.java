/*
 * Holds the server API endpoints the app calls as string constants, each built by appending a
 * relative path to one shared base URL. The paths fall into groups by their first segment: user
 * for login, verification codes and password; product for categories, lists, details, search and
 * favourites; cart for cart and checkout; mycenter for profile, addresses, help and feedback;
 * order for order handling and returns; star for friends and cards; plus payment, third-party
 * login, upload key and invoice paths. Changing the base moves every endpoint at once.
 */
package com.project.fanthful;

/**
 * Only public static final fields are declared, so callers read the URLs through the class name
 * and no instance is needed. Several constants resolve to the same address: SEARCH_KEYWORD and
 * GUESS_YOU_LICK both end in product/getGuessSearchList, and GET_RELATE_PROLIST and
 * GET_RELATEPROLIST both end in product/getrelateProList, so editing one constant of either pair
 * leaves the other unchanged.
 */
public class Protocol {


   /**
    * The base ends with a slash and none of the appended paths start with one, so plain
    * concatenation yields a well-formed URL; dropping that slash would glue the last base segment
    * onto every path. Because the base and each endpoint are compile-time constant strings, Java
    * inlines their values into the classes that use them, so a change here reaches those classes
    * only after they are recompiled too.
    */
   public static final String CLIENT_HOST_URL = "https://app.storefront.example/app/";


    /**
     * Worked example: the base followed by user/login gives the login address. Every constant
     * below is derived the same way, base plus a relative path with no query string, so request
     * parameters are not part of these values.
     */
    public static final String LOGIN = CLIENT_HOST_URL + "user/login";

    //    获取验证码
    public static final String GET_VERTIFY_CODE = CLIENT_HOST_URL + "user/getValidateCode";

    //   校验短信验证码与手机号是否合法
    public static final String VERTIFY_CODE = CLIENT_HOST_URL + "user/validateCode";

    /**
     * Sits with the other user/ verification paths; its value is the base plus
     * user/validateCodeAndUpdate, an endpoint separate from the one in VERTIFY_CODE.
     */
    public static final String VERTIFY_VALIDATECODEANDUPDATE = CLIENT_HOST_URL + "user/validateCodeAndUpdate";

    /**
     * The constant named REGIST resolves to the base plus user/updatePwd; code refers to it by
     * this name, so the path can be changed here without changing how callers spell it.
     */
    public static final String REGIST = CLIENT_HOST_URL + "user/updatePwd";

    //获取所以商品分类列表
    public static final String GET_BIG_CATEGORY = CLIENT_HOST_URL + "product/classification";

    //获取不同条件分类列表
    public static final String GET_SMALL_CATEGORY = CLIENT_HOST_URL + "product/subclassification";

    //获取相关商品推荐列表
    public static final String GET_RELATE_PROLIST = CLIENT_HOST_URL + "product/getrelateProList";


    //   商品列表页面 获取商品列表
    public static final String GET_GOODS_PROLIST = CLIENT_HOST_URL + "product/getlist";


    //  商品详情页面
    public static final String GET_GOOD_DETAIL = CLIENT_HOST_URL + "product/getDetail";


    //    搜索框 热门搜索词
    public static final String SEARCH_KEYWORD = CLIENT_HOST_URL + "product/getGuessSearchList";

    //    搜索关键词结果
    public static final String SEARCH_KEYWORD_RESULT = CLIENT_HOST_URL + "product/getSearchResultList";


    //  猜你喜欢接口
    public static final String GUESS_YOU_LICK = CLIENT_HOST_URL + "product/getGuessSearchList";

    //    收藏商品  取消收藏商品
    public static final String FAVORITE_PRO = CLIENT_HOST_URL + "product/favoritePro";

    //    查询购物车列表
    public static final String GET_MY_CART = CLIENT_HOST_URL + "cart/myCart";

    //    加入购物车
    public static final String ADD_TO_CART = CLIENT_HOST_URL + "cart/addToCart";

    //    购物车删除商品
    public static final String DELETE_TO_CART = CLIENT_HOST_URL + "cart/removeProductInCart";

    //    购物车提交订单
    public static final String COMMIT_ORDER = CLIENT_HOST_URL + "cart/comfirmOrder";


    //获取用户信息
    public static final String GET_USER_INFO = CLIENT_HOST_URL + "mycenter/myCenterInfo";

    //获取收藏
    public static final String GET_FAVOR_LIST = CLIENT_HOST_URL + "mycenter/myFavorite";

    //    获取所有地址
    public static final String GET_ADDRESS = CLIENT_HOST_URL + "mycenter/addManager";

    //    添加地址
    public static final String ADD_ADDRESS = CLIENT_HOST_URL + "mycenter/addOrSaveAddress";

    //   删除地址
    public static final String DELETE_ADDRESS = CLIENT_HOST_URL + "mycenter/delAddress";

    //    设置默认地址
    public static final String SET_DEFAULT_ADDRESS = CLIENT_HOST_URL + "mycenter/setDefaultAddress";


    //    获取用户基本信息
    public static final String GET_USER_MSG = CLIENT_HOST_URL + "mycenter/myInfo";

    //    修改用户基本信息
    public static final String EDIT_USER_INFO = CLIENT_HOST_URL + "mycenter/updateMyInfo";


    //    获取帮助中心详细
    public static final String GET_HELP_CENTER = CLIENT_HOST_URL + "mycenter/helpInfo";

    //    提交意见反馈
    public static final String FEEDBACK = CLIENT_HOST_URL + "mycenter/feedback";

    //    检测版本更新
    public static final String CHECK_VERSION = CLIENT_HOST_URL + "mycenter/appupdate";


    //    订单管理列表
    public static final String GET_ORDERLIST = CLIENT_HOST_URL + "order/getorderList";


    //    确认收货
    public static final String CONFIRM_DELIVERY = CLIENT_HOST_URL + "order/confirmDelivery";


    //    查看物流详细
    public static final String LOGISTICAL_DETAIL = CLIENT_HOST_URL + "order/showLogistics";

    //    申请退货详细
    public static final String RETURN_ORDER_DETAIL = CLIENT_HOST_URL + "order/orderReturnDetail";


    //    优惠码使用
    public static final String USEPROMOCODE = CLIENT_HOST_URL + "cart/usePromoCode";

    //    订单详细
    public static final String ORDER_DETAIL = CLIENT_HOST_URL + "order/orderDetail";

    //    评价订单
    public static final String RATA_DETAIL = CLIENT_HOST_URL + "order/rateOrder";


//    填写物流信息

    public static final String SUBMIT_LOGISTICS = CLIENT_HOST_URL + "order/submitLogistics";

    //    取消退货
    public static final String CANCLE_RETURN = CLIENT_HOST_URL + "order/cancleReturn";


    //    主页  标签接口
    public static final String HOME_DATA = CLIENT_HOST_URL + "homepage/gethotlist";


    //    首页的最星达人 接口
    public static final String HOME_FRIENDLIST = CLIENT_HOST_URL + "star/mystarFriend";

    //    首页的最星达人 搜索接口
    public static final String SEARCH_FRIENDLIST = CLIENT_HOST_URL + "star/searchMystarFriend";


    //   最星好友详情接口
    public static final String FRIEND_CENTER = CLIENT_HOST_URL + "star/starDetail";


    //    生成订单
    public static final String CREATE_ORDER = CLIENT_HOST_URL + "cart/settleAccout";


    //    相关商品接口
    public static final String GET_RELATEPROLIST = CLIENT_HOST_URL + "product/getrelateProList";


    //    提交退货订单
    public static final String SUBMIT_RETURN = CLIENT_HOST_URL + "order/submitReturn";

    //     取消订单
    public static final String CANCEL_ORDER = CLIENT_HOST_URL + "order/cancelOrder";

    //    装备面板确认接口
    public static final String EQUIP_VERIFY = CLIENT_HOST_URL + "star/equipVerify";

    //    合成面板确认接口
    public static final String COMPOSE_VERIFY = CLIENT_HOST_URL + "star/composeVerify";

    //    好友申请 接受
    public static final String ACCEPT_FRIEND_APPLY = CLIENT_HOST_URL + "star/acceptFriendApply";

    //    好友申请 添加
    public static final String ADD_FRIEND_APPLY = CLIENT_HOST_URL + "star/addFriendApply";

    //    好友申请 拒绝
    public static final String REFUSE_FRIEND_APPLY = CLIENT_HOST_URL + "star/rejectFriendApply";

    //    赠送卡片
    public static final String SEND_CARD = CLIENT_HOST_URL + "star/sendCard";

    //    支付宝支付

    public static final String PAY_ALIPAYAPP = CLIENT_HOST_URL + "alipayApp/getPayAliApp";

    //    微信支付
    public static final String PAY_WEIXIN = CLIENT_HOST_URL + "wxpay/wxPrePay";

    //    QQ登录
    public static final String LOGIN_QQ = CLIENT_HOST_URL + "user/QQLogin";

    //    微信登录
    public static final String LOGIN_WX = CLIENT_HOST_URL + "user/WXLogin";


    //微博登陆
    public static final String LOGIN_SINA = CLIENT_HOST_URL + "user/WBLogin";

    //    退出登录
    public static final String LOGIN_OUT = CLIENT_HOST_URL + "mycenter/loginOut";

    //    获取OSS token
    public static final String GET_OSS_TOKEN = CLIENT_HOST_URL + "upload/getAccessKey";

    //获取是否可以支付
    public static final String GET_PAY = CLIENT_HOST_URL + "pay/getPay";

    //    开发票 --- 个人
    public static final String INVOICES_PERSONAL = CLIENT_HOST_URL + "openInvoice/personOpenInvoice";

    //    开发票 --- 公司
    public static final String INVOICES_COMPANY = CLIENT_HOST_URL + "openInvoice/companyOpenInvoice";


    //    收藏商品列表
    public static final String GET_FAVORATE = CLIENT_HOST_URL + "product/getCollect";


    //获取卡片列表
    public static final String GET_CARD = CLIENT_HOST_URL + "startCard/getCard";





}
