/*
 * Displays a single layout chosen by the caller. newInstance stores the layout resource id in the
 * arguments bundle, onCreate reads it back, and onCreateView inflates it. Keeping the id in the
 * arguments lets it survive when the system recreates the fragment through the empty constructor.
 */
package com.obsania.hifzalquran.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DownloadIntroFragment extends Fragment {
    private static final String ARG_LAYOUT_RES_ID = "layoutResId";
    private int layoutResId;

    /**
     * The framework needs this public no-argument constructor to recreate the fragment; the layout
     * then comes from the saved arguments.
     */
    public DownloadIntroFragment() {

    }

    public static DownloadIntroFragment newInstance(int layoutResId) {
        DownloadIntroFragment tutorialFragment = new DownloadIntroFragment();
        Bundle fragmentArguments = new Bundle();
        fragmentArguments.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        tutorialFragment.setArguments(fragmentArguments);
        return tutorialFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the argument, layoutResId keeps its default 0, so instances are meant to come
        // from newInstance.
        if (getArguments() != null && getArguments().containsKey(ARG_LAYOUT_RES_ID)) {
            layoutResId = getArguments().getInt(ARG_LAYOUT_RES_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutResId, container, false);
    }
}
