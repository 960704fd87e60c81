// Stand-in for the channel's switches: plain system properties, 0 and off unless set
// (-Ddecode.number=1 picks main_activity1, -Ddecode.interstitial=true turns the interstitial on).
package com.theKezi;

public class decode {

	public static int getNumber() {
		return Integer.getInteger("decode.number", 0);
	}

	public static boolean[] getSdkOpenNumber() {
		return new boolean[] { Boolean.getBoolean("decode.interstitial") };
	}

}
