/*
 * Two public static report flags, both starting false.
 */
package com.belletra.jsbc.report;

/**
 * 上报参数
 * 
 */
public class ReportHelper {

	public static boolean isNewPlayer = false;
	public static boolean isFirstRace = false;

}
