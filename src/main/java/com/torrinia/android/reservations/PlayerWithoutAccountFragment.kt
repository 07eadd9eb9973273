/*
 * Shows a guest-player form and hands the built Player to a callback. create() sets the preset
 * name and the callback. onCreate restores the name from the arguments when it is empty.
 * onCreateView inflates the binding, wires the Continue click and fills the first-name box. The
 * host activity must be an AppCompatActivity, since the menu code casts it.
 */
package com.torrinia.android.reservations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.model.Player
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentPlayerWithoutAccountBinding

class PlayerWithoutAccountFragment : MainFeatureFragment() {

    private lateinit var binding: FragmentPlayerWithoutAccountBinding
    var presetname: String = ""
    /**
     * Only assigned through create(). It cannot be saved, so in a fragment recreated by the system
     * it is null and a click does nothing.
     */
    var action : ((name: Player) -> Unit)? = null


    companion object {
        fun create(name: String, action : (name: Player) -> Unit): PlayerWithoutAccountFragment {
            val fragment = PlayerWithoutAccountFragment()

            // The last character is removed: "Ana," becomes "Ana", and a one-character or empty
            // name becomes empty.
            fragment.presetname = name.dropLast(1)
            fragment.action = action
            // The name also travels in the arguments, so a recreated fragment restores it.
            fragment.arguments = Bundle().apply { putString("preset_name", fragment.presetname) }

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is reached only when the preset is empty, as after recreation. requireArguments
        // throws if the fragment has no arguments, so it must come from create() or be given a
        // bundle.
        if (presetname.isEmpty()) presetname = requireArguments().getString("preset_name", "")
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        binding = FragmentPlayerWithoutAccountBinding.inflate(inflater, container,false)

        configOnClicks()

        initPresetValue()

        return binding.root
    }

    private fun configOnClicks() {
        binding.btnContinue.setOnClickListener {
            // The fields are read when the click happens. lastName is always empty and type is
            // fixed to guest.
            val player = Player()
            player.firstName = binding.textInputFirstName.text.toString()
            player.lastName = ""
            player.email = binding.textInputEmail.text.toString()
            player.type = "guest"
            action?.invoke(player)
        }
    }

    private fun initPresetValue() {
        binding.textInputFirstName.setText(presetname)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setDisplayShowCustomEnabled(false)
        actionBar?.setDisplayShowTitleEnabled(true)
        actionBar?.setTitle(R.string.player_without_acount)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow takes the same path as Back, so the keyboard is hidden first.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        removeKeyBoard()
        super.onBackPressed()

    }
}
