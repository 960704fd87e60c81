/*
 * Global debug switch, false by default; Debug.endProfiling prints timings only while it is true.
 */
package com.belletra.f3d.config;

/**
 * 3D配置
 * 
 */
public class Config3D {

	public static boolean debug = false;

}
