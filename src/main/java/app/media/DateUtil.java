/*
 * Formats, parses and compares dates and times in the device's default time zone, using the locale
 * read at class load. Pattern-based formatting shares one SimpleDateFormat per thread. Each call
 * switches that formatter to the pattern it needs before using it, so no call depends on the
 * pattern an earlier call left behind. The other helpers do plain millisecond arithmetic:
 * splitting a duration into two-digit fields, counting days and checking day boundaries.
 */
package app.media;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {


	/**
	 * SimpleDateFormat keeps mutable state, so each thread gets its own instance. initialValue
	 * runs lazily on a thread's first get, after all static fields are set, so DATE_FORMAT and
	 * DEFAULT_LOCALE, declared further down, are already in place.
	 */
	private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT_HOLDER =
			new ThreadLocal<SimpleDateFormat>() {
		@Override
		public SimpleDateFormat initialValue() {
			return new SimpleDateFormat(DATE_FORMAT, getLocale());
		}

	};

	public static String formatMinutes(final long time) {

		// This is the minute field of a duration. For example, 125000 ms gives 125000 / 60000 = 2,
		// and 2 % 60 = 2, printed as "02".
		return String.format(DEFAULT_LOCALE, "%02d", (time / 60000L % 60));
	}

	public static String formatSeconds(final long milliseconds) {

		return String.format(DEFAULT_LOCALE, "%02d", (milliseconds / 1000L % 60));
	}

	public static String getNowFormatted(String format) {
		return formatWithPattern(new Date(), format);
	}

	/**
	 * Both sides are rendered as yyyy-MM-dd in the default time zone, so the test is by calendar
	 * day, not by a 24-hour window.
	 */
	public static boolean isToday(long dateTime) {
		String timeString = formatMillisWithPattern(dateTime, "yyyy-MM-dd");
		String nowTimeString =  getNowFormatted("yyyy-MM-dd");
		return timeString.equalsIgnoreCase(nowTimeString);
	}

	// Number of whole days since the epoch in the default time zone.
	private static long dayIndex(final long time) {

		// Shifting by the zone offset before dividing makes the index change at local midnight
		// rather than at UTC midnight.
		return (time + TimeZone.getDefault().getOffset(time)) / MILLIS_PER_DAY;
	}

	public static String formatDate(Date date) {
		return formatWithPattern(date, DATE_FORMAT);
	}

	public static String formatMillis(final long dateTime) {

		final Date date = new Date(dateTime);

		return formatDate(date);
	}
	public static String formatMillisWithPattern(final long dateTime,String pattern) {

		final Date date = new Date(dateTime);

		return formatWithPattern(date, pattern);
	}

	public static String formatWithPattern(final Date date, final String pattern) {

		SimpleDateFormat format = DATE_FORMAT_HOLDER.get();
		if (format == null) {
			return "";
		}
		// The per-thread formatter is shared by every method here, so its pattern must be set on
		// each call. applyPatternIfChanged skips the re-apply when the pattern already matches.
		applyPatternIfChanged(format, pattern);
		return format.format(date);
	}

	private static void applyPatternIfChanged(SimpleDateFormat format, final String pattern) {

		if (!pattern.equals(format.toPattern())) {
			format.applyPattern(pattern);
		}
	}

	public static String getNowString() {

		final Date date = new Date();

		return formatDate(date);
	}

	public static String formatTenths(final long dateTime) {

		// This gives tenths of a second. For example, 1234 ms gives 1234 / 100 = 12, and 12 % 10 =
		// 2, printed as "2".
		return String.format(DEFAULT_LOCALE, "%1d", (dateTime / 100 % 10));
	}

	public static String getNowDateTime() {
		return formatDateTime(new Date());
	}

	public static String formatHours(final long dateTime) {

		// This is the hour field, wrapped at 24. For example, 90000000 ms is 25 hours, printed as
		// "01".
		return String.format(DEFAULT_LOCALE, "%02d", (dateTime / 3600000L % 24));
	}

	public static String formatDateTime(Date date) {
		return formatWithPattern(date, DATETIME_FORMAT);
	}

	public static long nowSeconds() {

		return new Date().getTime() / 1000L;
	}

	public static long todayStartMillis() {

		// Calendar.getInstance uses the default zone and locale, so clearing the time fields gives
		// local midnight at the start of today.
		final Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		return calendar.getTimeInMillis();
	}

	public static long todayStartSeconds() {

		return todayStartMillis() / 1000L;
	}

	public static String getYesterdayDate() {
		SimpleDateFormat format = DATE_FORMAT_HOLDER.get();
		if (format == null) {
			return "";
		}
		applyPatternIfChanged(format, DATE_FORMAT);
		Calendar calendar = Calendar.getInstance();
		Date date = new Date();
		calendar.setTime(date);
		// Calendar carries the subtraction across month and year ends, so on 1 March the result is
		// the last day of February.
		calendar.add(Calendar.DAY_OF_YEAR, -1);
		return format.format(calendar.getTime());
	}

	public static String formatDays(long millis) {

		// Unlike the other field helpers, this counts whole days with no wrap. Two days give "02"
		// and 123 days give "123".
		return String.format(DEFAULT_LOCALE, "%02d", (millis / MILLIS_PER_DAY));
	}

	/**
	 * Compares the day-of-year numbers of the two timestamps, taken in the default zone. It
	 * returns 1 in one case only: the end is 1 January of the year right after the start, and the
	 * start is the last day of its year. For example, 31 Dec 2023 (day 365) to 1 Jan 2024 gives 1.
	 * Every other case returns days_e - days_s, and the years play no further part.
	 */
	public static int dayDifference(long startTime,long endTime) {

		Date dateStart = new Date(startTime);
		SimpleDateFormat formatYear = new SimpleDateFormat("yyyy", Locale.getDefault());
		int year_s = Integer.parseInt(formatYear.format(dateStart));
		SimpleDateFormat formatMonth = new SimpleDateFormat("MM", Locale.getDefault());
		int month_s = Integer.parseInt(formatMonth.format(dateStart));
		SimpleDateFormat formatDay = new SimpleDateFormat("d", Locale.getDefault());
		int day_s = Integer.parseInt(formatDay.format(dateStart));
		int days_s = dayOfYear(year_s,month_s,day_s);

		Date dateEnd = new Date(endTime);
		SimpleDateFormat formatYear2 = new SimpleDateFormat("yyyy", Locale.getDefault());
		int year_e = Integer.parseInt(formatYear2.format(dateEnd));
		SimpleDateFormat formatMonth2 = new SimpleDateFormat("MM", Locale.getDefault());
		int month_e = Integer.parseInt(formatMonth2.format(dateEnd));
		SimpleDateFormat formatDay2 = new SimpleDateFormat("d", Locale.getDefault());
		int day_e = Integer.parseInt(formatDay2.format(dateEnd));
		int days_e = dayOfYear(year_e,month_e,day_e);

		if(year_e - year_s==1&&days_e==1){
			if(days_s==(year_s % 400 != 0 && (year_s % 4 != 0 || year_s % 100 == 0) ? 365 : 366)){
				return 1;
			}else {
				return days_e - days_s;
			}
		}else {
			return days_e - days_s;
		}

	}

	// Days of the preceding months are summed by falling through the cases.
	public static int dayOfYear(int year,int month,int day) {
		// Example: 5 March in a leap year. Case 3 adds 28 and case 2 adds 31, giving 59. Adding 5
		// days gives 64, and the leap day makes it 65. A month outside 1 to 12 returns 0.
		int k = 0, months = 0, nday = day;
		switch (month) {
			case 12: months += 30;
			case 11: months += 31;
			case 10: months += 30;
			case 9: months += 31;
			case 8: months += 31;
			case 7: months += 30;
			case 6: months += 31;
			case 5: months += 30;
			case 4: months += 31;
			case 3: months += 28;
			case 2: months += 31;
			case 1: months += 0;
				break;
			default:
				return 0;
		}

		if (year % 400 == 0 || year % 4 == 0 && year % 100 != 0)
			k = 1;
		else
			k = 0;
		months += nday;
		if (k == 1 && month > 2)

			return months + 1;
		else
			return months;
	}

	/**
	 * Parses both strings as yyyy-MM-dd HH:mm:ss and returns start minus end in seconds, so the
	 * result is negative when end is later. Input that fails to parse prints a stack trace and
	 * gives 0.
	 */
	public static long secondsBetween(String start, String end) {
		SimpleDateFormat sdf = DATE_FORMAT_HOLDER.get();
		if (sdf != null) {
			applyPatternIfChanged(sdf, DATETIME_FORMAT);
			try {
				Date startDate = sdf.parse(start);
				Date endDate = sdf.parse(end);
				if ((startDate != null) && (endDate != null)) {
					return ((startDate.getTime() - endDate.getTime()) / 1000L);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * Returns true only when both strings parse as yyyy-MM-dd HH:mm:ss and time1 is strictly
	 * later. Equal times, or any exception while parsing or comparing, give false.
	 */
	public static boolean isAfter(String time1, String time2) {
		SimpleDateFormat sdf = DATE_FORMAT_HOLDER.get();
		if (sdf == null) {
			return false;
		}
		applyPatternIfChanged(sdf, DATETIME_FORMAT);
		try {
			Date date1 = sdf.parse(time1);
			Date date2 = sdf.parse(time2);
			if (date1 != null && date1.after(date2)) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean isPast(long timestamp) {

		long now = new java.util.Date().getTime();

		long diff = (now - timestamp);

		return diff > 0;
	}

	/**
	 * The span check rejects pairs a full day or more apart before any day index is computed.
	 * Closer pairs count as the same day only when they share a local-midnight index.
	 */
	public static boolean isSameDay(final long timestamp1, final long timestamp2) {

		final long interval = timestamp1 - timestamp2;
		return interval < MILLIS_PER_DAY && interval > -MILLIS_PER_DAY
				&& dayIndex(timestamp1) == dayIndex(timestamp2);
	}


	public static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

	/**
	 * getNowString leaves the formatter on yyyy-MM-dd, so parsing its output yields today's local
	 * midnight. The result is that instant in epoch seconds as a string, or an empty string on
	 * failure.
	 */
	public static String getNowTimestamp() {
		DateFormat sdf = DATE_FORMAT_HOLDER.get();
		if (sdf != null) {
			String today = getNowString();
			long seconds = 0;
			Date date = null;
			try {
				date = sdf.parse(today);
				if (date != null) {
					seconds = (date.getTime()  / 1000);
					return seconds + "";
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return "";
	}

	public static final String DATE_FORMAT = "yyyy-MM-dd";


	public static final String MONTH_FORMAT = "yyyy-MM";
	public static final String YEAR_FORMAT = "yyyy";

	public static final String HOUR_MINUTE_FORMAT = "HH:mm";
	public static final String MINUTE_SECOND_FORMAT = "mm:ss";

	public static final String TIME_FORMAT = "HH:mm:ss";

	public static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	public static final String DATETIME_DMY_FORMAT = "dd-MM-yyyy HH:mm:ss";


	/**
	 * This is read once at class load, so a later change of the device locale does not reach these
	 * formatters.
	 */
	private static final Locale DEFAULT_LOCALE = Locale.getDefault();

	public static Locale getLocale() {
		return DEFAULT_LOCALE;
	}
}
