/*
 * Turns a duration in seconds into a localized Android string using the two largest units that
 * fit: seconds alone, minutes and seconds, hours and minutes, or days and hours. Zero, and
 * anything of thirty days or more, shows the placeholder string instead.
 */
package com.obsatro.online.sdk.common.util;

import android.content.Context;

import com.obsatro.online.sdk.common.R;

import java.util.concurrent.TimeUnit;

public class TimeLengthFormatter implements AndroidStringFormatter<Long> {

    private final Context context;

    static final long secondsPerMinute = TimeUnit.MINUTES.toSeconds(1);
    static final long secondsPerHour = TimeUnit.HOURS.toSeconds(1);
    static final long secondsPerDay = TimeUnit.DAYS.toSeconds(1);
    static final long secondsPerThirtyDays = TimeUnit.DAYS.toSeconds(30);

    public TimeLengthFormatter(Context context) {
        this.context = context;
    }

    @Override
    public String format(Long durationInSeconds) {

        // The Long is auto-unboxed here, so a null argument throws NullPointerException before any
        // formatting.
        if (durationInSeconds == 0) {
            return context.getString(R.string.display_time_no_time_available_default_symbol);
        }
        if (durationInSeconds < secondsPerMinute) {
            return getContext().getString(R.string.display_time_sec, durationInSeconds);
        } else if (durationInSeconds < secondsPerHour) {
            return getContext().getString(R.string.display_time_min_sec,
                    durationInSeconds / secondsPerMinute,
                    durationInSeconds % secondsPerMinute
            );
        } else if (durationInSeconds < secondsPerDay) {
            // Example: 3725 s gives 3725 / 3600 = 1 hour and 3725 % 3600 / 60 = 125 / 60 = 2
            // minutes; the remaining 5 seconds are dropped.
            return getContext().getString(R.string.display_time_h_min,
                    durationInSeconds / secondsPerHour,
                    durationInSeconds % secondsPerHour / secondsPerMinute
            );
        } else if (durationInSeconds < secondsPerThirtyDays) {
            // Example: 90000 s gives 90000 / 86400 = 1 day and 3600 / 3600 = 1 hour.
            return context.getString(R.string.display_time_days_h,
                    durationInSeconds / secondsPerDay,
                    durationInSeconds % secondsPerDay / secondsPerHour);
        } else {
            return context.getString(R.string.display_time_no_time_available_default_symbol);
        }
    }

    @Override
    public Context getContext() {
        return context;
    }
}
