/*
 * Custom view that draws a day as a rounded horizontal bar and marks each schedule on it as a
 * filled band, scaled so the full width spans 1440 minutes. initAttributes sets sizes, colours and
 * paints from defaults or XML attributes. setSchedules replaces the list and requests a redraw.
 * onDraw fixes the vertical positions on its first pass, then draws the bar and each band, and for
 * bands longer than two hours adds start and end labels built by formatTime.
 */
package com.rennotor.ringover.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatImageView;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.settings.workinghours.ScheduleItem2;

import compat.ContextColorResolver;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@Deprecated
public class ScheduleBarView extends AppCompatImageView {

    public int barHeight;
    public RectF barRect;
    public Paint barPaint;

    public int scheduleHeight;
    public RectF scheduleRect;
    public Paint schedulePaint;

    public Paint textPaint;
    public int textHeight;
    public int labelMargin;

    public ArrayList<ScheduleItem2> schedules;

    /**
     * True until the first onDraw sets the vertical positions of both rectangles; they are not
     * recomputed later, even if the height changes.
     */
    public boolean layoutPending = true;


    public ScheduleBarView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ScheduleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ScheduleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // The defaults below are raw pixel counts, not scaled by density, and XML attributes
        // override them when present.
        schedules = new ArrayList<>();

        barHeight = 15;
        int barColor = ContextColorResolver.getColor(context, R.color.white16);

        scheduleHeight = 20;
        int scheduleColor = ContextColorResolver.getColor(context, R.color.blue12);

        // Default text size scales 15 by horizontal dpi over 160; for example, an xdpi of 320
        // gives round(15 * 2) = 30 px.
        int textSize = Math.round(15 * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
        int textColor = ContextColorResolver.getColor(context, R.color.grey2);
        labelMargin = 15;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScheduleBarView, 0, 0);
            try {
                // Indices follow the attribute order of R.styleable.ScheduleBarView.
                barHeight = a.getDimensionPixelSize(1, barHeight);
                barColor = a.getColor(0, barColor);

                scheduleHeight = a.getDimensionPixelSize(3, scheduleHeight);
                scheduleColor = a.getColor(2, scheduleColor);

                textSize = a.getDimensionPixelSize(6, textSize);
                textColor = a.getColor(4, textColor);

                labelMargin = a.getDimensionPixelSize(5, labelMargin);
            } finally {
                a.recycle();
            }
        }

        barRect = new RectF(0, 0, 0, barHeight);
        barPaint = new Paint();
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(barColor);
        barPaint.setAntiAlias(true);

        scheduleRect = new RectF(0, 0, 0, scheduleHeight);
        schedulePaint = new Paint();
        schedulePaint.setStyle(Paint.Style.FILL);
        schedulePaint.setColor(scheduleColor);
        schedulePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        Rect textRect = new Rect();
        textPaint.getTextBounds("0", 0, 1, textRect);
        // Height of a digit glyph, cut to 90%, used as the baseline offset that puts the start
        // label below the band.
        textHeight = (int) (0.9 * textRect.height());

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        if (layoutPending) {
            // For example, height 100 with the default heights puts the bar at 35 to 65, since it
            // spans barHeight above and below the centre, and the band at 40 to 60.
            int centerY = height / 2;
            int halfBarHeight = barHeight;
            int halfScheduleHeight = scheduleHeight / 2;
            barRect.top = centerY - halfBarHeight;
            barRect.bottom = centerY + halfBarHeight;
            scheduleRect.top = centerY - halfScheduleHeight;
            scheduleRect.bottom = centerY + halfScheduleHeight;
            layoutPending = false;
        }

        // The right edge follows the current width on every draw; a radius of 1000 far exceeds the
        // bar height, so both ends are fully rounded.
        barRect.right = width;
        canvas.drawRoundRect(barRect, 1000f, 1000f, barPaint);

        // Pixels per minute of a whole day (1440 minutes).
        float scale = (float) width / 1440.0F;

        for (ScheduleItem2 schedule : schedules) {
            // Minutes map to pixels by truncation; for example, width 720 gives 0.5 px per minute,
            // so a 540 to 1080 schedule covers pixels 270 to 540.
            int startPos     = (int) (schedule.start * scale);
            int endPos       = (int) (schedule.end   * scale);

            scheduleRect.left = startPos;
            scheduleRect.right = endPos;
            canvas.drawRect(scheduleRect, schedulePaint);

            // Labels appear only for bands longer than 120 minutes; the 540-minute example above
            // qualifies.
            if (schedule.end - schedule.start > 60 * 2) {
                String startText = formatTime(getContext(), schedule.start);
                String endText = formatTime(getContext(), schedule.end);

                float startTextWidth = textPaint.measureText(startText);
                float endTextWidth   = textPaint.measureText(endText);

                // The start label is centred on the band's start but clamped at 0. The end label
                // is centred on the band's end but clamped so it finishes by the right edge. Start
                // text sits below the band and end text above it.
                int startTextPos     = (int) Math.max(0, startPos - startTextWidth/2);
                int endTextPos       = (int) Math.min(width-endTextWidth, endPos - endTextWidth/2);

                canvas.drawText(startText, startTextPos, scheduleRect.bottom + textHeight + labelMargin, textPaint);
                canvas.drawText(endText, endTextPos, scheduleRect.top - labelMargin, textPaint);
            }

        }
    }

    public void setSchedules(List<ScheduleItem2> schedules) {
        this.schedules.clear();
        // Items are copied into the view's own list, so later changes to the caller's list don't
        // show; a null list throws on addAll.
        this.schedules.addAll(schedules);
        invalidate();
    }

    /**
     * Converts minutes from midnight to a clock string: the time is set on today in Europe/Paris
     * and printed in that same zone, so the text shows the schedule's clock time.
     */
    public static String formatTime(Context context, int time) {
        // For example, 570 gives 9 and 30, while 1440 gives hour 24, which the % 24 below turns
        // into midnight.
        int hour   = time / 60;
        int minute = time % 60;
        DateTime dateTime = new DateTime().withZone(DateTimeZone.forID("Europe/Paris"));

        // Setting the hour and then the minute through the chronology keeps today's date and the
        // current seconds and milliseconds. A new DateTime is built only when a field actually
        // changed.
        long millis = dateTime.getChronology().hourOfDay().set(dateTime.getMillis(), hour % 24);
        if (millis != dateTime.getMillis())
            dateTime = new DateTime(millis, dateTime.getChronology());

        millis = dateTime.getChronology().minuteOfHour().set(dateTime.getMillis(), minute);
        if (millis != dateTime.getMillis())
            dateTime = new DateTime(millis, dateTime.getChronology());

        boolean is24HourFormat = DateFormat.is24HourFormat(context);
        String hourPattern = context.getString(
                (is24HourFormat) ? R.string.time_hour_format_24 : R.string.time_hour_format_12);

        if (hourPattern == null)
            return "";

        DateTimeFormatter fmt = DateTimeFormat.forPattern(hourPattern);
        return fmt.print(dateTime);
    }

}
