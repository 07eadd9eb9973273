/*
 * Pager adapter base that keeps a position-keyed record of the page fragments currently
 * instantiated, on top of the fragment creation done by FragmentPagerAdapter.
 */
package com.torrinia.android.app;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class FragmentReferencedPagerAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> mRegisteredFragments;

    public FragmentReferencedPagerAdapter(FragmentManager fm) {
        super(fm);
        mRegisteredFragments = new SparseArray<>();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Recorded after super returns, so both newly created fragments and those
        // FragmentPagerAdapter found again in the FragmentManager are tracked.
        mRegisteredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropping the entry keeps the map limited to pages that are still instantiated.
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

}
