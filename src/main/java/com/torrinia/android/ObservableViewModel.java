package com.torrinia.android;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.torrinia.android.profile.viewmodel.ObservableAbstractViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * View model of a search screen (FragmentSearchBinding): the result items, the hint and the
 * visibility of the clear button, progress bar, empty-result text and recent-search title. Each
 * setter tells the bound layout to re-read the values.
 */
public abstract class ObservableViewModel<T> extends ObservableAbstractViewModel {
    private List<T> items = new ArrayList<>();
    private final ObservableField<String> hint = new ObservableField<>();
    private boolean clearTextVisible;
    private boolean emptyResultVisible;
    private boolean progressVisible;
    private boolean recentSearchVisible;

    public ObservableViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Ends a subscription that is still running; null is ignored.
     */
    public void unSubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public List<T> getItems() {
        return items;
    }

    @SuppressWarnings("unchecked")
    public void setItems(List<? extends T> items) {
        this.items = (List<T>) items;
        notifyChangeAll();
    }

    public ObservableField<String> getHint() {
        return hint;
    }

    public boolean getClearTextVisible() {
        return clearTextVisible;
    }

    public void setClearTextVisible(boolean clearTextVisible) {
        this.clearTextVisible = clearTextVisible;
        notifyChangeAll();
    }

    public boolean getEmptyResultVisible() {
        return emptyResultVisible;
    }

    public void setEmptyResultVisible(boolean emptyResultVisible) {
        this.emptyResultVisible = emptyResultVisible;
        notifyChangeAll();
    }

    public boolean getProgressVisible() {
        return progressVisible;
    }

    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
        notifyChangeAll();
    }

    public boolean getRecentSearchVisible() {
        return recentSearchVisible;
    }

    public void setRecentSearchVisible(boolean recentSearchVisible) {
        this.recentSearchVisible = recentSearchVisible;
        notifyChangeAll();
    }
}
