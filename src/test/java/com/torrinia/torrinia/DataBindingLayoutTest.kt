/*
 * Inflates the activities invite layout through DataBindingUtil and checks the binding it returns:
 * its generated class, the views mapped onto its fields, a declared variable, and the way back
 * from the root view to the binding.
 */
package com.torrinia.torrinia

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.torrinia.torrinia.databinding.ActivitiesInviteFragmentBinding
import com.torrinia.torrinia.databinding.ActivitiesInviteFragmentBindingImpl
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutTest {
    /** DataBindingUtil finds the app's mapper, which maps the processed layout (tags and ids) onto its generated class. */
    @Test
    fun inflatedLayoutIsBoundToItsGeneratedClass() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = DataBindingUtil.inflate<ActivitiesInviteFragmentBinding>(inflater, R.layout.activities_invite_fragment, null, false)

        assertTrue(binding is ActivitiesInviteFragmentBindingImpl)
        // The root itself carries the fragment container id, so both fields point to the same
        // view.
        assertSame(binding.root, binding.fragmentContainer)
        assertSame(binding.root.findViewById(R.id.player_container), binding.playerContainer)
        assertNull(binding.tellFriendButton.tag)
        // setVariable returns true only for a variable the layout declares, so this shows fragment
        // is one of them; null is accepted as its value.
        assertTrue(binding.setVariable(BR.fragment, null))
        assertSame(binding, DataBindingUtil.getBinding(binding.root))
    }
}
