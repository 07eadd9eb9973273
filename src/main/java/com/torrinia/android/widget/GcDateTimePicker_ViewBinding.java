/*
 * Fills a GcDateTimePicker's two Gallery pickers, the three RelativeLayout containers and the
 * selected-value TextView with views found by id under a source view. The constructor stores the
 * target so unbind can later null all six fields. Unbind may run once per binding; calling it
 * again throws.
 */
package com.torrinia.android.widget;

import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrinia.torrinia.R;

public class GcDateTimePicker_ViewBinding implements Unbinder {
  private GcDateTimePicker target;

  public GcDateTimePicker_ViewBinding(GcDateTimePicker target, View source) {
    this.target = target;

    // Lookups run in field order, so if a later id such as selected_date_time_layout is missing,
    // the earlier fields are already assigned when the exception leaves the constructor.
    target.mGalleryDayPicker = Utils.findRequiredViewAsType(source, R.id.gallery_dayOfMonth, "field 'mGalleryDayPicker'", Gallery.class);
    target.mGalleryHourPicker = Utils.findRequiredViewAsType(source, R.id.gallery_timeOfDay, "field 'mGalleryHourPicker'", Gallery.class);
    target.mTimeGalleryLayout = Utils.findRequiredViewAsType(source, R.id.time_gallery_layout, "field 'mTimeGalleryLayout'", RelativeLayout.class);
    target.mDayGalleryLayout = Utils.findRequiredViewAsType(source, R.id.day_gallery_layout, "field 'mDayGalleryLayout'", RelativeLayout.class);
    target.mSelectedDateTimeLayout = Utils.findRequiredViewAsType(source, R.id.selected_date_time_layout, "field 'mSelectedDateTimeLayout'", RelativeLayout.class);
    target.mTextViewSelected = Utils.findRequiredViewAsType(source, R.id.textView_selectedDateTime, "field 'mTextViewSelected'", TextView.class);
  }

  @Override
  public void unbind() {
    GcDateTimePicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind sees null and throws, instead of
    // repeating the clear on a picker it no longer holds.
    this.target = null;

    target.mGalleryDayPicker = null;
    target.mGalleryHourPicker = null;
    target.mTimeGalleryLayout = null;
    target.mDayGalleryLayout = null;
    target.mSelectedDateTimeLayout = null;
    target.mTextViewSelected = null;
  }
}
