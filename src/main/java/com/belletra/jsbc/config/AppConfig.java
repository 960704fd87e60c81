package com.belletra.jsbc.config;

import com.belletra.jsbc.thridparty.Fee;

/**
 * 应用配置
 * 
 */
public class AppConfig {

	// 本版本使用的计费SDK
	public static final Fee.PaySdkType FEE_SDK = Fee.PaySdkType.GAME_BASE;

	// 是否显示内存调试窗口
	public static boolean ENABLE_DEBUG_WINDOW = false;

}
