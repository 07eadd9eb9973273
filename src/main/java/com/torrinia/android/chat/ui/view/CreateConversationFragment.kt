/*
 * A fragment for picking chat partners as chips in a flexbox row and then opening a conversation
 * with them. `inputRow.chipTokens` holds the chips and keeps the text input chip last, with
 * partner tokens before it. Each chip's index matches its child view in `chipsContainer`, because
 * `addInputViews` rebuilds every view from the list. The shared `ChatViewModel` feeds the search
 * list, the progress bar, the delete highlight and the found conversation through LiveData
 * observed here. The create menu action sends the chosen partners, with the current player first,
 * to `getConversation`.
 */
package com.torrinia.android.chat.ui.view

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.chat.persistence.CHIP_TYPE_HEADER
import com.torrinia.android.chat.persistence.CHIP_TYPE_INPUT
import com.torrinia.android.chat.persistence.CHIP_TYPE_TOKEN
import com.torrinia.android.chat.persistence.ChatConversation
import com.torrinia.android.chat.persistence.ChipToken
import com.torrinia.android.chat.persistence.InputRow
import com.torrinia.android.chat.ui.viewmodel.ChatViewModel
import com.torrinia.android.model.Player
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentCreateConversationBinding

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Locale

/**
 * Observers are registered in `onCreate` with the fragment as owner and removed in `onDestroy`, so
 * they outlive individual view rebuilds.
 */
class CreateConversationFragment: MainFeatureFragment() {

    companion object {
        fun create() = CreateConversationFragment()
    }

    /**
     * Receives the conversation the view model reports after partners are submitted; if no
     * listener was set, that result is dropped.
     */
    interface OnCreateConversation {
        fun onCreateConversation(convShort: ChatConversation)
    }

    lateinit var binding: FragmentCreateConversationBinding

    /**
     * Serves as the Glide error image for token avatars; it is decoded in `onViewCreated` before
     * any chip views are built.
     */
    private lateinit var defaultPartnerDrawable: RoundedBitmapDrawable

    private val chatViewModel: ChatViewModel by activityViewModels()

    /**
     * Reassigned on every rebuild in `addEditInput`, so it always points at the input view
     * currently in the container.
     */
    private lateinit var inputEditText: SearchPartnerInputEditText

    /**
     * The list's last element is always the input chip, and partner tokens sit at indices 0 to
     * lastIndex - 1.
     */
    private lateinit var inputRow: InputRow

    private var menuItemCreateConversation: MenuItem? = null

    private var onCreateConversation: OnCreateConversation? = null

    /**
     * The same list is handed to the adapter and then cleared and refilled by
     * `setPartnerSuggestionList` and `showFriends`.
     */
    private val searchResultItems = ArrayList<ChipToken>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Clears any conversation left in the activity-scoped view model, so the observer set up
        // next does not fire `onConversationExists` at once for a stale value.
        chatViewModel.conversation.value = null

        createObservers()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = FragmentCreateConversationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        lockMenu()
    }

    override fun onStop() {
        super.onStop()
        unLockMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        defaultPartnerDrawable = RoundedBitmapDrawableFactory.create(requireContext().resources, BitmapFactory.decodeResource(requireContext().resources, R.drawable.default_player))

        initInputLayout()
        setSearchResultAdapter()
    }

    private fun initInputLayout() {

        createInputEditText()

        val chipsView = binding.chipsContainer

        addInputViews(chipsView, inputRow.chipTokens)

    }

    /**
     * Starts the row with only the input chip, so the size is 1 and the create menu item stays
     * hidden until a partner is added.
     */
    private fun createInputEditText() {
        // chip type 1 is the text input field
        inputRow = InputRow(arrayListOf(ChipToken(entryPos = 0, chipType = CHIP_TYPE_INPUT, partner = null)))
    }

    private fun setSearchResultAdapter() {

        binding.recyclerSearchResult.layoutManager = LinearLayoutManager(context)

        val adapter = SearchResultAdapter(searchResultItems)

        binding.recyclerSearchResult.adapter = adapter

        adapter.setOnPartnerSelectedListener(
            object : SearchResultAdapter.OnPartnerSelectedListener {
                override fun partnerSelected(
                        chipToken: ChipToken
                ) {

                    // Inserting at `lastIndex` keeps the input chip last; for example [input]
                    // becomes [partner, input]. All chip views are then rebuilt.
                    inputRow.chipTokens.add(inputRow.chipTokens.lastIndex, chipToken)
                    val chipsView = binding.chipsContainer
                    addInputViews(chipsView, inputRow.chipTokens)

                }
            }
        )
    }

    /**
     * Clears the container and inflates one view per chip in list order, so view and list indices
     * line up for `setTokenDeletable` and `deleteToken`. Chip types other than token and input add
     * no view.
     */
    private fun addInputViews(layoutView: FlexboxLayout, rows: MutableList<ChipToken>) {

        layoutView.removeAllViews()

        for ((viewPosition, row) in rows.withIndex()) {
            when (row.chipType) {
                CHIP_TYPE_TOKEN -> {
                    addTokenInput(layoutView, viewPosition)
                }
                CHIP_TYPE_INPUT -> {
                    addEditInput(layoutView, viewPosition)
                }
            }
        }

        setCreateMenuState()
    }

    /**
     * A fresh input view is inflated on each rebuild. It takes focus, opens the keyboard and gets
     * the delete-key handling, and it is then handed to the view model's search subscription in
     * place of the old one.
     */
    private fun addEditInput(layoutView: FlexboxLayout, viewPosition: Int) {

        inputEditText =
            LayoutInflater.from(layoutView.context).inflate(R.layout.chip_type_input, layoutView, false) as SearchPartnerInputEditText

        layoutView.addView(inputEditText, viewPosition)
        inputEditText.requestFocus()
        showKeyboard(inputEditText)
        // On a delete key release with text present, characters are removed by `deleteChars`. With
        // an empty field, the first release sets `isChipDeletable` to true, which highlights the
        // last token, and the next release removes that token. A null flag does nothing. Every
        // other delete event returns true, which stops the default handling.
        inputEditText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event!!.action == KeyEvent.ACTION_UP) {
                    if (inputEditText.text.isNotEmpty()) {
                        deleteChars()
                        return@setOnKeyListener false
                    } else {
                        val isChipDeletable = chatViewModel.isChipDeletable.value
                        if (isChipDeletable != null) {
                            if (isChipDeletable)
                                deleteToken()
                            else chatViewModel.isChipDeletable.value = true
                        }
                    }
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // Drops the earlier observer before adding a new one below, so rebuilds do not stack
        // duplicate observers on `isChipDeletable`.
        chatViewModel.isChipDeletable.removeObservers(this)

        // Resets the flag before observing; observing then delivers false at once, so the last
        // token is drawn as not deletable.
        chatViewModel.isChipDeletable.value = false

        chatViewModel.subscribeSearchChatPartnerInput(inputEditText)

        chatViewModel.isChipDeletable.observe(this, { isChipDeletable -> onChipDeletable(isChipDeletable!!) })
    }

    /**
     * Deletes the selection, or the single character before the cursor when nothing is selected.
     * Example: for "abc" with the cursor at 3, start drops to 2, giving "ab" with the cursor at 2.
     * A cursor at 0 makes start -1, and nothing changes.
     */
    private fun deleteChars() {
        var start = inputEditText.selectionStart
        val end = inputEditText.selectionEnd
        val inputString = inputEditText.text.toString()

        if (end <= start) {
            start--
        }

        if (start > -1) {
            val beforeString = inputString.substring(0, start)
            val afterString = if (end < inputString.length) inputString.substring(end) else ""

            val newString = beforeString + afterString

            inputEditText.setText(newString)

            inputEditText.setSelection(start)
        }
    }

    /**
     * `mutate()` gives this view its own drawable state, so recolouring one chip does not recolour
     * others that share the background. The background must be a `GradientDrawable`.
     */
    private fun setTokenDeletable(deletable: Boolean, position: Int) {

        val tokenView = binding.chipsContainer.getChildAt(position)

        val background = tokenView.background.mutate() as GradientDrawable

        background.setColor(resources.getColorStateList(if (deletable) R.color.chipTokenDeletable else R.color.chipTokenNotDeletable))

        val name = tokenView.findViewById<TextView>(R.id.name)

        if (deletable) {
            name.setTextColor(Color.WHITE)
        } else {
            name.setTextColor(Color.parseColor("#333333"))
        }

    }

    /**
     * Only acts when at least one token exists, and always targets the token just before the input
     * chip.
     */
    private fun onChipDeletable(isChipDeletable: Boolean) {

        if (inputRow.chipTokens.size > 1)
            setTokenDeletable(isChipDeletable, inputRow.chipTokens.lastIndex - 1)
    }

    /**
     * Removes the last token from the list and the container at the same index, which keeps them
     * aligned. It then calls `getFriends` and updates the menu. The flag is reset to false even
     * when there is no token to delete.
     */
    private fun deleteToken() {

        if (inputRow.chipTokens.size > 1) {
            val tokenIndex = inputRow.chipTokens.lastIndex - 1
            inputRow.chipTokens.removeAt(tokenIndex)
            binding.chipsContainer.removeViewAt(tokenIndex)
            chatViewModel.getFriends()
            setCreateMenuState()
        }

        chatViewModel.isChipDeletable.value = false

    }

    /**
     * Builds the token view from the chip at `viewPos`. The `_DIMENSION_` placeholder in the
     * avatar URL is replaced with "thumb6", and `defaultPartnerDrawable` is shown if loading
     * fails. New tokens start in the not-deletable colours.
     */
    private fun addTokenInput(layoutView: FlexboxLayout, viewPos: Int) {

        val tokenLayout = LayoutInflater.from(layoutView.context).inflate(R.layout.chip_type_token, layoutView, false) as LinearLayout

        val tokenName = tokenLayout.findViewById<TextView>(R.id.name)
        val tokenImage = tokenLayout.findViewById<CircleImageView>(R.id.avatar)

        tokenName.text = inputRow.chipTokens[viewPos].chipLabel

        Glide.with(requireContext())
                .load(inputRow.chipTokens[viewPos].chipAvatar?.replace("_DIMENSION_" , "thumb6"))
                .apply(RequestOptions()
                    .error(defaultPartnerDrawable))
                .apply(RequestOptions.centerCropTransform())
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(tokenImage)

        layoutView.addView(tokenLayout, viewPos)

        setTokenDeletable(false, viewPos)
    }


    /**
     * Shows the create action only when the list holds more than the input chip, that is, at least
     * one partner. Before the menu exists the item is null, so `onCreateOptionsMenu` calls this
     * again once it does.
     */
    private fun setCreateMenuState() {

        menuItemCreateConversation?.let { menuItem ->

            if (inputRow.chipTokens.size > 1) {
                tintMenuIcon(menuItem, R.color.white)
                menuItem.isVisible = true
            } else menuItem.isVisible = false
        }
    }

    /**
     * Wraps the icon so the tint can be applied, then sets the wrapped drawable back on the item.
     * The item must already have an icon.
     */
    fun tintMenuIcon(item: MenuItem, color: Int) {
        val normalDrawable = item.icon!!
        val wrapDrawable = DrawableCompat.wrap(normalDrawable)
        DrawableCompat.setTint(wrapDrawable, requireContext().resources.getColor(color))
        item.icon = wrapDrawable
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_create_conversation, menu)
        menuItemCreateConversation = menu.findItem(R.id.action_create_conversation)!!
        setCreateMenuState()

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Sets the app bar title, hides the spinner and edit controls, and sets a clear icon for
     * navigation each time the menu is prepared.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        mOnAppBarSetListener?.let { listener ->
            listener.onTitleSet(getString(R.string.new_message))
            listener.onHideSpinner()
            listener.onHideEdit()
            listener.onNavigationIconSet(R.drawable.ic_clear_white_24px)
        }
    }

    /**
     * Home hides the keyboard and goes back. Create rebuilds the partner list and requests the
     * conversation; the result comes back through the `conversation` observer.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =

        when (item.itemId) {
            android.R.id.home -> {
                removeKeyBoard()
                onBackPressed()
                true
            }
            R.id.action_create_conversation -> {
                setNewConvPartners()
                chatViewModel.newConversationPartners.value?.let { partners -> chatViewModel.getConversation(partners) }
                true
            }
            else -> false
        }



    /**
     * Rewrites the view model's partner list in place. Chips without a partner, such as the input
     * chip, are skipped, and the current player goes to index 0. For example, tokens A and B give
     * [player, A, B]. A null LiveData value leaves nothing to fill.
     */
    private fun setNewConvPartners() {

        chatViewModel.newConversationPartners.value?.clear()

        for (chipToken in inputRow.chipTokens) {

            chipToken.partner?.let { partner -> chatViewModel.newConversationPartners.value?.add(partner) }

        }

        chatViewModel.newConversationPartners.value?.add(0, chatViewModel.player)

    }

    /**
     * `partner` is null for the input chip, so it never matches the non-null `partnerId`.
     */
    private fun isPartnerAddedToInput(partnerId: String): Boolean {

        for (chipToken in inputRow.chipTokens) {

            if (chipToken.partner?.userId.equals(partnerId)) return true

        }

        return false
    }

    /**
     * Fills the list with suggestions not yet chosen, excluding the logged-in user, and adds no
     * header. `entryPos` is the index in the source list, so gaps remain where players were
     * skipped.
     */
    private fun setPartnerSuggestionList(suggestionList: List<Player>) {

        searchResultItems.clear()

        for ((index,player) in suggestionList.withIndex()) {

            val partnerId = player.userId

            if (!isPartnerAddedToInput(partnerId) && player.userId != TorriNiaApplication.getUserData().userId)
            {
                val chipToken = ChipToken(
                    entryPos = index,
                    chipType = CHIP_TYPE_TOKEN,
                    partner = player,
                    chipAvatar = player.photoUrl,
                    chipLabel = player.firstName + " " + player.lastName,
                )

                searchResultItems.add(chipToken)
            }
        }

        (binding.recyclerSearchResult.adapter as SearchResultAdapter).listItems = searchResultItems
        (binding.recyclerSearchResult.adapter as SearchResultAdapter).notifyDataSetChanged()
    }

    /**
     * Unlike suggestions, this puts a header first and does not filter out the logged-in user; it
     * only skips partners already chosen.
     */
    private fun showFriends(friendList: List<Player>) {

        searchResultItems.clear()

        // chip type 3 is the list header
        searchResultItems.add(
            ChipToken(
                entryPos = 0,
                chipType = CHIP_TYPE_HEADER,
                chipLabel = getString(R.string.activities_buddies).uppercase(Locale.ROOT),
            )
        )

        for ((index,friend) in friendList.withIndex()) {

            if (!isPartnerAddedToInput(friend.userId)) {

                searchResultItems.add(
                    ChipToken(
                        entryPos = index,
                        chipType = CHIP_TYPE_TOKEN,
                        partner = friend,
                        chipAvatar = friend.photoUrl,
                        chipLabel = friend.firstName + " " + friend.lastName,
                    )
                )
            }
        }

        (binding.recyclerSearchResult.adapter as SearchResultAdapter).listItems = searchResultItems
        (binding.recyclerSearchResult.adapter as SearchResultAdapter).notifyDataSetChanged()
    }

    private fun showProgress(show: Boolean) {

        // INVISIBLE keeps the bar's space in the layout, so the list does not shift when it
        // toggles.
        if (show) binding.searchProgressBar.visibility = View.VISIBLE
        else binding.searchProgressBar.visibility = View.INVISIBLE

    }

    private fun onConversationExists(conversation: ChatConversation) {
        onCreateConversation?.onCreateConversation(conversation)
    }

    fun setOnCreateConversationListener(listener: OnCreateConversation) {
        onCreateConversation = listener
    }

    /**
     * Removes the observers on all five LiveData, including `isChipDeletable`, which was last
     * observed in `addEditInput`, and hides the app bar.
     */
    override fun onDestroy() {
        super.onDestroy()

        removeObservers()

        mOnAppBarSetListener?.onHideBar()
    }

    private fun createObservers() {

        chatViewModel.partnerSuggestionList.observe(this, { partnerSuggestionList -> setPartnerSuggestionList(partnerSuggestionList!!) })

        chatViewModel.friendsList.observe(this, { friendList -> showFriends(friendList!!) })

        chatViewModel.showProgress.observe(this, { showProgress -> showProgress(showProgress!!) })

        // Null values, such as the reset done in `onCreate`, are ignored.
        chatViewModel.conversation.observe(this, { conversationExists -> conversationExists?.let { onConversationExists(it) } })

    }

    private fun removeObservers() {

        val observerList = listOf(
                chatViewModel.partnerSuggestionList,
                chatViewModel.friendsList,
                chatViewModel.showProgress,
                chatViewModel.conversation,
                chatViewModel.isChipDeletable
        )

        for (observer in observerList) {
            observer.removeObservers(this)
        }

    }
}
