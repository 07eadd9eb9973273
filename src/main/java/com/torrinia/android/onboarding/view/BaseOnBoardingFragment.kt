/*
 * Shared base for onboarding screens: companion helpers put fragments into the activity's
 * fragment_container, and subclasses inherit listener hooks, an error dialog, keyboard hiding and
 * a LiveData re-observe helper. The host supplies listeners through the three setters, the only
 * writers of those fields, and subclasses call them to change back-button and status-bar state.
 */
package com.torrinia.android.onboarding.view

import android.app.Activity
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R

open class BaseOnBoardingFragment() : FeatureFragment() {
    /**
     *
     * Interface exposing methods for changing back button state
     */
    interface OnBackButtonStateListener {
        fun disableBackButton()
        fun enableBackButton()
    }

    /**
     *
     * Interface exposing methods for changing StatusBar state
     */
    interface OnStatusBarChangeColorListener {
        fun onSetDark()
        fun onSetLight()
    }

    /**
     *
     * Marker interface for listeners interested in the keyboard height
     */
    interface OnGetKeyBoardHeightListener

    companion object {
        /**
         * Replaces whatever sits in the container and records the transaction on the back stack,
         * so pressing back restores the previous fragment.
         */
        fun replaceFragment(activity: AppCompatActivity, fragment: BaseOnBoardingFragment) {
            activity.supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.fragment_container, fragment, null)
                    .addToBackStack(null)
                    .commit()
        }

        /**
         * Adds on top of the container's current fragments without a back-stack entry, so back
         * does not undo this transaction.
         */
        fun addFragment(activity: AppCompatActivity, fragment: BaseOnBoardingFragment) {
            activity.supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(R.id.fragment_container, fragment, null)
                    .commit()
        }
    }

    protected var onBackButtonState: OnBackButtonStateListener? = null
        private set
    protected var statusBarChangeColorListener: OnStatusBarChangeColorListener? = null
        private set
    protected var rootScrollView: ScrollView? = null
    private var onKeyBoardHeightListener: OnGetKeyBoardHeightListener? = null

    private var screenHeight: Int = 0

    /**
     * The cast throws ClassCastException if the host is not an AppCompatActivity; the up arrow is
     * shown and the action bar shadow is removed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        (activity as AppCompatActivity).supportActionBar?.apply {
            elevation = 0f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the activity or its display is null, the point stays at 0,0 and screenHeight ends as
        // 0.
        val defaultDisplay = activity?.windowManager?.defaultDisplay
        val size = Point()
        defaultDisplay?.getSize(size)
        screenHeight = size.y
    }

    /**
     * Null messages are ignored; context!! throws when the fragment is detached, and the dialog
     * cannot be cancelled, so only OK closes it.
     */
    protected open fun showError(errorString: String?) {
        if (errorString != null) {
            GcMaterialDialog.Builder(context!!)
                    .content(errorString)
                    .cancelable(false)
                    .positiveText(android.R.string.ok)
                    .positiveColorRes(R.color.torriNiaOrange)
                    .build().show()
        }
    }

    /**
     * Creates an [Observer] that shows every non-null error message in a dialog.
     */
    protected fun createErrorObserver(): Observer<String?> {
        return Observer {
            it?.let { s -> showError(s) }
        }
    }

    fun setOnBackButtonStateListener(listener: OnBackButtonStateListener) {
        onBackButtonState = listener
    }

    fun setOnStatusBarChangeColorListener(listener: OnStatusBarChangeColorListener) {
        statusBarChangeColorListener = listener
    }

    fun setOnGetKeyBoardHeightListener(listener: OnGetKeyBoardHeightListener) {
        onKeyBoardHeightListener = listener
    }

    protected fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // hideSoftInputFromWindow needs a window token, so the focused view is used, or a new
        // unattached view when nothing has focus.
        val view = requireActivity().currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Removing first keeps the observer from being registered twice and lets it move to a new
     * owner, since LiveData rejects one observer attached to two different owners.
     */
    protected fun <T : Any?> LiveData<T>.reObserve(owner: LifecycleOwner, observer: Observer<in T>) {
        removeObserver(observer)
        observe(owner, observer)
    }
}
