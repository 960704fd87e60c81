/*
 * Times named sections. startProfiling stores the current wall-clock millis under a name, and
 * endProfiling removes that entry. While Config3D.debug is on, endProfiling logs the elapsed
 * milliseconds through WLog; starting a name again overwrites its start time.
 */
package com.belletra.f3d.debug;

import com.belletra.f3d.config.Config3D;

import java.util.HashMap;

/**
 * 性能分析：记录同名两次调用之间的耗时
 * 
 */
public class Debug {

	private static HashMap<String, Long> mStartTimes = new HashMap<String, Long>();

	public static void startProfiling(String name) {
		mStartTimes.put(name, System.currentTimeMillis());
	}// end startProfiling

	public static void endProfiling(String name) {
		// The entry is removed even when debug is off, and an end with no matching start finds
		// null and logs nothing.
		Long start = mStartTimes.remove(name);
		if (Config3D.debug && start != null) {
			WLog.d(name + ": " + (System.currentTimeMillis() - start) + "ms");
		}
	}// end endProfiling

}
