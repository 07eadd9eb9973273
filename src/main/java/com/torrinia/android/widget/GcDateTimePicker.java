/*
 * Date and time picker built from two galleries: one lists days from today onward, the other lists
 * whole hours in a configurable range, with an optional text preview. Scrolling either gallery
 * merges the chosen day or hour into one shared Calendar, refreshes the preview and pushes the
 * result into a PublishSubject. Listeners hear of a change only after DEBOUNCE_TIME ms without a
 * newer one, and only while no finger is down on a gallery, so a fling ends in one callback rather
 * than one per item. setDate, setTime and setDateTime work the other way, moving the gallery
 * selections to match a given Date.
 */
package com.torrinia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torrinia.android.helper.DateHelper;
import com.torrinia.torrinia.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * Custom date & time picker made of a day gallery and an hour gallery, with a simple
 * text preview of the selected date and time.
 */

public class GcDateTimePicker extends FrameLayout implements View.OnTouchListener {
    private static final int MIN_HOURS_FROM = 0;
    private static final int MAX_HOURS_TO = 23;
    /**
     * Quiet period, in milliseconds, that must pass after the last selection change before
     * listeners are notified.
     */
    private static final int DEBOUNCE_TIME = 500;
    
    /**
     * Number of days listed; setDaysRange can raise it but never lower it.
     */
    int mDaysRange = 30; //default value - 30 days
    
    /**
     * Inclusive hour bounds of the hour gallery; the item at position p stands for hour mHoursFrom
     * + p.
     */
    int mHoursFrom;
    int mHoursTo;
    
    Gallery mGalleryDayPicker;
    Gallery mGalleryHourPicker;
    RelativeLayout mTimeGalleryLayout;
    RelativeLayout mDayGalleryLayout;
    
    public RelativeLayout mSelectedDateTimeLayout;
    TextView mTextViewSelected;
    
    ArrayAdapter<FormattedDate> mDaysAdapter;
    ArrayAdapter<FormattedDate> mHoursAdapter;

    /**
     * Holds the current selection; gallery callbacks overwrite only its date fields or only its
     * time fields.
     */
    Calendar mSelectedDateTimeCalendar;
    private Date mDate;

    /**
     * False while a finger is on either gallery; the debounced stream drops values while it is
     * false.
     */
    boolean mIsTouchUp = true;
    List<OnDateTimeSelectedListener> mSelectionListeners = new ArrayList<>();
    /**
     * Non-null only while at least one listener is registered.
     */
    Subscription mDateSelectionSubscription;
    PublishSubject mDateSelectionSubject = PublishSubject.create();

    public interface OnDateTimeSelectedListener {
        void onDateTimeSelected(Date selectedDate);
    }

    public GcDateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void setSelectedVisibility(Integer visibilityIfTrue) {
        mSelectedDateTimeLayout.setVisibility(visibilityIfTrue);
    }

    public void setDayVisibility(Integer visibilityIfTrue) {
        mDayGalleryLayout.setVisibility(visibilityIfTrue);
    }

    public void setTimeVisibility(Integer visibilityIfTrue) {
        mTimeGalleryLayout.setVisibility(visibilityIfTrue);
    }

    public View getTimeLayoutView() {
        return mTimeGalleryLayout;
    }
    public View getDayLayoutView() {
        return mDayGalleryLayout;
    }
    public void setMiddleTextVisibility(Integer visibilityIfTrue) {
        mTextViewSelected.setVisibility(visibilityIfTrue);
    }

    /**
     * Order matters: the views are bound, the Calendar is created and both adapters are attached
     * before setDaysRange and setHoursRange run, because those fill the adapters and call setDate
     * or setTime, which read the Calendar and move the galleries.
     */
    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.widget_date_time_picker, this);

        migrateToView();

        mSelectedDateTimeCalendar = Calendar.getInstance();

        mDaysAdapter = new ArrayAdapter<>(getContext(), R.layout.widget_item_wrapped_text_view);
        mGalleryDayPicker.setOnTouchListener(this);
        mGalleryDayPicker.setAdapter(mDaysAdapter);
        mGalleryDayPicker.setCallbackDuringFling(true); //enable callbacks during scrolling, not only after onTouch ends

        mGalleryDayPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes only the day, so the Calendar's time fields stay as they are.
                updateSelectedDateTime(mDaysAdapter.getItem(i), null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

        });

        mHoursAdapter = new ArrayAdapter<>(getContext(), R.layout.widget_item_wrapped_text_view);
        mGalleryHourPicker.setOnTouchListener(this);
        mGalleryHourPicker.setAdapter(mHoursAdapter);
        mGalleryHourPicker.setCallbackDuringFling(true); //enable callbacks during scrolling, not only after onTouch ends

        // Fills the default 30 days and selects today, since the Calendar was just set to now.
        setDaysRange(mDaysRange);

        try {
            // The default range of 0 to 23 passes validation, so the catch is not reached here.
            setHoursRange(MIN_HOURS_FROM, MAX_HOURS_TO);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        mGalleryHourPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Guards against a position beyond the current item count, since setHoursRange
                // clears and refills the adapter.
                if (mHoursAdapter.getCount() > i) {
                    updateSelectedDateTime(null, mHoursAdapter.getItem(i));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

        });

    }

    private void migrateToView() {
        mGalleryDayPicker = (Gallery) findViewById(R.id.gallery_dayOfMonth);
        mGalleryHourPicker = (Gallery) findViewById(R.id.gallery_timeOfDay);
        mTimeGalleryLayout = (RelativeLayout) findViewById(R.id.time_gallery_layout);
        mDayGalleryLayout = (RelativeLayout) findViewById(R.id.day_gallery_layout);
        mSelectedDateTimeLayout = (RelativeLayout) findViewById(R.id.selected_date_time_layout);
        mTextViewSelected = (TextView) findViewById(R.id.textView_selectedDateTime);

    }

    /**
     * Set dates shown to user from the current date (today) to {@code daysRange} forward.
     *
     * @param daysRange Dates range according to the current date (today).
     */
    public void setDaysRange(int daysRange) {
        // The range only grows: after the default of 30, setDaysRange(10) still lists 30 days,
        // while setDaysRange(60) lists 60.
        if (daysRange > mDaysRange) {
            mDaysRange = daysRange;
        }

        mDaysAdapter.clear();
        mDaysAdapter.notifyDataSetChanged();
        for (int i = 0; i < mDaysRange; i++) {
            // Entry i is now plus i days at the current clock time; for example, i = 2 gives this
            // time two days ahead, labelled by formatDateOnly.
            long nextDate = System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(i, TimeUnit.DAYS);
            mDaysAdapter.add(new FormattedDate(nextDate, formatDateOnly(getContext(), nextDate)));
        }

        mDaysAdapter.notifyDataSetChanged();

        // Update selection
        Date dateTime = mSelectedDateTimeCalendar != null ? mSelectedDateTimeCalendar.getTime() : new Date();
        // Reselects the previously chosen day in the rebuilt list, clamped to its length.
        setDate(dateTime);
    }

    public void setHoursRange(int from, int to) {
        // from must lie in 0..23 and to in 0..24; for example, (8, 20) passes, while (-1, 5) and
        // (5, 25) throw. Equal values pass and give a single hour.
        if (from < MIN_HOURS_FROM || to < MIN_HOURS_FROM || from > MAX_HOURS_TO || to > MAX_HOURS_TO + 1) {
            throw new IllegalArgumentException("Hours can go from " + MIN_HOURS_FROM + " to " + MAX_HOURS_TO + " only.");
        } else if (from > to) {
            throw new IllegalArgumentException("'From' hour must be at least 1 hour before 'to' hour.");
        } else {
            mHoursFrom = from;
            mHoursTo = to;
        }

        mHoursAdapter.clear();
        mHoursAdapter.notifyDataSetChanged();

        // Each item is today's date at h:00:00.000, so only its hour carries meaning; for example,
        // the range 8..10 yields three items: 8:00, 9:00 and 10:00.
        for (int h = mHoursFrom; h <= mHoursTo; h++) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            cal.set(Calendar.MILLISECOND, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.HOUR_OF_DAY, h);
            mHoursAdapter.add(new FormattedDate(cal.getTimeInMillis(), DateHelper.formatTimeOnly(new Date(cal.getTimeInMillis()))));
            mHoursAdapter.notifyDataSetChanged();
        }

        mHoursAdapter.notifyDataSetChanged();

        // Update selection
        Date dateTime = mSelectedDateTimeCalendar != null ? mSelectedDateTimeCalendar.getTime() : new Date();
        // Reselects the previously chosen hour in the new list, clamped to the range.
        setTime(dateTime);
    }

    public void setDateTime(Date dateTime) {
        setDateTime(dateTime, true, true);
    }

    public void setDate(Date dateTime) {
        setDateTime(dateTime, true, false);
    }

    public void setTime(Date dateTime) {
        setDateTime(dateTime, false, true);
    }

    /**
     * Stores the whole Date first, then moves only the requested galleries. Moving a gallery can
     * fire its item listener, which writes that gallery's day or hour back into the Calendar.
     */
    private void setDateTime(Date dateTime, boolean setDate, boolean setTime) {
        mSelectedDateTimeCalendar.setTime(dateTime);

        if (setDate && dateTime != null) {
            int daysFromToday = DateHelper.getDaysFromToday(dateTime);
            if (daysFromToday < 0) {
                daysFromToday = 0;
            }
            // The DateHelper offset becomes a gallery index clamped to 0..mDaysRange-1; with 30
            // days, an offset of -1 maps to 0 and 45 maps to 29.
            mGalleryDayPicker.setSelection(daysFromToday >= mDaysRange ? mDaysRange - 1 : daysFromToday);
        }

        if (setTime && dateTime != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateTime);
            int hours = cal.get(Calendar.HOUR_OF_DAY);

            // Clamp the hour to the range shown in the hour gallery
            if (hours < mHoursFrom) {
                mGalleryHourPicker.setSelection(0);
            } else if (hours >= mHoursFrom && hours <= mHoursTo) {
                // Position is the hour's offset from mHoursFrom. For the range 8..20, hour 6
                // selects 0, hour 14 selects 6, and hour 22 selects 12, the last item.
                mGalleryHourPicker.setSelection(hours - mHoursFrom);
            } else {
                mGalleryHourPicker.setSelection(mHoursTo - mHoursFrom);
            }
        }
    }

    public void setThemeColorRes(int themeColorResId) {
        setThemeColor(ContextCompat.getColor(getContext(), themeColorResId));
    }

    public void setThemeColor(int color) {
        mTextViewSelected.setTextColor(color);
    }

    /**
     * Reads the shared Calendar, meaning the last merged day and hour, not the galleries.
     */
    public Date getSelectedDateTime() {
        return mSelectedDateTimeCalendar.getTime();
    }

    public String getSelectedDay() {
        // The result is dereferenced, so the gallery must have a selected item.
        FormattedDate date = (FormattedDate) mGalleryDayPicker.getSelectedItem();
        return date.toString();
    }

    public String getSelectedTime() {
        FormattedDate time = (FormattedDate) mGalleryHourPicker.getSelectedItem();
        return time.toString();
    }


    /**
     * Duplicates are ignored; the debounced subscription is created when the first listener
     * arrives.
     */
    public void addOnDateTimeSelectedListener(OnDateTimeSelectedListener listener) {
        if (!mSelectionListeners.contains(listener)) {
            mSelectionListeners.add(listener);
            if (mDateSelectionSubscription == null) {
                initDateSelectionSubscription();
            }
        }
    }

    public void removeOnDateTimeSelectedListener(OnDateTimeSelectedListener listener) {
        // Unsubscribes only when the removed listener was the last one; values pushed after that
        // are dropped by the subject, which has no subscribers.
        if (mSelectionListeners.remove(listener) && mSelectionListeners.isEmpty() && mDateSelectionSubscription != null &&
                !mDateSelectionSubscription.isUnsubscribed()) {
            mDateSelectionSubscription.unsubscribe();
            mDateSelectionSubscription = null;
        }
    }

    /**
     * debounce passes on only the last Date after DEBOUNCE_TIME ms with no newer one. The filter
     * then drops it if a finger is still down, which is why onTouch pushes the Date again on
     * finger up. observeOn delivers the Date to listeners on the main thread.
     */
    private void initDateSelectionSubscription() {
        mDateSelectionSubscription = mDateSelectionSubject
                .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
                .filter(new Func1<Date, Boolean>() { // do not emit until finger is lifted
                    @Override
                    public Boolean call(Date date) {
                        return mIsTouchUp;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Date>() {
                    @Override
                    public void call(Date selectedDateTime) {
                        notifySelectedDateTimeChanged(selectedDateTime);
                    }
                });
    }


    /**
     * Merges a gallery item into the shared Calendar. A day item supplies year, month and day of
     * month; an hour item supplies hour, minute, second and millisecond, and its minute, second
     * and millisecond are 0. A null argument leaves that part unchanged.
     */
    private void updateSelectedDateTime(Date evoDay, Date evoTime) {
        if (evoDay != null) {
            Calendar evoDayCalendar = Calendar.getInstance();
            evoDayCalendar.setTime(evoDay);
            mSelectedDateTimeCalendar.set(Calendar.DAY_OF_MONTH, evoDayCalendar.get(Calendar.DAY_OF_MONTH));
            mSelectedDateTimeCalendar.set(Calendar.MONTH, evoDayCalendar.get(Calendar.MONTH));
            mSelectedDateTimeCalendar.set(Calendar.YEAR, evoDayCalendar.get(Calendar.YEAR));
        }

        if (evoTime != null) {
            Calendar evoTimeCalendar = Calendar.getInstance();
            evoTimeCalendar.setTime(evoTime);
            mSelectedDateTimeCalendar.set(Calendar.HOUR_OF_DAY, evoTimeCalendar.get(Calendar.HOUR_OF_DAY));
            mSelectedDateTimeCalendar.set(Calendar.MINUTE, evoTimeCalendar.get(Calendar.MINUTE));
            mSelectedDateTimeCalendar.set(Calendar.SECOND, evoTimeCalendar.get(Calendar.SECOND));
            mSelectedDateTimeCalendar.set(Calendar.MILLISECOND, evoTimeCalendar.get(Calendar.MILLISECOND));
        }
        updateSelectionPreview();
        // Every change is pushed here; the debounced stream decides whether and when listeners
        // hear of it.
        mDateSelectionSubject.onNext(getSelectedDateTime());
    }
    
    private void updateSelectionPreview(){
        // The preview is built only while visible, so text set earlier is not refreshed while it
        // is hidden.
        if (mTextViewSelected.getVisibility() == View.VISIBLE) {
            FormattedDate day = (FormattedDate) mGalleryDayPicker.getSelectedItem();
            FormattedDate time = (FormattedDate) mGalleryHourPicker.getSelectedItem();
            
            if (day != null && time != null) {
                // Joins the day label, the R.string.from text and the hour label, separated by
                // spaces.
                mTextViewSelected.setText(day.toString() + " " + this.getResources().getString(R.string.from) + " " + time.toString());
            }
        }
    }

    private void notifySelectedDateTimeChanged(Date date) {
        // Runs on the main thread and receives only debounced, finger-up values.
        for (OnDateTimeSelectedListener listener : mSelectionListeners) {
            listener.onDateTimeSelected(date);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Any action other than UP and CANCEL, including DOWN and MOVE, marks the finger as down.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP && motionEvent.getAction() != MotionEvent.ACTION_CANCEL) {
            mIsTouchUp = false;
        } else {
            mIsTouchUp = true;
            // Pushes the current selection again on finger up, so the debounce fires once more
            // with mIsTouchUp set to true. Without this, a value filtered out during the drag
            // would never reach listeners.
            mDateSelectionSubject.onNext(getSelectedDateTime());
        }
        // return false in order to make some of the parent views scroll
        return false;
    }

    /**
     * Labels a timestamp as today when DateHelper.getDaysFromToday returns 0, as tomorrow when it
     * returns 1, and otherwise as weekday, a comma, the day of the month and the month text from
     * DateHelper.
     */
    public static String formatDateOnly(Context context, long date) {
        Date dateToFormat = new Date(date);
        String result = "";
        int daysFromToday = DateHelper.getDaysFromToday(dateToFormat);
        if (daysFromToday == 0) {
            result = context.getString(R.string.today);
        } else if (daysFromToday == 1) {
            result = context.getString(R.string.tomorrow);
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateToFormat);
            result = DateHelper.getDayOfWeek(context, dateToFormat) + ", " + String.valueOf(cal.get(Calendar.DAY_OF_MONTH)) + " " + DateHelper.getMonthOfYear(context, dateToFormat);
        }
        return result;
    }

    /**
     * A Date that also carries its display label. The adapters show items through toString, so the
     * galleries display the label, while selection code still reads a real Date.
     */
    private static class FormattedDate extends Date {
        private String mFormatted;

        public FormattedDate(long date, String formatted) {
            super(date);
            mFormatted = formatted;
        }

        @Override
        public String toString() {
            return mFormatted;
        }
    }

}
