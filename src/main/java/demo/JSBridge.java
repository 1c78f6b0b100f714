/*
 * Lets the game's JavaScript side drive the splash dialog and a third-party game SDK (login,
 * analytics reports, purchases, web dialogs, dynamic functions) through static calls, and sends
 * values back to JavaScript. Most methods wrap their work in a Runnable posted to m_Handler, so
 * the splash-dialog and SDK calls run on the Android main thread in the order they were posted.
 * The report and purchase methods parse a JSON string into a params object field by field before
 * handing it to UnionGameSDK.share(). All state is shared through static fields: mMainActivity and
 * MainActivity.mSplashDialog must be set before the methods that use them are called.
 */
package demo;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseParams;
import com.dalrevex.platform.platform.UnionGameSDK;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
	/**
	 * Bound to the main looper, so every posted Runnable runs on the UI thread one after another,
	 * in the order the bridge methods were called.
	 */
	static public Handler m_Handler=new Handler(Looper.getMainLooper());
	/**
	 * Static so the static bridge methods can reach the activity; it stays null until something
	 * assigns it, and the SDK calls and sdkGet* methods read it.
	 */
	public static MainActivity mMainActivity = null;


	public static void hideSplash(){
		m_Handler.post(new Runnable(){
			public void run() {
				MainActivity.mSplashDialog.dismissSplash();
			}
		});
    }

	/**
	 * Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
	 * IllegalArgumentException on text it cannot read; the parse happens on the main thread when
	 * the Runnable runs.
	 */
	public static void setFontColor(final String color){
		m_Handler.post(new Runnable(){
			public void run() {
				MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
			}
		});
	}
	public static void showTips(final String text){
		m_Handler.post(new Runnable(){
			public void run() {
				MainActivity.mSplashDialog.showTips(text);
			}
		});
	}

	/**
	 * Unlike the other splash methods, this one does nothing when the splash dialog does not exist
	 * yet.
	 */
	public static void bgColor(final String color){
		m_Handler.post(new Runnable(){
			public void run() {
				if (MainActivity.mSplashDialog != null) {
					MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
				}
			}
		});
	}

	public static void loading(double percent){
		// The cast truncates toward zero, so 42.9 becomes 42; the local is final so the anonymous
		// Runnable can capture it.
		final int ipercent = (int)percent;
		m_Handler.post(new Runnable(){
			public void run() {
				MainActivity.mSplashDialog.setPercent(ipercent);
			}
		});
	}

	public static void showTextInfo(final boolean visible){
		m_Handler.post(new Runnable(){
			public void run() {
				MainActivity.mSplashDialog.showTextInfo(visible);
			}
		});
	}


	/**
	 * The activity's onGetInited handles the actual initialisation; it is posted so it runs on the
	 * main thread.
	 */
	public static void sdkInit() {
		m_Handler.post(new Runnable(){

			public void run() {
				mMainActivity.onGetInited();
			}
		});
	}

	public static void sdkLogin() {
		m_Handler.post(new Runnable(){

			@Override
			public void run() {
				UnionGameSDK.share().login(mMainActivity);
			}
		});
	}


//数据上报
	public static void sdkReport(final String param) {
		// Every key read below must be present in the JSON, because getString and getInt throw
		// JSONException on a missing key. getInt also accepts a numeric string such as "10".
		m_Handler.post(new Runnable(){

			@Override
			public void run() {
				//将传入的字符串转换为json对象
				JSONObject data;
				try {
					data = new JSONObject(param);
					UnionAnalyticsParams unionAnalyticsParams = new UnionAnalyticsParams();
					unionAnalyticsParams.setType(data.getInt("type")); //类型
					unionAnalyticsParams.setOpenId(data.getString("openId")); //用户openId
					unionAnalyticsParams.setGameId(data.getInt("gameId")); //游戏ID
					unionAnalyticsParams.setTs(data.getString("ts")); //时间戳
					unionAnalyticsParams.setSignVer(data.getInt("signVer")); //签名版本号
					unionAnalyticsParams.setRoleId(data.getString("roleId")); //游戏角色ID
					unionAnalyticsParams.setRoleName(data.getString("roleName")); //游戏角色名称
					unionAnalyticsParams.setRoleLevel(data.getString("roleLevel")); //游戏角色等级
					unionAnalyticsParams.setRoleVipLevel(data.getString("roleVipLevel")); //游戏角色VIP等级
					unionAnalyticsParams.setRoleFight(data.getString("roleFight")); //游戏角色战力
					unionAnalyticsParams.setServerId(data.getString("serverId")); //游戏区服ID
					unionAnalyticsParams.setServerName(data.getString("serverName")); //游戏区服名称
					unionAnalyticsParams.setSign(data.getString("sign")); //签名
					unionAnalyticsParams.setRoleServerDay(data.getInt("roleServerDay")); //游戏角色区服天数
					unionAnalyticsParams.setGameExtend(data.getString("gameExtend")); //扩展字段

					//联运SDK-数据上报
					UnionGameSDK.share().report(unionAnalyticsParams);
				} catch (JSONException e) {
					// The JSONException is rethrown unchecked inside the posted Runnable, so it
					// surfaces on the main thread rather than in the JavaScript caller.
					throw new RuntimeException(e);
				}
			}
		});
	}

	//支付接口
	public static void sdkPurchase(final String param) {
		// Same parse-then-call pattern as sdkReport, with order and product fields added;
		// gameProductPrice must be an integer value, so a price like 6.5 is truncated to 6 by
		// getInt.
		m_Handler.post(new Runnable(){

			@Override
			public void run() {
				//将传入的字符串转换为json对象
				JSONObject data;
				try {
					data = new JSONObject(param);

					UnionPurchaseParams unionPurchaseParams = new UnionPurchaseParams();

					unionPurchaseParams.setOpenId(data.getString("openId")); //用户openId
					unionPurchaseParams.setGameId(data.getInt("gameId")); //游戏ID
					unionPurchaseParams.setTs(data.getString("ts")); //时间戳
					unionPurchaseParams.setSignVer(data.getInt("signVer")); //签名版本号
					unionPurchaseParams.setRoleId(data.getString("roleId")); //游戏角色ID
					unionPurchaseParams.setRoleName(data.getString("roleName")); //游戏角色名称
					unionPurchaseParams.setRoleLevel(data.getString("roleLevel")); //游戏角色等级
					unionPurchaseParams.setRoleVipLevel(data.getString("roleVipLevel")); //游戏角色VIP等级
					unionPurchaseParams.setRoleFight(data.getString("roleFight")); //游戏角色战力
					unionPurchaseParams.setServerId(data.getString("serverId")); //游戏区服ID
					unionPurchaseParams.setServerName(data.getString("serverName")); //游戏区服名称
					unionPurchaseParams.setGameOrderCode(data.getString("gameOrderCode")); //游戏订单号
					unionPurchaseParams.setGameOrderCustomInfo(data.getString("gameOrderCustomInfo")); //游戏订单自定义信息
					unionPurchaseParams.setGameProductPrice(data.getInt("gameProductPrice")); //游戏产品价格
					unionPurchaseParams.setGameProductCode(data.getString("gameProductCode")); //游戏产品编码
					unionPurchaseParams.setGameProductName(data.getString("gameProductName")); //游戏商品名称
					unionPurchaseParams.setSign(data.getString("sign")); //签名
					unionPurchaseParams.setGameExtend(data.getString("gameExtend")); //扩展字段

					//联运SDK-充值
					UnionGameSDK.share().purchase(mMainActivity, unionPurchaseParams);
				} catch (JSONException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	public static void sdkLogout() {
		// This call and the sdkGet* methods below are not posted, so they run on whichever thread
		// invokes them.
		UnionGameSDK.share().logout();
	}

	//获取GameID
	public static void sdkGetGameId(){
		mMainActivity.onGetGameId();
	}

	public static void sdkGetGameConfig() {
		mMainActivity.onGetGameConfig();
	}

	//打开网页对话框，参数以逗号分隔
	public static void sdkShowWebDialog(String content) {
		// "title,url" gives contents[0]="title" and contents[1]="url"; text after a second comma
		// is ignored. The second part must be non-empty, because split drops trailing empty
		// strings and "title," yields a one-element array.
		String[] contents = content.split(",");
		UnionGameSDK.share().showWebDialog(mMainActivity, contents[0], contents[1]);
	}

	public static void sdkGetVipConfig() {
		// Sends the activity's current vipString back to JavaScript under the name
		// "sdkGetVipConfig", so the script side receives it by that name.
		ExportJavaFunction.CallBackToJS(JSBridge.class, "sdkGetVipConfig", mMainActivity.vipString);
	}

	//显示/隐藏动态接口
	public static void sdkShowDynamicFunction(final String param) {
		//将传入的字符串转换为json对象
		JSONObject data;
		// Runs directly on the calling thread and fills only the role, server and type fields,
		// without the gameId, timestamp or signature fields that sdkReport sets.
		try {
			data = new JSONObject(param);

			UnionAnalyticsParams unionAnalyticsParams = new UnionAnalyticsParams();
			unionAnalyticsParams.setType(data.getInt("type")); //类型

			unionAnalyticsParams.setOpenId(data.getString("openId")); //用户openId
			unionAnalyticsParams.setRoleId(data.getString("roleId")); //游戏角色id
			unionAnalyticsParams.setRoleName(data.getString("roleName")); //游戏角色名称
			unionAnalyticsParams.setRoleLevel(data.getString("roleLevel")); //游戏角色等级
			unionAnalyticsParams.setRoleVipLevel(data.getString("roleVipLevel")); //游戏角色vip等级
			unionAnalyticsParams.setRoleFight(data.getString("roleFight")); //游戏角色战力
			unionAnalyticsParams.setServerId(data.getString("serverId")); //游戏区服id
			unionAnalyticsParams.setServerName(data.getString("serverName")); //游戏区服名称
			unionAnalyticsParams.setGameExtend(data.getString("gameExtend")); //扩展字段

			//联运SDK-显示/隐藏动态接口
			UnionGameSDK.share().showDynamicFunction(unionAnalyticsParams);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}
}
