/*
 * Shows the support screen by setting its layout on top of whatever AbstractActivity's onCreate
 * prepares.
 */
package com.obsania.hifzalquran.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obsania.hifzalquran.R;

public class Support extends AbstractActivity{
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support);
    }
}
