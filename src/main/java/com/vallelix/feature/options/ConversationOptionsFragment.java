/*
 * Shows a bottom sheet of conversation options and reports the tapped option to a listener.
 * newInstance stores a one-on-one flag in the fragment arguments. onViewCreated reads that flag to
 * show the profile option for one-on-one conversations and the settings option otherwise, while
 * the leave option keeps the visibility the layout gives it. onStart expands the sheet, and
 * onClick turns each tapped view id into an Action, passes it to the listener and dismisses the
 * sheet.
 */
package com.vallelix.feature.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.vallelix.util.UiUtils;

import nl.vallelix.pathe.R;

public class ConversationOptionsFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * The listener receives one Action per tap; the three values match the three option views
     * wired in onViewCreated.
     */
    public interface ConversationOptionListener {
        enum Action {
            LEAVE,
            SETTINGS,
            VIEW_PROFILE
        }

        void onConversationActionSelected(Action action);
    }

    private ConversationOptionListener listener;

    private static final String ARG_IS_ONE_ON_ONE = "ARG_IS_ONE_ON_ONE";
    public static final String TAG = "ConversationOptionsFragment";

    /**
     * The flag goes into the arguments instead of a field, so it survives when the system
     * recreates the fragment.
     */
    public static ConversationOptionsFragment newInstance(boolean isOneOnOne) {
        ConversationOptionsFragment fragment = new ConversationOptionsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_ONE_ON_ONE, isOneOnOne);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_options_conversation, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assumes the fragment was made by newInstance; without arguments, getArguments returns
        // null and this line throws.
        boolean isOneOnOne = getArguments().getBoolean(ARG_IS_ONE_ON_ONE);

        View leaveOption = view.findViewById(R.id.conversationOptionLeave);
        View settingsOption = view.findViewById(R.id.conversationOptionSettings);
        View userProfileOption = view.findViewById(R.id.conversationOptionUserProfile);

        leaveOption.setOnClickListener(this);
        settingsOption.setOnClickListener(this);
        userProfileOption.setOnClickListener(this);

        settingsOption.setVisibility(isOneOnOne ? View.GONE : View.VISIBLE);
        userProfileOption.setVisibility(isOneOnOne ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        UiUtils.expandBottomSheetFragment(getView());
    }

    /**
     * Must be called before the user taps an option, because onClick calls the listener directly
     * whenever the tap maps to an action.
     */
    public void setListener(ConversationOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        ConversationOptionListener.Action respectiveAction = getRespectiveAction(view.getId());

        if (respectiveAction != null) {
            listener.onConversationActionSelected(respectiveAction);
        }

        // Dismisses after every tap, including a tap on an unmapped id, for which no action is
        // sent.
        dismiss();
    }

    private ConversationOptionListener.Action getRespectiveAction(int viewId) {
        if (viewId == R.id.conversationOptionLeave) {
            return ConversationOptionListener.Action.LEAVE;
        } else if (viewId == R.id.conversationOptionSettings) {
            return ConversationOptionListener.Action.SETTINGS;
        } else if (viewId == R.id.conversationOptionUserProfile) {
            return ConversationOptionListener.Action.VIEW_PROFILE;
        }

        return null;
    }
}
