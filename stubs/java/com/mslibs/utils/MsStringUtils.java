// Stand-in for the com.mslibs string helpers (outside library, not served).
package com.mslibs.utils;

public class MsStringUtils {

	/** The number in s, or 0 when s is null or not a number. */
	public static int str2int(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** The number in s, or 0 when s is null or not a number. */
	public static double str2double(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
