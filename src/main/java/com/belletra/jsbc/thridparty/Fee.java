/*
 * Lists the payment SDK types; GAME_BASE is the only value, and AppConfig selects it.
 */
package com.belletra.jsbc.thridparty;

/**
 * 计费
 * 
 */
public class Fee {

	/**
	 * 计费SDK类型
	 */
	public enum PaySdkType {
		GAME_BASE
	}

}
