/*
 * Binds the statistics list item by locating every view of the inflated layout by id and passing
 * them to the abstract parent, which exposes them as fields. A static table gives each view id a
 * slot in the array that mapBindings fills, and the private constructor then casts each slot to
 * its field type. The dirty-flag methods follow the ViewDataBinding contract, but with no
 * variables or observable fields, a rebind only clears the flag.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.torrinia.R;

import lecho.lib.hellocharts.view.PieChartView;

@SuppressWarnings("all")
public class DashboardNewsfeedStatisticsSingleitemBindingImpl extends DashboardNewsfeedStatisticsSingleitemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the array that mapBindings returns, and slot 0 is left for the
        // root view. For example, R.id.club_container maps to 24, and bindings[24] becomes the
        // clubContainer argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stats_title, 1);
        sViewsWithIds.put(R.id.info_empty_stats, 2);
        sViewsWithIds.put(R.id.time_stats, 3);
        sViewsWithIds.put(R.id.time_played, 4);
        sViewsWithIds.put(R.id.textView11, 5);
        sViewsWithIds.put(R.id.games_played, 6);
        sViewsWithIds.put(R.id.textView12, 7);
        sViewsWithIds.put(R.id.stats_layout, 8);
        sViewsWithIds.put(R.id.pie_chart_sport, 9);
        sViewsWithIds.put(R.id.recycler_legend_sport, 10);
        sViewsWithIds.put(R.id.pie_chart_court_type, 11);
        sViewsWithIds.put(R.id.recycler_legend_types, 12);
        sViewsWithIds.put(R.id.pie_chart_surface, 13);
        sViewsWithIds.put(R.id.recycler_legend_surfaces, 14);
        sViewsWithIds.put(R.id.stats_layout2, 15);
        sViewsWithIds.put(R.id.pie_chart_matches, 16);
        sViewsWithIds.put(R.id.recycler_legend_matches, 17);
        sViewsWithIds.put(R.id.pie_chart_set, 18);
        sViewsWithIds.put(R.id.recycler_legend_set, 19);
        sViewsWithIds.put(R.id.pie_stats, 20);
        sViewsWithIds.put(R.id.textView10, 21);
        sViewsWithIds.put(R.id.player_container, 22);
        sViewsWithIds.put(R.id.textView13, 23);
        sViewsWithIds.put(R.id.club_container, 24);
    }

    public DashboardNewsfeedStatisticsSingleitemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 25 is one slot for the root plus the 24 entries of sViewsWithIds, so it must
        // be at least the highest index, 24, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DashboardNewsfeedStatisticsSingleitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The root, bindings[0], is cast to
        // LinearLayout and becomes mainStats, so the layout's outermost view must be a
        // LinearLayout for this cast to succeed.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[24]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (PieChartView) bindings[11]
            , (PieChartView) bindings[16]
            , (PieChartView) bindings[18]
            , (PieChartView) bindings[9]
            , (PieChartView) bindings[13]
            , (LinearLayout) bindings[20]
            , (RecyclerView) bindings[22]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[12]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[21]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[23]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            );
        // Clears the tag the layout put on the root before setRootTag records this binding on that
        // same view.
        this.mainStats.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame still passes through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 means rebind everything. Writes to mDirtyFlags are made under this
                // object's monitor so that calls from several threads see one value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline, so several
        // invalidations before the next frame collapse into one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so nothing is stored, and the method reports true for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no expressions, so no view is written here.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
