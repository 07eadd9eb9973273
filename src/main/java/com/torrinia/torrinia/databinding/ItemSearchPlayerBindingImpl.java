/*
 * Binds one player row of a search list to four variables: a position, an adapter, an invite flag
 * and a Player. Setters and setVariable store a value, OR a bit into mDirtyFlags and request a
 * rebind; Player property changes reach onChangeObj through the registration made in setObj and OR
 * finer bits. executeBindings takes and clears the flags under the lock, recomputes only the
 * values whose bits are set and writes just those views. Taps on the row and the invite icon
 * return through _internalCallbackOnClick, which reads the current Player, position and adapter at
 * that moment.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrinia.android.binding.BindingAdaptersKt;
import com.torrinia.android.player_search.model.Player;
import com.torrinia.android.player_search.view.PlayerAdapter;
import com.torrinia.torrinia.R;
import com.torrinia.torrinia.generated.callback.OnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements OnClickListener.Listener so both click listeners built in the constructor call back
 * into _internalCallbackOnClick with their own source id.
 */
public class ItemSearchPlayerBindingImpl extends ItemSearchPlayerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the centre guideline is looked up by id, at index 9; mapBindings fills indices 0 to
        // 8 without an entry here, and the array holds 10 slots to cover all of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.centerGuideline, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback79;
    @Nullable
    private final View.OnClickListener mCallback80;

    public ItemSearchPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSearchPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only the Player, slot 0, is ever
        // registered.
        super(bindingComponent, root, 1
            , (ImageView) bindings[6]
            , (Guideline) bindings[9]
            , (CardView) bindings[3]
            , (CircleImageView) bindings[5]
            , (CardView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        // Clearing each tag frees the marker mapBindings used to locate the view; the guideline at
        // index 9 is not cleared because it was found by id.
        this.buddyImage.setTag(null);
        this.coachLabelRecent.setTag(null);
        this.image.setTag(null);
        this.inviteIcon.setTag(null);
        this.inviteText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.subTitle.setTag(null);
        this.textView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 1);
        mCallback80 = new OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x400 and schedules the first full binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask tested in executeBindings, so this single bit
                // refreshes every view and also attaches the click listeners, which are set only
                // under 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 46, 7, 30 and 40 select pos, adapter, invite and obj; a value of the wrong type
        // throws ClassCastException from the cast, and any other id returns false with nothing
        // changed.
        if (46 == variableId) {
            setPos((Integer) variable);
        }
        else if (7 == variableId) {
            setAdapter((PlayerAdapter) variable);
        }
        else if (30 == variableId) {
            setInvite((Boolean) variable);
        }
        else if (40 == variableId) {
            setObj((Player) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPos(@Nullable Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            // executeBindings never tests 0x2; the position only matters when the invite icon is
            // tapped, and mPos is read directly then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable PlayerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Likewise 0x4 updates no view; the adapter is read only inside the click callback.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setInvite(@Nullable Boolean Invite) {
        this.mInvite = Invite;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setObj(@Nullable Player Obj) {
        // Registers the new Player as local field 0 so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Obj);
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObj((Player) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObj(Player Obj, int fieldId) {
        // Each Player property id gets its own bit, tested with 0x1 and 0x400 in executeBindings:
        // 6 drives the coach label and its visibility (0x10), 2 the image (0x20), 3 the buddy icon
        // (0x40), 4 the name (0x80), 1 and 5 the subtitle (0x100, 0x200). Id 0 sets 0x1 like a new
        // Player, so every Player-derived view is recomputed; any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean invite = mInvite;
        Player obj = mObj;
        int inviteIconVisibility;
        boolean notInvited;

        if ((dirtyFlags & 0x419L) != 0) {
            // safeUnbox turns a null invite into false.
            boolean invited = ViewDataBinding.safeUnbox(invite);
            if ((dirtyFlags & 0x408L) != 0) {
                dirtyFlags |= invited ? 0x40000L : 0x20000L;
            }
            // the invite icon is hidden once the player has been invited
            inviteIconVisibility = (dirtyFlags & 0x408L) != 0 && !invited ? View.GONE : View.VISIBLE;
            notInvited = !invited;
            if ((dirtyFlags & 0x419L) != 0) {
                if (notInvited) {
                        // Bit 0x10000 marks the not-invited case for the coach-label test further
                        // down, which reads it from this local copy.
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        else {
            notInvited = false;
            inviteIconVisibility = 0;
        }

        String typeCoach = null;
        int coachTextColor;
        int coachLabelColor;
        int buddyVisibility;
        String city;
        String skillLevel;
        String imageUrl;
        String playerName;
        String inviteLabel;
        String coachLabel;

        if ((dirtyFlags & 0x7f1L) != 0) {
            // The invite label depends only on a new Player or a full rebind; no single Player
            // property bit refreshes it.
            long inviteStatusFlags = dirtyFlags & 0x401L;
            if (inviteStatusFlags != 0) {
                boolean inviteStatusEqualsNull = (obj != null ? obj.getInviteStatus() : null) == null;
                if (inviteStatusFlags != 0) {
                    dirtyFlags |= inviteStatusEqualsNull ? 0x4000L : 0x2000L;
                }
                // Example: a null invite status, or no Player at all, shows R.string.invite; any
                // non-null status shows R.string.invited.
                inviteLabel = inviteText.getResources().getString(inviteStatusEqualsNull ? R.string.invite : R.string.invited);
            }
            else {
                inviteLabel = null;
            }

            // City and skill level share mask 0x701, so a change to either property (0x100 or
            // 0x200) rereads both for the combined subtitle.
            if ((dirtyFlags & 0x701L) != 0 && obj != null) {
                city = obj.get_city();
                skillLevel = obj.get_skillLevel();
            }
            else {
                city = null;
                skillLevel = null;
            }
            imageUrl = (dirtyFlags & 0x421L) != 0 && obj != null ? obj.get_imageUrl() : null;
            playerName = (dirtyFlags & 0x481L) != 0 && obj != null ? obj.get_name() : null;

            long typeCoachFlags = dirtyFlags & 0x411L;
            if (typeCoachFlags != 0) {
                if (obj != null) {
                    typeCoach = obj.get_typeCoach();
                }
                boolean sparring;
                if (typeCoach != null) {
                    // Only the exact string "sparring" picks the sparring text, filterSelected
                    // colour and blue_tag card; any other value, a null type or a missing Player
                    // gives pro_coach, torriNiaOrange and red_tag.
                    sparring = typeCoach.equals("sparring");
                }
                else {
                    sparring = false;
                }
                if (typeCoachFlags != 0) {
                    dirtyFlags |= sparring ? 0x5001000L : 0x2800800L;
                }
                coachLabel = textView6.getResources().getString(sparring ? R.string.sparring : R.string.pro_coach);
                coachTextColor = ViewDataBinding.getColorFromResource(textView6,
                        sparring ? R.color.filterSelected : R.color.torriNiaOrange);
                coachLabelColor = ViewDataBinding.getColorFromResource(coachLabelRecent,
                        sparring ? R.color.blue_tag : R.color.red_tag);
            }
            else {
                coachTextColor = 0;
                coachLabelColor = 0;
                coachLabel = null;
            }

            long isBuddyFlags = dirtyFlags & 0x441L;
            if (isBuddyFlags != 0) {
                boolean isBuddy;
                if (obj != null) {
                    isBuddy = obj.get_isBuddy();
                }
                else {
                    isBuddy = false;
                }
                if (isBuddyFlags != 0) {
                    dirtyFlags |= isBuddy ? 0x400000L : 0x200000L;
                }
                // A missing Player counts as not a buddy, so the buddy image is GONE.
                buddyVisibility = isBuddy ? View.VISIBLE : View.GONE;
            }
            else {
                buddyVisibility = 0;
            }
        }
        else {
            coachTextColor = 0;
            coachLabelColor = 0;
            buddyVisibility = 0;
            coachLabel = null;
            imageUrl = null;
            inviteLabel = null;
            playerName = null;
            city = null;
            skillLevel = null;
        }

        // the coach label is shown for coaches that have not been invited yet
        boolean showCoachLabel = (dirtyFlags & 0x10000L) != 0
                && (obj != null ? obj.get_typeCoach() : typeCoach) != null;
        long coachLabelFlags = dirtyFlags & 0x419L;
        int coachLabelVisibility;
        if (coachLabelFlags != 0) {
            if (!notInvited) {
                showCoachLabel = false;
            }
            if (coachLabelFlags != 0) {
                dirtyFlags |= showCoachLabel ? 0x100000L : 0x80000L;
            }
            coachLabelVisibility = showCoachLabel ? View.VISIBLE : View.GONE;
        }
        else {
            coachLabelVisibility = 0;
        }

        // Each view is written only when one of its bits is set, so a pass caused by 0x80 alone
        // updates just the name.
        if ((dirtyFlags & 0x441L) != 0) {
            this.buddyImage.setVisibility(buddyVisibility);
        }
        if ((dirtyFlags & 0x419L) != 0) {
            this.coachLabelRecent.setVisibility(coachLabelVisibility);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            this.coachLabelRecent.setCardBackgroundColor(coachLabelColor);
            TextViewBindingAdapter.setText(this.textView6, coachLabel);
            this.textView6.setTextColor(coachTextColor);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // Receives null when there is no Player.
            BindingAdaptersKt.setCircleImageUrl(this.image, imageUrl);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.inviteIcon.setVisibility(inviteIconVisibility);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners are attached only on full rebinds (0x400), reusing the two instances made
            // in the constructor.
            this.inviteIcon.setOnClickListener(mCallback80);
            this.mboundView0.setOnClickListener(mCallback79);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            TextViewBindingAdapter.setText(this.inviteText, inviteLabel);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            TextViewBindingAdapter.setText(this.name, playerName);
        }
        if ((dirtyFlags & 0x701L) != 0) {
            BindingAdaptersKt.setSearchSubTitles(this.subTitle, city, skillLevel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Values are read at tap time, so the latest Player and position reach the
                // adapter; with no adapter set the tap does nothing, and a null position is passed
                // on as is.
                Player obj = mObj;
                PlayerAdapter adapter = mAdapter;

                if (adapter != null) {
                    adapter.onItemClick(obj);
                }

                break;
            }
            case 2: {
                Integer pos = mPos;
                PlayerAdapter adapter = mAdapter;

                if (adapter != null) {
                    adapter.onInviteClick(pos);
                }

                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
