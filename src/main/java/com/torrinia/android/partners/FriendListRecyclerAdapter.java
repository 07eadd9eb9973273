/*
 * Renders a list of PartnerItemObject rows in a RecyclerView, where each item's type picks the
 * layout: section headers, rows that add a guest without an account, button rows, plain labels,
 * and player rows for every other type. Player rows show a name, a location, a Glide-loaded photo,
 * a buddy marker, and a member or guest badge worked out from the club's details and whether the
 * current context allows guests. A non-member may be drawn locked, dimmed behind an overlay.
 * Clicks go to the AdapterOnItemClickListener given to setOnClickListener, and the row's item is
 * looked up in mList at click time.
 */
package com.torrinia.android.partners;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.ui.customviews.Text;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.torrinia.android.helper.PhotoHelper;
import com.torrinia.android.model.Player;
import com.torrinia.android.model.club.Club;
import com.torrinia.torrinia.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FriendListRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * onCreateViewHolder tests only header, guest, button and label, so TYPE_PLAYER and any other
     * unmatched value all produce a player row.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_PLAYER = 1;
    public static final int TYPE_BUTTON = 2;
    public static final int TYPE_GUEST = 5;
    public static final int TYPE_LABEL = 6;

    /**
     * The view holders' click handlers read this list directly, and getItemCount treats null as an
     * empty list.
     */
    public List<PartnerItemObject> mList;

    private AdapterOnItemClickListener mOnClickListener;

    private Club club;

    /**
     * Unboxed when setPlayerLabel reaches its guest checks for a member of a mixed or private
     * club, so it must be non-null there.
     */
    private Boolean contextAllowsGuests; //Whether the current context allows guests

    private Boolean showInfoButton;

    /**
     * The raw list must hold PartnerItemObject elements, since every bind and click reads its
     * items as that type.
     */
    public FriendListRecyclerAdapter(List list, Club club, Boolean contextAllowsGuests, boolean showInfoButton) {
        this.mList = list;
        this.club = club;
        this.contextAllowsGuests = contextAllowsGuests;
        this.showInfoButton = showInfoButton;
    }


    /**
     * Must be set before player or button rows are clicked, since their handlers call the listener
     * without a null check; only the guest row checks for null.
     */
    public void setOnClickListener(AdapterOnItemClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToRoot false because RecyclerView attaches the
        // returned item view itself.
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_header, parent, false));
        } else if (viewType == TYPE_GUEST) {
            return new AddGuestViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_add_guest, parent, false));
        } else if (viewType == TYPE_BUTTON) {
            return new ButtonViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_button, parent, false));
        } else if (viewType == TYPE_LABEL){
            return new LabelViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_item_label, parent, false));
        }
        return new AcceptedViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_list_item_friend, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == TYPE_HEADER) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.title.setText(mList.get(position).header);
        } else if (holder.getItemViewType() == TYPE_GUEST) {
            AddGuestViewHolder addGuestHolder = (AddGuestViewHolder) holder;
            Context context = addGuestHolder.message.getContext();

            // Guest rows need a non-null player. The name shown here is later passed back verbatim
            // by the row's click handler.
            addGuestHolder.name.setText(mList.get(position).player.getFirstName() + " " + mList.get(position).player.getLastName());
            addGuestHolder.message.setText(context.getResources().getString(R.string.add_player_no_account));
        } else if (holder.getItemViewType() == TYPE_LABEL) {
            LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
            labelViewHolder.message.setText(mList.get(position).message);
        } else if (holder.getItemViewType() == TYPE_BUTTON) {
            ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
            buttonViewHolder.message.setText(mList.get(position).message);
        } else {
            AcceptedViewHolder acceptedHolder = (AcceptedViewHolder) holder;

            // Player rows need a non-null player whose userRelationship is set, because
            // setPlayerLabel calls equals on it.
            acceptedHolder.name.setText(mList.get(position).player.getFirstName() + " " + mList.get(position).player.getLastName());
            acceptedHolder.location.setText(resolvePlayerLocationDescription(mList.get(position).player));
            setPlayerLabel(
                    holder.itemView.getContext(),
                    acceptedHolder.lockedScreen,
                    acceptedHolder.mainItem,
                    acceptedHolder.info,
                    acceptedHolder.typeLabel,
                    acceptedHolder.type,
                    acceptedHolder.buddyLabel,
                    mList.get(position).player);

            // Runs after setPlayerLabel, so showInfoButton has the final say on the info button.
            // False hides it on every row; true shows it even on a row that setLockedPlayer has
            // just hidden it on.
            setInfoLabel(acceptedHolder.info);
            // Load photo
            Context context = acceptedHolder.image.getContext();
            context.getResources().getDimensionPixelSize(R.dimen.profile_image_height);

            BaseRequestOptions options = new RequestOptions();
            // A thumbnail suffix is added to the photo URL before PhotoHelper resolves it. A
            // failed load shows the default player drawable, and the image is center-cropped
            // without animation.
            Glide.with(context)
                    .load(PhotoHelper.resolvePhotoUrl((mList.get(position).player.getPhotoUrl() + "/thumb5"), "thumb6"))
                    .apply(options.error(R.drawable.default_player))
                    .apply(RequestOptions.centerCropTransform())
                    .apply(options.dontAnimate())
                    .into(acceptedHolder.image);
        }

    }

    private void setInfoLabel(ImageView info) {
        if (showInfoButton) {
            info.setVisibility(View.VISIBLE);
        } else {
            info.setVisibility(View.GONE);
        }
    }

    private void setPlayerLabel(Context context, LinearLayout lockedScreen, ConstraintLayout mainItem, ImageView info, CardView typeLabel, TextView type, ImageView buddyLabel, Player player) {
        // Counts as allowed only for an explicit TRUE, so a null guestsGenerallyAllowed means no
        // guests.
        boolean guestsAllowed = false;

        if (club != null && club.clubDetails != null && Boolean.TRUE.equals(club.clubDetails.guestsGenerallyAllowed)) {
            guestsAllowed = true;
        }

        // The buddy marker shows only for the relationship "accepted".
        if (player.userRelationship.equals("accepted")) {
            buddyLabel.setVisibility(View.VISIBLE);
        } else {
            buddyLabel.setVisibility(View.GONE);
        }

        // Rows are recycled, so every bind first restores the unlocked look and hides the badge
        // before the club rules below decide again.
        setUnlockedPlayer(lockedScreen, mainItem, info);
        typeLabel.setVisibility(View.GONE);

        // Without club details no member or guest label applies.
        if (this.club == null || this.club.clubDetails == null) {
            return;
        }

        //it is public
        if (this.club.clubDetails.type.equals("public")) {
            typeLabel.setVisibility(View.GONE);
            //it is mixed and user is not a member of club (does not matter what type of game user is reserving)
        } else if (this.club.clubDetails.type.equals("mixed") && this.club.clubDetails.memberStatus.equals("not_member")) {
            // Only members get a badge here; non-members keep the badge hidden by the reset above.
            if (player.isClubMemberByType()) {
                typeLabel.setVisibility(View.VISIBLE);
                setMemberLabel(context, typeLabel, type);
            }
            //it is mixed or private, guests are allowed, user is member of club and the context allows guests
        } else if ((this.club.clubDetails.type.equals("mixed") || this.club.clubDetails.type.equals("private")) &&
                guestsAllowed
                        && this.club.clubDetails.memberStatus.equals("member")
                        && contextAllowsGuests) {
            // In a context that allows guests, both members and non-members get a badge and no row
            // is locked.
            typeLabel.setVisibility(View.VISIBLE);
            if (player.isClubMemberByType()) {
                setMemberLabel(context, typeLabel, type);
            } else {
                setGuestLabel(context, typeLabel, type);
            }
            //it is mixed or private, guests are allowed, user is member of club and the context does not allow guests
        } else if ((this.club.clubDetails.type.equals("mixed") || this.club.clubDetails.type.equals("private")) &&
                guestsAllowed
                        && this.club.clubDetails.memberStatus.equals("member")
                        && !contextAllowsGuests) {
            typeLabel.setVisibility(View.VISIBLE);
            if (player.isClubMemberByType()) {
                setMemberLabel(context, typeLabel, type);
            } else {
                setGuestLabel(context, typeLabel, type);
                // Example: a member of a mixed club that allows guests, in a context that does not
                // allow guests, sees a non-member as a guest badge on a dimmed, locked row.
                setLockedPlayer(lockedScreen, mainItem, info);
            }
        } else {
            // Reached for other club types or statuses, or when guests are not generally allowed.
            // Members still get a badge and others get none.
            if (player.isClubMemberByType()) {
                setMemberLabel(context, typeLabel, type);
            }
        }
    }

    /**
     * Hides the info button, shows the lock overlay and halves the row's opacity;
     * setUnlockedPlayer reverses exactly these three views.
     */
    private void setLockedPlayer(LinearLayout lockedScreen, ConstraintLayout mainLayout, ImageView info) {
        info.setVisibility(View.GONE);
        lockedScreen.setVisibility(View.VISIBLE);
        mainLayout.setAlpha(0.5f);
    }

    private void setUnlockedPlayer(LinearLayout lockedScreen, ConstraintLayout mainLayout, ImageView info) {
        info.setVisibility(View.VISIBLE);
        lockedScreen.setVisibility(View.GONE);
        mainLayout.setAlpha(1f);
    }

    /**
     * Each badge setter makes the card visible itself, so callers need not.
     */
    private void setMemberLabel(Context context, CardView typeLabel, TextView type) {
        typeLabel.setVisibility(View.VISIBLE);
        typeLabel.setCardBackgroundColor(ContextCompat.getColor(context, R.color.greenvoucher));
        type.setText(context.getString(R.string.gcl_member));
        type.setTextColor(ContextCompat.getColor(context, R.color.green_discount_voucher));
    }

    private void setGuestLabel(Context context, CardView typeLabel, TextView type) {
        typeLabel.setVisibility(View.VISIBLE);
        typeLabel.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray10));
        type.setText(context.getString(R.string.gcl_guest));
        type.setTextColor(ContextCompat.getColor(context, R.color.gray40));
    }

    /**
     * Joins city and country with a comma when both are set, otherwise returns whichever one is
     * set, otherwise an empty string. For example, city "Porto" with an empty country gives
     * "Porto". TextUtils.isEmpty treats null and "" alike.
     */
    private String resolvePlayerLocationDescription(Player player) {

        if (player == null) {
            return "";
        }

        String city = player.getCity();
        String country = player.getCountry();

        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(country)) {
            return "";
        } else if (!TextUtils.isEmpty(city)) {
            if (!TextUtils.isEmpty(country)) {
                return city + ", " + country;
            } else {
                return city;
            }
        } else {
            return country;
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's stored type as given; onCreateViewHolder maps it to a layout.
        return mList.get(position).type;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

    public class AddGuestViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView image;
        private TextView name;
        private TextView message;

        public AddGuestViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            // In this layout the location view carries the guest message.
            message = itemView.findViewById(R.id.location);

            // Passes the displayed name text, not the model, to the listener, and does nothing if
            // no listener is set.
            itemView.setOnClickListener(view -> {
                if (mOnClickListener != null) {
                    mOnClickListener.onAddPlayerWithoutAccount(name.getText().toString());
                }
            });
        }
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder {

        private TextView message;

        public LabelViewHolder(View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.message);
        }
    }

    public class ButtonViewHolder extends RecyclerView.ViewHolder {

        private TextView message;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.name);

            // Requests adding a player without an account, with no name.
            itemView.setOnClickListener(view -> mOnClickListener.onAddPlayerWithoutAccount(""));
        }
    }

    public class AcceptedViewHolder extends RecyclerView.ViewHolder {

        private final CircleImageView image;
        private final Text name;
        private final Text location;
        private final TextView type;
        private final CardView typeLabel;
        private final LinearLayout lockedScreen;
        private final ImageView buddyLabel;
        private final ImageView info;
        private final ConstraintLayout mainItem;

        public AcceptedViewHolder(View itemView) {
            super(itemView);
            mainItem = itemView.findViewById(R.id.item);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            location = itemView.findViewById(R.id.location);
            type = itemView.findViewById(R.id.type);
            typeLabel = itemView.findViewById(R.id.type_label);
            lockedScreen = itemView.findViewById(R.id.lock_item);
            info = itemView.findViewById(R.id.profile_button);
            buddyLabel = itemView.findViewById(R.id.buddy_label);

            itemView.setOnClickListener(view -> {
                // The position is read at click time and NO_POSITION is skipped, so a click on a
                // row being removed or not yet laid out does nothing.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mOnClickListener.onItemClicked(mList.get(position).player);
                }
            });

            // Uses the same click-time position lookup as the row click, but reports through
            // onInfoClicked.
            info.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mOnClickListener.onInfoClicked(mList.get(position).player);
                }
            });

        }
    }

    public interface AdapterOnItemClickListener {
        void onItemClicked(Player partner);

        void onInfoClicked(Player partner);

        /**
         * Receives the shown guest name from guest rows and an empty string from button rows.
         */
        void onAddPlayerWithoutAccount(String name);
    }
}
