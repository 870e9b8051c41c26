/*
 * Shows a bottom sheet radio group for choosing a notification privacy level and reports the
 * choice to a listener. newInstance serializes the current level into the arguments. onViewCreated
 * reads the level back, checks the matching radio button, and only then installs the change
 * listener, which maps the checked button to a level, notifies the listener and dismisses. The
 * listener comes from the parent fragment in onAttach or from setListener, and is cleared in
 * onDetach; onStart expands the sheet.
 */
package com.vallelix.feature.options;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.vallelix.usecase.model.notification.NotificationSettings;

import nl.vallelix.pathe.R;

public class PrivacyOptionsFragment extends BottomSheetDialogFragment {

    public static final String TAG = "PrivacyOptionsFragment";
    private static final String PRIVACY_LEVEL = "privacy_level";

    private NotificationSettings.PrivacyLevel privacyLevel;
    private PrivacyOptionsListener listener;
    private RadioGroup privacyLevelGroup;

    public static PrivacyOptionsFragment newInstance(NotificationSettings.PrivacyLevel privacyLevel) {
        Bundle args = new Bundle();
        args.putSerializable(PRIVACY_LEVEL, privacyLevel);

        PrivacyOptionsFragment fragment = new PrivacyOptionsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_options_privacy_level, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        privacyLevel = (NotificationSettings.PrivacyLevel) getArguments().getSerializable(PRIVACY_LEVEL);
        privacyLevelGroup = view.findViewById(R.id.privacy_level_group);

        // SHOW_NOTHING maps to the high button, SHOW_AUTHOR to medium and SHOW_ALL to low. A null
        // level makes this switch throw, so newInstance must be given a real value. Because the
        // change listener is installed after this check, the initial selection does not notify the
        // listener or dismiss the sheet.
        switch (privacyLevel) {
            case SHOW_NOTHING:
                privacyLevelGroup.check(R.id.privacy_level_high);
                break;
            case SHOW_AUTHOR:
                privacyLevelGroup.check(R.id.privacy_level_medium);
                break;
            case SHOW_ALL:
                privacyLevelGroup.check(R.id.privacy_level_low);
                break;
        }

        // A listener must be present by the time the user picks an option: either a parent that
        // implements PrivacyOptionsListener or one passed to setListener.
        privacyLevelGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.privacy_level_high) {
                listener.onPrivacyLevelSelected(NotificationSettings.PrivacyLevel.SHOW_NOTHING);
            } else if (checkedId == R.id.privacy_level_medium) {
                listener.onPrivacyLevelSelected(NotificationSettings.PrivacyLevel.SHOW_AUTHOR);
            } else if (checkedId == R.id.privacy_level_low) {
                listener.onPrivacyLevelSelected(NotificationSettings.PrivacyLevel.SHOW_ALL);
            }

            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        expand();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parentFragment = getParentFragment();

        // A parent that implements the interface replaces any listener already set through
        // setListener.
        if (parentFragment instanceof PrivacyOptionsListener) {
            setListener((PrivacyOptionsListener) parentFragment);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference on detach stops the sheet from holding on to the parent once it
        // is detached.
        listener = null;
    }

    /**
     * The parent of the sheet's content view carries the BottomSheetBehavior in its
     * CoordinatorLayout params. Setting STATE_EXPANDED on that behavior opens the sheet fully
     * instead of at its peek height. If there is no view or parent, or the behavior is of another
     * kind, nothing changes.
     */
    private void expand() {
        if (getView() != null && getView().getParent() != null) {
            final View view = (View) getView().getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof BottomSheetBehavior) {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    public void setListener(PrivacyOptionsListener listener) {
        this.listener = listener;
    }

    public interface PrivacyOptionsListener {
        void onPrivacyLevelSelected(NotificationSettings.PrivacyLevel privacyLevel);
    }
}
