/*
 * Contract for an ad plugin: initialize it with the Application and a debug flag, check
 * availability, and show a rewarded video by ad ID.
 */
package com.dalrevex.platform.core.plugin.ad;

import android.app.Application;

import com.dalrevex.platform.core.plugin.UnionPlugin;

public interface UnionAdPlugin extends UnionPlugin {

	public void Init(Application app, boolean isDebug);

	@Override
	boolean isAvailable(String cl);

	/**
	 * 展示视频广告
	 * @param adID  广告参数
	 */
	public void showRewardVideo(String adID);

}
