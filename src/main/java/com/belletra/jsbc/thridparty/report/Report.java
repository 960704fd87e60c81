/*
 * Exposes three shared instances grouped by kind: missions, base lifecycle and events. Every
 * method only writes an info line through Log.i under the tag "Report" and does not use its
 * context. The tests read these lines back through ShadowLog.
 */
package com.belletra.jsbc.thridparty.report;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * 数据上报：没有接入统计服务，只记录上报内容
 * 
 */
public class Report {

	public static final Mission mission = new Mission();
	public static final Base base = new Base();
	public static final EventReport event = new EventReport();

	/**
	 * 任务
	 */
	public static class Mission {

		public void onBegin(String id) {
			Log.i("Report", "mission begin: " + id);
		}// end onBegin

		public void onCompleted(String id) {
			Log.i("Report", "mission completed: " + id);
		}// end onCompleted
	}

	/**
	 * 基础
	 */
	public static class Base {

		public void onPause(Context context) {
			Log.i("Report", "pause");
		}// end onPause
	}

	/**
	 * 事件
	 */
	public static class EventReport {

		/**
		 * The map is printed with its own toString, so a map from Event.create such as {k=v}
		 * appears as given.
		 */
		public void onEvent(Context context, String id, Map<String, Object> desc) {
			Log.i("Report", "event " + id + ": " + desc);
		}// end onEvent
	}

}
