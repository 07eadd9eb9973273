/*
 * Lets the user edit the private note of one match and save it to the server. The match comes from
 * create, or from the arguments when onCreate runs on a recreated fragment. onViewCreated sets up
 * the toolbar and fills the text field with the current note. Tapping the confirm menu item shows
 * a spinner and sends the whole match payload with the new note. On success the callback gets the
 * typed text and the screen closes; on error the screen stays open.
 */
package com.torrinia.android.game_entry.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.torrinia.android.BaseFragment
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.model.matches.Match
import com.torrinia.android.model.matches.MatchPayload
import com.torrinia.android.model.matches.MatchResponse
import com.torrinia.android.util.SubscriberAdapter
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.GameentryEditnoteFragmentBinding
import io.customer.sdk.CustomerIO
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class EditNoteFragment : BaseFragment() {

    /**
     * Set by create before the fragment is attached, or read from the arguments in onCreate; every
     * later method reads it.
     */
    private lateinit var match: Match
    /**
     * Called with the note text only after the server accepts the edit.
     */
    var action: ((String) -> Unit)? = null
    private lateinit var binding: GameentryEditnoteFragmentBinding
    /**
     * Holds the pending save so that a repeated confirm can cancel it first.
     */
    private var editNoteSubscription: Subscription? = null

    companion object {
        /**
         * The match also travels in the arguments, so a fragment recreated by the system restores
         * it; the action cannot be saved and is then null.
         */
        fun create(m: Match, act: (String) -> Unit): EditNoteFragment {
            return EditNoteFragment().apply {
                match = m
                action = act
                arguments = Bundle().apply { putParcelable("match", m) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isInitialized check keeps the instance passed to create, so only a recreated
        // fragment reads the parcel; the !! throws if the "match" key is absent.
        if (!::match.isInitialized) match = requireArguments().getParcelable("match")!!
        setHasOptionsMenu(true)

        CustomerIO.instance().track("screen_game_note")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.gameentry_editnote_fragment, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_gameentry_editnote, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Tints the first menu item's icon white; context!! throws if the fragment is not
        // attached.
        menu.getItem(0)?.icon?.setTint(ContextCompat.getColor(context!!, R.color.white))
    }

    /**
     * Always returns false, even for the confirm item. The spinner shown here is hidden in onNext
     * and onError.
     */
    override fun onOptionsItemSelected(item: MenuItem) = false.also {
        if (item.itemId == R.id.confirm_note) {
            binding.loadingSpinner.show()
            saveNewNote()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolBarActions()

        // Prefills the field with the stored note so the user edits it instead of retyping it.
        binding.newNote.apply { setText(match.privateNote) }
    }

    private fun saveNewNote() {
        // Cancels a save that is still running, so only the latest request's result reaches the
        // callbacks below.
        unsubscribe(editNoteSubscription)

        // The payload is rebuilt from the match with only privateNote replaced, so every other
        // field is sent back as stored. The request runs on the io scheduler and the result is
        // observed on the main thread, so the callbacks can touch views.
        editNoteSubscription = TorriNiaApiClient.api.editMatchRx(
            match.uuid,
            match.getMatchPayloadFromMatch().copy(privateNote = binding.newNote.text.toString())
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<MatchResponse>() {
                override fun onNext(response: MatchResponse) {
                    // Passes the field's current text, or an empty string if the text is null.
                    action?.invoke(binding.newNote.text?.toString() ?: "")
                    // Leaves through the activity's back handling, the same path the toolbar arrow
                    // takes.
                    activity?.onBackPressed()
                    hideKeyboard()
                    binding.loadingSpinner.hide()
                }

                override fun onError(e: Throwable) {
                    // Errors are logged and the spinner hidden; the screen stays open.
                    Timber.e(e)
                    binding.loadingSpinner.hide()
                }
            })
    }

    /**
     * Does nothing for a null subscription or one that is already unsubscribed.
     */
    fun unsubscribe(subscription: Subscription?) {
        if (null != subscription && !subscription.isUnsubscribed) subscription.unsubscribe()
    }

    private fun setToolBarActions() {
        // The toolbar comes from this fragment's layout. Making it the support action bar is what
        // places the confirm menu item on it. The cast throws if the host activity is not an
        // AppCompatActivity.
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        toolbar.title = getString(R.string.edit_note)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    // The opponent is whichever player is not the current user
    private fun Match.getMatchPayloadFromMatch() =
        MatchPayload(
            playerB = if (playerA != null && playerA?.userId == TorriNiaApplication.userData.userId) playerB else playerA,
            date = date,
            clubId = club?.clubInfo?.clubId,
            club = club?.clubInfo,
            practice = practice,
            score = score,
            winnerId = winnerId,
            privateNote = privateNote,
            details = details,
            championshipId = championship?.uuid
        )
}
