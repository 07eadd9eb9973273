/*
 * Binds the player search filter layout without data binding. bind looks up each required child of
 * the given view by id and throws as soon as one is absent. Otherwise it returns an instance whose
 * public final fields hold the age, gender and skill controls, the range seekbar, the close image
 * and the shadow frame. The view passed in must itself be a LinearLayout, because it is cast and
 * stored twice, as rootView and as filterplayers. Nothing is rebound after construction: the
 * fields simply keep the views found at bind time.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import co.ceryle.segmentedbutton.SegmentedButton;
import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.torrinia.torrinia.R;

public final class PlayersearchFragmentFilterBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ageLayout;

    @NonNull
    public final TextView ageTv;

    @NonNull
    public final SegmentedButton buttonAny;

    @NonNull
    public final SegmentedButton buttonBetter;

    @NonNull
    public final SegmentedButton buttonBoth;

    @NonNull
    public final SegmentedButton buttonCoach;

    @NonNull
    public final SegmentedButton buttonFemale;

    @NonNull
    public final SegmentedButton buttonMale;

    @NonNull
    public final SegmentedButton buttonSimilar;

    @NonNull
    public final ImageView closeFilter;

    /**
     * The root itself rather than a child, taken by casting the bound view instead of by an id
     * lookup.
     */
    @NonNull
    public final LinearLayout filterplayers;

    @NonNull
    public final LinearLayout genderLayout;

    @NonNull
    public final SegmentedButtonGroup genderSelection;

    @NonNull
    public final TextView genderTv;

    @NonNull
    public final TextView maxAge;

    @NonNull
    public final TextView minAge;

    @NonNull
    public final CrystalRangeSeekbar seekbarFilter;

    @NonNull
    public final TextView sep;

    @NonNull
    public final FrameLayout shadow;

    @NonNull
    public final LinearLayout skillLayout;

    @NonNull
    public final SegmentedButtonGroup skillSelection;

    @NonNull
    public final TextView skillTv;

    /**
     * Private, so instances come only from bind, which returns one only after every looked-up view
     * has been found non-null.
     */
    private PlayersearchFragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ageLayout,
            @NonNull TextView ageTv, @NonNull SegmentedButton buttonAny, @NonNull SegmentedButton buttonBetter,
            @NonNull SegmentedButton buttonBoth, @NonNull SegmentedButton buttonCoach,
            @NonNull SegmentedButton buttonFemale, @NonNull SegmentedButton buttonMale,
            @NonNull SegmentedButton buttonSimilar, @NonNull ImageView closeFilter,
            @NonNull LinearLayout filterplayers, @NonNull LinearLayout genderLayout,
            @NonNull SegmentedButtonGroup genderSelection, @NonNull TextView genderTv, @NonNull TextView maxAge,
            @NonNull TextView minAge, @NonNull CrystalRangeSeekbar seekbarFilter, @NonNull TextView sep,
            @NonNull FrameLayout shadow, @NonNull LinearLayout skillLayout,
            @NonNull SegmentedButtonGroup skillSelection, @NonNull TextView skillTv) {
        // Only assigns fields; all checking has already happened in bind.
        this.rootView = rootView;
        this.ageLayout = ageLayout;
        this.ageTv = ageTv;
        this.buttonAny = buttonAny;
        this.buttonBetter = buttonBetter;
        this.buttonBoth = buttonBoth;
        this.buttonCoach = buttonCoach;
        this.buttonFemale = buttonFemale;
        this.buttonMale = buttonMale;
        this.buttonSimilar = buttonSimilar;
        this.closeFilter = closeFilter;
        this.filterplayers = filterplayers;
        this.genderLayout = genderLayout;
        this.genderSelection = genderSelection;
        this.genderTv = genderTv;
        this.maxAge = maxAge;
        this.minAge = minAge;
        this.seekbarFilter = seekbarFilter;
        this.sep = sep;
        this.shadow = shadow;
        this.skillLayout = skillLayout;
        this.skillSelection = skillSelection;
        this.skillTv = skillTv;
    }

    /**
     * Returns a binding only when every required child is found. The first failed lookup ends the
     * search, so the order of the lookups below decides which id is reported when several are
     * absent.
     */
    @NonNull
    public static PlayersearchFragmentFilterBinding bind(@NonNull View view) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A break leaves this block past its return statement, so reaching the code after the
        // block always means a lookup returned null.
        missingId: {
            id = R.id.age_layout;
            // findChildViewById returns null when no view with this id is found under view, which
            // sends control to the throw.
            LinearLayout ageLayout = ViewBindings.findChildViewById(view, id);
            if (ageLayout == null) {
                break missingId;
            }

            id = R.id.age_tv;
            TextView ageTv = ViewBindings.findChildViewById(view, id);
            if (ageTv == null) {
                break missingId;
            }

            id = R.id.button_any;
            SegmentedButton buttonAny = ViewBindings.findChildViewById(view, id);
            if (buttonAny == null) {
                break missingId;
            }

            // Worked case: if both button_better and skill_tv are absent, the error names
            // button_better, because it is reached first and the search stops there.
            id = R.id.button_better;
            SegmentedButton buttonBetter = ViewBindings.findChildViewById(view, id);
            if (buttonBetter == null) {
                break missingId;
            }

            id = R.id.button_both;
            SegmentedButton buttonBoth = ViewBindings.findChildViewById(view, id);
            if (buttonBoth == null) {
                break missingId;
            }

            id = R.id.button_coach;
            SegmentedButton buttonCoach = ViewBindings.findChildViewById(view, id);
            if (buttonCoach == null) {
                break missingId;
            }

            id = R.id.button_female;
            SegmentedButton buttonFemale = ViewBindings.findChildViewById(view, id);
            if (buttonFemale == null) {
                break missingId;
            }

            id = R.id.button_male;
            SegmentedButton buttonMale = ViewBindings.findChildViewById(view, id);
            if (buttonMale == null) {
                break missingId;
            }

            id = R.id.button_similar;
            SegmentedButton buttonSimilar = ViewBindings.findChildViewById(view, id);
            if (buttonSimilar == null) {
                break missingId;
            }

            id = R.id.close_filter;
            ImageView closeFilter = ViewBindings.findChildViewById(view, id);
            if (closeFilter == null) {
                break missingId;
            }

            // No lookup is needed for the root. The cast throws ClassCastException if view is not
            // a LinearLayout, before the remaining lookups run.
            LinearLayout filterplayers = (LinearLayout) view;

            id = R.id.gender_layout;
            LinearLayout genderLayout = ViewBindings.findChildViewById(view, id);
            if (genderLayout == null) {
                break missingId;
            }

            id = R.id.gender_selection;
            SegmentedButtonGroup genderSelection = ViewBindings.findChildViewById(view, id);
            if (genderSelection == null) {
                break missingId;
            }

            id = R.id.gender_tv;
            TextView genderTv = ViewBindings.findChildViewById(view, id);
            if (genderTv == null) {
                break missingId;
            }

            id = R.id.max_age;
            TextView maxAge = ViewBindings.findChildViewById(view, id);
            if (maxAge == null) {
                break missingId;
            }

            id = R.id.min_age;
            TextView minAge = ViewBindings.findChildViewById(view, id);
            if (minAge == null) {
                break missingId;
            }

            id = R.id.seekbar_filter;
            CrystalRangeSeekbar seekbarFilter = ViewBindings.findChildViewById(view, id);
            if (seekbarFilter == null) {
                break missingId;
            }

            id = R.id.sep;
            TextView sep = ViewBindings.findChildViewById(view, id);
            if (sep == null) {
                break missingId;
            }

            id = R.id.shadow;
            FrameLayout shadow = ViewBindings.findChildViewById(view, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.skill_layout;
            LinearLayout skillLayout = ViewBindings.findChildViewById(view, id);
            if (skillLayout == null) {
                break missingId;
            }

            id = R.id.skill_selection;
            SegmentedButtonGroup skillSelection = ViewBindings.findChildViewById(view, id);
            if (skillSelection == null) {
                break missingId;
            }

            id = R.id.skill_tv;
            TextView skillTv = ViewBindings.findChildViewById(view, id);
            if (skillTv == null) {
                break missingId;
            }

            // The first argument and filterplayers come from the same view, so rootView and
            // filterplayers refer to one object.
            return new PlayersearchFragmentFilterBinding((LinearLayout) view, ageLayout, ageTv, buttonAny,
                    buttonBetter, buttonBoth, buttonCoach, buttonFemale, buttonMale, buttonSimilar, closeFilter,
                    filterplayers, genderLayout, genderSelection, genderTv, maxAge, minAge, seekbarFilter, sep, shadow,
                    skillLayout, skillSelection, skillTv);
        }
        // getResourceName returns the full package:type/entry form, so a missing close image
        // yields a message ending in ":id/close_filter".
        String missingId = view.getResources().getResourceName(id);
        // Reaching this line always throws, so bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
