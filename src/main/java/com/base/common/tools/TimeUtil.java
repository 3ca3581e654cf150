/*
 * Formats epoch milliseconds as date text, and counts of seconds as minute/second or hour/minute
 * text with Chinese unit characters. It also parses date-time text back to epoch milliseconds. All
 * patterns use the default locale and time zone.
 */
package com.base.common.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");

	/** 返回模式:03月09日 */
	public static String getMonthDay(long time) {
		// Zero or negative times give "" instead of a date.
		if(time <=0)
				return "";
		Date date = new Date(time);
		return dateFormat.format(date);
	}
	
	
	/** 返回模式 05时05分,不超过一小时时返回 05分05秒 */
	public static String getHms(long time,boolean hasHour) {
		String shms;
		// time is in seconds here. 3725 gives hour 3725/3600 = 1 and minute 3725/60%60 = 2, so
		// "01时02分", with the seconds dropped.
		if (time < 3600){
			return getMs(time, true);
		} else {
			long hour = time / 3600;
			long minute = time / 60 % 60;
			shms = String.format("%02d时%02d分", hour,minute);
		}
		return shms;
	}

	/** 返回模式 05分05秒 strForce 是否强制 显示分钟*/
	public static String getMs(long time, boolean strForce) {
		// For 125, minute is 2 and second is 5, giving "02分05秒"; for 45 with strForce false, the
		// result is "45秒".
		long minute = time / 60 % 60;
		long second = time % 60;
		String shms;
		shms = String.format("%02d分%02d秒", minute, second);
		if (!strForce && time < 60){
			shms = String.format("%02d秒", second);
		}
		return shms;
	}

	public static long convertTime(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			// On a ParseException this returns the current time, not an error, so bad input reads
			// as "now".
			return sdf.parse(time).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return new Date().getTime();
		}
	}

	public static String formatTimeToString(long time){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(new Date(time));
	}
}
