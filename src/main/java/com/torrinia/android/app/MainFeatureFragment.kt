/*
 * Base for feature fragments that reach their host through three optional listeners: one for
 * finishing, one for menu locking and one for app bar changes. The host injects them through the
 * setters. Subclasses then call lockMenu, unLockMenu or backFlow, and each of these does nothing
 * when its listener is unset.
 */
package com.torrinia.android.app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.torrinia.android.model.FeatureFragment

abstract class MainFeatureFragment : FeatureFragment() {

    private var mOnFinishListener: OnFinishListener? = null
    var mOnOpenMenuListener: OnOpenMenuListener? = null
    var mOnAppBarSetListener: OnAppBarSetListener? = null

    fun setOnFinishListener(listener: OnFinishListener) {
        mOnFinishListener = listener
    }

    /**
     * Locking is skipped while the fragment isn't added to an activity, but unlocking has no such
     * check, so an unlock still reaches the listener after detach.
     */
    fun lockMenu() {
        if (mOnOpenMenuListener != null && isAdded) {
            mOnOpenMenuListener?.onLockMenu()
        }
    }

    fun unLockMenu() {
        if (mOnOpenMenuListener != null) {
            mOnOpenMenuListener?.onUnLockMenu()
        }
    }

    fun setOnOpenMenuListener(listener: OnOpenMenuListener) {
        mOnOpenMenuListener = listener
    }

    fun setOnAppBarSetListener(listener: OnAppBarSetListener) {
        mOnAppBarSetListener = listener
    }

    /**
     * Returns true only after telling the finish listener, which needs an empty child back stack
     * and a set listener; with one child entry it returns false and the caller must handle back
     * itself.
     */
    protected fun backFlow(): Boolean {
        if (childFragmentManager.backStackEntryCount <= 0 && mOnFinishListener != null) {
            mOnFinishListener?.onChildFinish()
            return true
        }
        return false
    }

    interface OnFinishListener {
        fun onChildFinish()
    }

    interface OnOpenMenuListener {
        fun onOpenMenu()

        fun onLockMenu()

        fun onUnLockMenu()
    }

    interface OnAppBarSetListener {
        fun onTitleSet(title: String)

        fun onSubTitleSet(subTitle: String)

        fun onNavigationIconSet(navigationIcon: Int)

        fun onElevationSet(elevation: Boolean)

        fun onShowEdit()
        fun onHideEdit()

        fun onShowToolbarShieldLogo()
        fun onHideToolbarShieldLogo()

        fun onShowToolbarSwissLogo()
        fun onHideToolbarSwissLogo()

        fun onShowSpinner()
        fun onHideSpinner()

        fun onHideBar()

        fun onShowBar()
    }

    /**
     * Removing first lets the same observer move to a new owner; LiveData.observe throws if an
     * observer is already bound to a different owner.
     */
    protected fun <T> LiveData<T>.reObserve(
            owner: LifecycleOwner, observer: Observer<T>
    ) {
        this.removeObserver(observer)
        this.observe(owner, observer)
    }
}
