/*
 * Shared constants: a startup failure message shown to the user and the integer result codes that
 * SDK callbacks report. The codes run from 0 to 57 without gaps, so each value names exactly one
 * outcome and a receiver can branch on them with a switch.
 */
package com.dalrevex.platform.core;

public class UnionSDKStatue {
   /**
    * Shown when the channel configuration cannot be loaded. The text tells the player that startup
    * failed and asks them to check the network and retry.
    */
   public static final String channelCongigFAILED="游戏启动失败,请检查你的网络稍后再试";
   /**
    * Codes 0 to 3 cover SDK initialization: no network, success, failure and not yet initialized.
    */
   public static final int CODE_NO_NETWORK = 0;//没有网络时初始化sdk的返回值
   public static final int CODE_INIT_SUC = 1;//初始化sdk成功的返回值
   public static final int CODE_INIT_FAI = 2;//初始化sdk失败的返回值
   public static final int CODE_UNINIT = 3;//未初始化的返回值
   /**
    * Login and logout outcomes occupy 4 to 9, and a timeout (6) is kept apart from a plain failure
    * (5).
    */
   public static final int CODE_LOGIN_SUC = 4;//登录成功的返回值
   public static final int CODE_LOGIN_FAI = 5;//登录失败的返回值
   public static final int CODE_LOGIN_TIMEOUT = 6;//登录超时的返回值
   public static final int CODE_UNLOGIN = 7;//未登录时的返回值
   public static final int CODE_LOGOUT_SUC = 8;//注销成功的返回值
   public static final int CODE_LOGOUT_FAI = 9;//注销失败的返回值
   /**
    * Payment outcomes are split: success and failure are 10 and 11, while cancel, unknown and
    * in-progress are 33 to 35.
    */
   public static final int CODE_PURCHASE_SUC = 10;//支付成功的返回值
   public static final int CODE_PURCHASE_FAI = 11;//支付失败的返回值
   /**
    * Tag and alias operations use consecutive success and failure pairs from 12 to 19.
    */
   public static final int CODE_TAG_ADD_SUC = 12;//添加TAG成功的返回值
   public static final int CODE_TAG_ADD_FAI = 13;//添加TAG失败的返回值
   public static final int CODE_TAG_DEL_SUC = 14;//删除TAG成功的返回值
   public static final int CODE_TAG_DEL_FAILED= 15;//删除TAG失败的返回值
   public static final int CODE_ALIAS_ADD_SUC = 16;//增加别名成功的返回值
   public static final int CODE_ALIAS_ADD_FAILED= 17;//增加别名失败的返回值
   public static final int CODE_ALIAS_REMOVE_SUC= 18;//删除别名成功的返回值
   public static final int CODE_ALIAS_REMOVE_FAILED= 19;//删除别名失败的返回值
   public static final int CODE_PUSH_MSG_RECIEVED= 20;//收到推送消息的返回值
   public static final int CODE_PARAM_ERROR= 21;//参数错误的返回值
   public static final int CODE_PARAM_NOT_COMPLETE= 22;//参数不全的返回值
   public static final int CODE_SHARE_SUCCESS= 23;//分享成功的返回值
   public static final int CODE_SHARE_FAILEDED= 24;//分享失败的返回值
   public static final int CODE_UPDATE_SUCCESS= 25;//升级上报成功的返回值
   public static final int CODE_UPDATE_FAILEDED= 26;//升级上报失败的返回值
   public static final int CODE_REAL_NAME_REG_SUC= 27;//实名制成功的返回值
   public static final int CODE_REAL_NAME_REG_FAILEDED = 28;//实名制失败的返回值
   public static final int CODE_ADDICTION_ANTI_RESULT= 29;//防沉迷的返回值
   public static final int CODE_PUSH_ENABLED = 30;//推送是否发送的返回值
   public static final int CODE_POST_GIFT_SUC = 31;//领取礼包成功的返回值
   public static final int CODE_POST_GIFT_FAILEDED = 32;//领取礼包失败的返回值
   public static final int CODE_PURCHASE_CANCEL= 33;//支付取消的返回值
   public static final int CODE_PAY_UNKNOWN= 34;//支付未知状态的返回值
   public static final int CODE_PAYING= 35;//支付中的返回值
   /**
    * Account switch failure is 36 but switch success is 42, so these two are not a consecutive
    * pair like most outcomes.
    */
   public static final int CODE_SWITCH_FAI = 36;//切换账号签名错误
   public static final int CODE_REPORT_SUC = 37;//上报成功的返回值
   public static final int CODE_REPORT_FAI= 38;//上报失败的返回值
   public static final int CODE_SUBMIT_INFO = 39;//上报玩家信息的返回值
   public static final int CODE_EXIT = 40;//渠道退出界面的标志,渠道的退出接口。
   public static final int CODE_INIT_SUC_H5 = 41;//初始化php服务器成功。
   public static final int CODE_SWITCH_SUC = 42;//切换登陆
   public static final int CODE_CREAT_ROLE_SUC = 43;//上报创角成功
   public static final int CODE_CREAT_ROLE_FAI = 44;//上报创角失败
   /**
    * RELOAD is the only code without the CODE_ prefix, and its value 45 sits between the
    * role-report and ad-reward codes.
    */
   public static final int RELOAD = 45;//重新初始化
   public static final int CODE_AD_REWARDVERIFY = 46;//激励视频给予奖励
   /**
    * Codes 47 to 57 drive in-game panels for the mall icon, VIP and question screens, with 56 and
    * 57 as the variants used on exit.
    */
   public static final int CODE_SHOW_MALL_ICON = 47;//开启uc游戏后显示主界面mall icon
   public static final int CODE_NO_SHOW_MALL_ICON = 48;//inithasshow失败，不显示mall魅族
   public static final int CODE_SHOW_MALL_TO_GAME = 49;//游戏SDK显示MALL
   public static final int CODE_SHOW_VIP = 50;//游戏SDK显示vip
   public static final int CODE_HIDE_VIP = 51;//游戏SDK隐藏vip
   public static final int CODE_VIP_DATA = 52;//游戏开始显示VIP界面
   public static final int CODE_SHOW_QUESTION = 53;//游戏SDK显示question
   public static final int CODE_HIDE_QUESTION = 54;//游戏SDK隐藏question
   public static final int CODE_QUESTION_FINISH = 55;//游戏question完成
   public static final int CODE_SHOW_QUESTION_SDK = 56;//游戏SDK显示question游戏仅用于退出
   public static final int CODE_SHOW_VIP_SDK = 57;//游戏SDK显示vip游戏用于退出
}
