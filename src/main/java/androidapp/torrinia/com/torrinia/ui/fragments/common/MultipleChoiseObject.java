/*
 * Pairs a choice label, stored upper-cased in the default locale, with an optional callback for
 * MultipleChoiceDialog.
 */
package androidapp.torrinia.com.torrinia.ui.fragments.common;

public class MultipleChoiseObject {
    private String mLabel;
    private MultipleChoiceDialog.MultipleChoiceCallback mListener;

    public MultipleChoiseObject(String label, MultipleChoiceDialog.MultipleChoiceCallback listener) {
        // A null label throws a NullPointerException here.
        mLabel = label.toUpperCase();
        mListener = listener;
    }

    public String getLabel() {
        return mLabel;
    }

    public MultipleChoiceDialog.MultipleChoiceCallback getListener() {
        return mListener;
    }
}
