/*
 * Formats times for display: a timestamp in seconds as a date and time, a count of seconds as
 * hours and minutes, and a day number as a localized weekday name.
 */
package androidapp.torrinia.com.torrinia.utils;

import android.content.Context;

import com.torrinia.torrinia.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Collection of tools for tasks about time.
 *
 */
public abstract class TimeTools {
    /**
     * Return the date and hour of the given value in seconds.
     * 
     * @param time	The timestamp to be transformed, in seconds.
     */
    public static String getDateTimeFromSeconds(long time) {
    	 // Calendar.getInstance uses the device's default time zone, so the same timestamp prints
    	 // differently across zones; seconds times 1000 give milliseconds, and the pattern puts
    	 // two spaces between date and time.
    	 Calendar calendar = Calendar.getInstance();
    	 calendar.setTimeInMillis(time*1000);
    	 return new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(calendar.getTime());
    }    
	
	public static String getTimeFromSeconds(int time) {
		String hour=null, min=null;
		
		// Dividing by 60 first drops the leftover seconds: 3725 becomes 62 minutes, so minLeft is
		// 2, hourLeft is 1 and the result is "1:02". Hours are neither padded nor wrapped at 24,
		// so 90000 gives "25:00".
		time/=60;
		int minLeft = time % 60;
		int hourLeft = time / 60;
		min = "";
		if(minLeft <10){
			min += "0";
		}
		min+=""+minLeft;
		
		hour = hourLeft+"";
		
		return hour+":"+min;
	}
	
	public static String getDayFromInt(int day, Context context) {	
		String result = null;
		
		// Values 1 for Sunday through 7 for Saturday follow Calendar.DAY_OF_WEEK numbering; any
		// other value returns null.
		switch(day) {
		
			case(1):
				result = context.getResources().getString(R.string.sunday);
				break;
			case(2):
				result = context.getResources().getString(R.string.monday);
				break;	
			case(3):
				result = context.getResources().getString(R.string.tuesday);
				break;
			case(4):
				result = context.getResources().getString(R.string.wednesday);
				break;
			case(5):
				result = context.getResources().getString(R.string.thursday);
				break;
			case(6):
				result = context.getResources().getString(R.string.friday);
				break;
			case(7):
				result = context.getResources().getString(R.string.saturday);
				break;	
		}
		
		return result;
	}
}
