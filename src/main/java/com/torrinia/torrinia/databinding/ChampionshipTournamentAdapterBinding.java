/*
 * Declares the typed view references and the tournament variable for a championship tournament
 * list item, plus static inflate helpers that build the binding from
 * R.layout.championship_tournament_adapter. The constructor stores the views once, as the concrete
 * subclass maps them from the layout. setTournament is abstract so the subclass can mark the
 * binding dirty, while getTournament only reads the stored mTournament.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.model.reservation.Championship;
import com.torrinia.torrinia.R;

public abstract class ChampionshipTournamentAdapterBinding extends ViewDataBinding {

    @NonNull
    public final TextView clubName2;
    @NonNull
    public final TextView courtName2;
    @NonNull
    public final CardView item;
    @NonNull
    public final CardView topTag;
    @NonNull
    public final ImageView tournamentImage;
    @NonNull
    public final TextView tournamentStatus;
    /**
     * Holds whatever the last setTournament call stored, including null; it stays null until the
     * first call.
     */
    protected Championship mTournament;

    protected ChampionshipTournamentAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clubName2, TextView courtName2, CardView item, CardView topTag, ImageView tournamentImage, TextView tournamentStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clubName2 = clubName2;
        this.courtName2 = courtName2;
        this.item = item;
        this.topTag = topTag;
        this.tournamentImage = tournamentImage;
        this.tournamentStatus = tournamentStatus;
    }

    public abstract void setTournament(@Nullable Championship tournament);
    public Championship getTournament() {
        return mTournament;
    }

    @NonNull
    public static ChampionshipTournamentAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form delegates with a null component, so the four-argument overload
        // does the actual inflation.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ChampionshipTournamentAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through the given inflater, attaches it to root only
        // when attachToRoot is true, and returns the layout's binding cast to this type.
        return ViewDataBinding.<ChampionshipTournamentAdapterBinding>inflateInternal(inflater, R.layout.championship_tournament_adapter, root, attachToRoot, component);
    }
}
