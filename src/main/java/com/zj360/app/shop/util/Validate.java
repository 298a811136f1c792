package com.zj360.app.shop.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Input checks and number/time formatting for display.
 */
public class Validate {
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	/** Eleven digits starting with 1 and a second digit from 3 to 9. */
	public static boolean isMobile(String phone) {
		return phone != null && MOBILE.matcher(phone).matches();
	}

	/** Drops trailing zeros of the decimal part, and the dot if nothing is left: "12.50" gives "12.5", "8.00" gives "8". */
	public static String subZeroAndDot(String s) {
		if (s != null && s.indexOf('.') > 0) {
			s = s.replaceAll("0+$", "");
			s = s.replaceAll("[.]$", "");
		}
		return s;
	}

	/** Unix time in seconds as yyyy-MM-dd HH:mm; text that is not a number comes back as it is. */
	public static String timeToString2(String time) {
		try {
			long seconds = Long.parseLong(time.trim());
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
		} catch (RuntimeException e) {
			return time;
		}
	}
}
