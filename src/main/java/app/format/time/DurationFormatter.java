/*
 * Turns a millisecond count into a zero-padded clock string; format only delegates to
 * formatDuration.
 */
package app.format.time;

import java.util.concurrent.TimeUnit;

public class DurationFormatter {

    // formats milliseconds as HH:mm:ss, or mm:ss when under an hour
    public static String formatDuration(int duration){
        long milliSeconds = duration;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Hours are not wrapped and seconds are truncated. For example, 3725000 ms gives 1 h, 62 %
        // 60 = 2 min and 3725 % 60 = 5 s, so "01:02:05".
        int hours = (int) timeUnit.toHours(milliSeconds);
        int mins = (int) (timeUnit.toMinutes(milliSeconds) % 60);
        int sec = (int) (timeUnit.toSeconds(milliSeconds) % 60);

        if ( hours > 0 ){
            return String.format("%02d:%02d:%02d", hours, mins, sec);
        }else{
            return String.format("%02d:%02d", mins, sec);
        }
    }

    public static String format(int duration) {
        return formatDuration(duration);
    }

}
