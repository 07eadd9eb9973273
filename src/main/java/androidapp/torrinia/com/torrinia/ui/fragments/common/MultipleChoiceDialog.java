/*
 * Shows a title, a message and a set of labelled choices, runs the chosen item's callback and then
 * closes. The caller fills it through setLabels with MultipleChoiseObject items before showing.
 * onViewCreated finds the views, sets the texts, wires up the choices and plays a short pop-in
 * animation. Exactly two items become two buttons, and any other non-null list becomes a list
 * view. The mButtonClicked flag, shared by every choice handler, lets through only one selection
 * per second, and a tap on the root view dismisses without running any callback.
 */
package androidapp.torrinia.com.torrinia.ui.fragments.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidapp.torrinia.com.torrinia.ui.customviews.Text;
import androidapp.torrinia.com.torrinia.ui.fragments.BaseDialogFragment;

import com.torrinia.torrinia.R;

import java.util.List;

public class MultipleChoiceDialog extends BaseDialogFragment {

    private Text mTwFirst;
    private Text mTwSecond;
    private Text mTwTitle;
    private Text mTwMessage;
    private ListView mLvOptions;
    private LinearLayout mLlTwoButtons;
    private LinearLayout mLlMainLayout;

    private String titleString;
    private String messageString;
    private List mObjectList;
    private Context mContext;
    /**
     * The first accepted tap sets this and it is cleared 1000 ms later, so a second tap inside
     * that window is ignored.
     */
    private boolean mButtonClicked;
    /**
     * When true, the first list row is coloured red instead of the dialog orange. It has no effect
     * on the two-button layout.
     */
    private boolean isFirstRed;

    public MultipleChoiceDialog() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_yes_no_dialog, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This must run before onComponentClick, which uses the views it looks up.
        inicComponent();

        onComponentClick();

        AnimationSet calbackAnimation = new AnimationSet(true);
        // Both scales pivot at the centre of the layout, which grows from 80% to 105% and then
        // settles back to 100%.
        Animation growthAnimation = new ScaleAnimation(0.8f, 1.05f, 0.8f, 1.05f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        growthAnimation.setDuration(50);
        Animation settleAnimation = new ScaleAnimation(1.05f, 1f, 1.05f, 1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        settleAnimation.setDuration(25);
        calbackAnimation.addAnimation(growthAnimation);
        calbackAnimation.addAnimation(settleAnimation);
        // Setting a duration on the set gives each child 75 ms too, overriding the 50 and 25 ms
        // set above.
        calbackAnimation.setDuration(75);
        mLlMainLayout.setVisibility(View.VISIBLE);
        mLlMainLayout.startAnimation(calbackAnimation);
    }

    private void onComponentClick() {
        if(mObjectList != null) {
            // Two items get the button pair, while zero, one, or three or more go to the list. A
            // null list shows neither, leaving the title, the message and the tap-to-dismiss root.
            if(mObjectList.size() == 2) {
                mLlTwoButtons.setVisibility(View.VISIBLE);

                mTwFirst.setText(((MultipleChoiseObject)mObjectList.get(0)).getLabel());
                mTwSecond.setText(((MultipleChoiseObject)mObjectList.get(1)).getLabel());

                mTwFirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!mButtonClicked) {
                            mButtonClicked = true;
                            // The callback runs before closeDialog; an item without a listener
                            // just closes the dialog.
                            if (((MultipleChoiseObject)mObjectList.get(0)).getListener() != null) {
                                ((MultipleChoiseObject)mObjectList.get(0)).getListener().onSelected();
                            }
                            closeDialog();

                            // The guard is cleared one second later by a task posted on the tapped
                            // view.
                            v.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mButtonClicked = false;
                                }
                            },1000);
                        }
                    }
                });
                mTwSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!mButtonClicked) {
                            mButtonClicked = true;
                            if (((MultipleChoiseObject)mObjectList.get(1)).getListener() != null) {
                                ((MultipleChoiseObject)mObjectList.get(1)).getListener().onSelected();
                            }
                            closeDialog();

                            v.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mButtonClicked = false;
                                }
                            },1000);
                        }

                    }
                });
            } else {
                mLvOptions.setVisibility(View.VISIBLE);
                OptionsListAdapter adapter = new OptionsListAdapter(mObjectList,isFirstRed);

                mLvOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(!mButtonClicked) {
                            mButtonClicked = true;
                            // The position indexes mObjectList directly, matching the adapter's
                            // row order over the same list.
                            if (((MultipleChoiseObject)mObjectList.get(position)).getListener() != null) {
                                ((MultipleChoiseObject)mObjectList.get(position)).getListener().onSelected();
                            }
                            closeDialog();

                            view.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mButtonClicked = false;
                                }
                            },1000);
                        }
                    }
                });
                mLvOptions.setAdapter(adapter);
            }
        }
        // Tapping the root view dismisses the dialog without running any callback or the
        // closeDialog hook.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void inicComponent() {
        mTwFirst = (Text) mRootView.findViewById(R.id.first);
        mTwSecond = (Text) mRootView.findViewById(R.id.second);
        mTwTitle = (Text) mRootView.findViewById(R.id.title);
        mTwMessage = (Text) mRootView.findViewById(R.id.message);
        mLvOptions = (ListView) mRootView.findViewById(R.id.list_options);

        mLlTwoButtons = (LinearLayout) mRootView.findViewById(R.id.two_buttons);
        mLlMainLayout = (LinearLayout) mRootView.findViewById(R.id.main_layout);

        mTwMessage.setText(messageString);
        mTwTitle.setText(titleString);

    }

    /**
     * This only stores the values; they are read in onViewCreated, so call it before the dialog is
     * shown. The context is used to inflate the list rows.
     */
    public void setLabels(String title,String message, List mObjectList, boolean firstRed, Context context) {
        isFirstRed = firstRed;
        this.mObjectList = mObjectList;
        this.titleString = title;
        this.messageString = message;
        this.mContext = context;
    }

    public class OptionsListAdapter extends BaseAdapter {

        private List options;
        private boolean isFirstRed;

        public OptionsListAdapter(List options,boolean isFirstRed) {
            this.options = options;
            this.isFirstRed = isFirstRed;
        }

        @Override
        public int getCount() {
            return options != null ? options.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, ignoring convertView, using the context from
            // setLabels.
            View v =  LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_options_label, parent, false);
            Text opt = (Text) v.findViewById(R.id.option);
            // Row 0 is red only when setLabels got firstRed true; every other row is orange.
            if(position == 0 && isFirstRed) {
                opt.setTextColor(getResources().getColor(R.color.red));
            } else {
                opt.setTextColor(getResources().getColor(R.color.orange_dialog));
            }
            // Labels arrive already upper-cased by MultipleChoiseObject.
            opt.setText(((MultipleChoiseObject)options.get(position)).getLabel());
            return v;
        }
    }



    /**
     * Callers implement this to act on a choice. onSelected takes no arguments, so each item
     * carries its own callback.
     */
    public interface MultipleChoiceCallback{
        void onSelected();
    }

}
