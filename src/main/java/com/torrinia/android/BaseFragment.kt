/*
 * Base fragment with helpers for fragment transactions, an error dialog, soft keyboard control and
 * re-observing LiveData. Every companion method commits a transaction with the open transition.
 * addFragment targets the main container without recording a back stack entry. The full-screen
 * variants target the full-screen container and push onto the back stack, so Back reverses them.
 */
package com.torrinia.android

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R

open class BaseFragment : Fragment() {

    companion object {
        /**
         * No addToBackStack here, so Back does not undo this add. The null tag means the fragment
         * can only be found by container id.
         */
        fun addFragment(activity: AppCompatActivity, fragment: BaseFragment) {
            activity.supportFragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(R.id.fragment_container, fragment, null)
                    .commit()
        }

        /**
         * Unlike the other helpers, this one accepts any Fragment, not only a BaseFragment.
         */
        fun addFragmentFullScreen(activity: AppCompatActivity, fragment: Fragment) {
            activity.supportFragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(R.id.fragment_container_full, fragment)
                    .addToBackStack(null)
                    .commit()
        }

        /**
         * replace removes whatever fragments are in the full-screen container before adding this
         * one. Popping the back stack entry brings them back.
         */
        fun replaceFragmentFullScreen(activity: AppCompatActivity, fragment: BaseFragment) {
            activity.supportFragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.fragment_container_full, fragment)
                    .addToBackStack(null)
                    .commit()
        }

        /**
         * tag lets callers find the fragment with findFragmentByTag. backStackTag names the back
         * stack entry so popBackStack can target it by name, and it may be null.
         */
        fun replaceFragmentFullScreen(activity: AppCompatActivity, fragment: BaseFragment, tag: String, backStackTag: String?) {
            activity.supportFragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.fragment_container_full, fragment, tag)
                    .addToBackStack(backStackTag)
                    .commit()
        }
    }

    private var mOnOpenMenuListener: OnOpenMenuListener? = null

    fun setOnOpenMenuListener(listener: OnOpenMenuListener) {
        mOnOpenMenuListener = listener
    }

    interface OnOpenMenuListener {

    }

    /**
     * Does nothing for a null message. Otherwise it builds a non-cancelable dialog whose OK button
     * uses the app's orange colour.
     */
    protected open fun showError(message: String?) {
        if(message != null) {
            GcMaterialDialog.Builder(requireContext())
                    .content(message)
                    .cancelable(false)
                    .positiveText(android.R.string.ok)
                    .positiveColorRes(R.color.torriNiaOrange)
                    .build().show()
        }
    }

    protected fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new View stands in, so a null currentFocus does not cause a
        // NullPointerException.
        imm.hideSoftInputFromWindow(
                (requireActivity().currentFocus ?: View(activity)).windowToken, 0)
    }

    protected fun showKeyboard(view: View) {
        // requireActivity runs now, so a detached fragment throws immediately rather than when the
        // delayed task runs 100 ms later.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        view.postDelayed({
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) }, 100)
    }

    /**
     * Removes the given observer if it is registered and then observes again with it,
     * so the same observer is never added twice.
     */
    protected fun <T> LiveData<T>.reObserve(owner: LifecycleOwner, observer: Observer<in T>) {
        // Removing first also clears a registration under a different owner, which observe would
        // otherwise reject with an IllegalArgumentException.
        removeObserver(observer)
        observe(owner, observer)
    }
}
