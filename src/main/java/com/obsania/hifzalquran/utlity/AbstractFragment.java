/*
 * Base fragment that keeps the hosting activity from creation and offers a helper that inflates a
 * layout by resource id. The alive flag is only read and written through its accessors, and this
 * class never changes it.
 */
package com.obsania.hifzalquran.utlity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AbstractFragment extends Fragment {
  private static final String TAG = "AbstractFragment";

  protected boolean isFragmentAlive;
  protected Activity activity;

  public boolean isFragmentAlive() {
    return isFragmentAlive;
  }

  public void setFragmentAlive(boolean fragmentAlive) {
    isFragmentAlive = fragmentAlive;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Captured once, so activity stays the host that was attached when the fragment was created.
    this.activity = getActivity();
  }

  /**
   * Inflates the given layout into the container without attaching it.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutId) {
    super.onCreateView(inflater, container, savedInstanceState);
    // Passing false lets the container supply layout parameters while leaving attachment to the
    // fragment manager.
    return inflater.inflate(layoutId, container, false);
  }

}
