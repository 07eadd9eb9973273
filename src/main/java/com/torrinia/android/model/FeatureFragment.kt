/*
 * Base fragment with helpers for image loading, view visibility, the soft keyboard and fragment
 * transactions. The add and replace helpers work through the parent fragment manager and print and
 * swallow any exception. The Full variants target a different container from the app's resources.
 * addToBackStack uses the child manager instead. onBackPressed pops the parent back stack, or
 * finishes the activity when the stack is empty.
 */
package com.torrinia.android.model

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import com.torrinia.android.helper.PhotoHelper
import com.zendesk.sdk.R

open class FeatureFragment : Fragment() {

    /**
     * A String is treated as a photo path and resolved through PhotoHelper with the thumb6 size
     * before loading; any other value, including null, goes to Glide unchanged.
     */
    fun ImageView.setImage(resource: Any?) {
        var res = resource
        if (res is String) {
            res = PhotoHelper.resolvePhotoUrl((res as String), "thumb6")
        }
        Glide.with(this.context)
                .load(res)
                .into(this)
    }

    fun setViewsToVisible(vararg viewItem: View) {
        for (view in viewItem) {
            view.visibility = View.VISIBLE
        }
    }

    fun setViewsToGone(vararg viewItem: View) {
        for (view in viewItem) {
            view.visibility = View.GONE
        }
    }

    fun showKeyboard(view: View) {
        try {
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The show request runs 100 ms later on the view's message queue; only failures before
            // posting, such as having no attached activity, are caught here.
            view.postDelayed({ inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) }, 100)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    fun removeKeyBoard() {
        try {
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // requireActivity and requireView throw when the fragment is detached or has no view;
            // the catch turns that into a printed stack trace.
            inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * add keeps the fragments already in the container and layers the new one over them; when
     * addToBackStack is true, the transaction is recorded under name so that back pops it.
     */
    fun addFragment(fragment: Fragment, name: String? = null, addToBackStack: Boolean) {
        try {
            // R here is the imported library R, not com.torrinia.torrinia.R, which the Full
            // variants use.
            val transaction = parentFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(R.id.fragment_container, fragment, null)

            if (addToBackStack) {
                transaction?.addToBackStack(name)
            }

            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun addFragmentFull(fragment: Fragment, name: String? = null, addToBackStack: Boolean) {
        try {
            val fragmentManager = parentFragmentManager
            val transaction = fragmentManager.beginTransaction().add(com.torrinia.torrinia.R.id.fragment_container_full, fragment, null)
            if (addToBackStack) {
                transaction.addToBackStack(name)
            }
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * replace removes every fragment currently in the container before adding the new one, and
     * sets no transition animation.
     */
    fun replaceFragment(fragment: Fragment, name: String? = null, addToBackStack: Boolean) {
        try {
            val transaction = parentFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, null)

            if (addToBackStack) {
                transaction.addToBackStack(name)
            }

            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun replaceFragmentFull(fragment: Fragment, name: String? = null, addToBackStack: Boolean) {
        try {
            val transaction = parentFragmentManager.beginTransaction().replace(com.torrinia.torrinia.R.id.fragment_container_full, fragment, null)
            if (addToBackStack) {
                transaction.addToBackStack(name)
            }

            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Unlike the other helpers, this uses childFragmentManager, has no try block and always
     * records a back-stack entry named after the tag.
     */
    fun addToBackStack(fragment: Fragment, container: Int, fragmentTag: String) {

        childFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(container, fragment, fragmentTag)
                .addToBackStack(fragmentTag)
                .commit()

    }

    open fun onBackPressed() {
        removeKeyBoard()

        // When no back-stack entries are left, back finishes the host activity; activity is
        // null-checked because the fragment may be detached.
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.finish()
        }
    }

}
