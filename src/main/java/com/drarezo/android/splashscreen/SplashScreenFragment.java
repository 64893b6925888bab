/*
 * Inflates the splash layout and keeps its progress bar, so the owning screen can move the bar
 * with setProgress once the view exists.
 */
package com.drarezo.android.splashscreen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.drarezo.android.R;

/**
 * The splash screen shown while DataLoaderFragment waits for a location fix and the first search.
 */
public class SplashScreenFragment extends Fragment {

    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.splash_screen, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        return view;
    }

    /**
     * Call only after onCreateView has run, since the bar is found there.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }
}
