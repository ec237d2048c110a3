/*
 * Turns raw touches on a RecyclerView into single, double and long item clicks. Each intercepted
 * event first records the child under the finger and its adapter position, then feeds a
 * GestureDetector whose callbacks report that recorded child to the listener. It never consumes
 * touches, so scrolling and child views keep working.
 */
package com.obsania.hifzalquran.utlity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerViewItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {

  /**
   * May be null; every gesture callback checks it before calling.
   */
  private OnItemClickEventListener mOnItemClickListener;
  private View mChildView;
  private int mChildViewAdapterPosition;
  private GestureDetector mGestureDetector;

  public RecyclerViewItemTouchListener(Context context, OnItemClickEventListener onItemClickListener) {
    mGestureDetector = new GestureDetector(context, new GestureDelegator());
    mOnItemClickListener = onItemClickListener;
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
    // A touch over empty space sets this to null and skips the detector, so no click is reported
    // for it.
    mChildView = view.findChildViewUnder(e.getX(), e.getY());
    if (mChildView != null) {
      mChildViewAdapterPosition = view.getChildAdapterPosition(mChildView);
      mGestureDetector.onTouchEvent(e);
    }
    return false;
  }

  public interface OnItemClickEventListener {
    void onItemClick(View itemView, int adapterPosition);

    void onItemDoubleClick(View itemView, int adapterPosition);

    void onItemLongClick(View itemView, int adapterPosition);
  }

  private class GestureDelegator extends GestureDetector.SimpleOnGestureListener {

    @Override
    public void onLongPress(MotionEvent e) {

      if ((mOnItemClickListener != null) && (mChildView != null)) {
        mOnItemClickListener.onItemLongClick(mChildView, mChildViewAdapterPosition);
      }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {

      if ((mOnItemClickListener != null) && (mChildView != null)) {
        mOnItemClickListener.onItemDoubleClick(mChildView, mChildViewAdapterPosition);
        return true;
      }

      return false;
    }

    /**
     * This fires only after the double-tap timeout passes without a second tap. A single click is
     * therefore reported later than the touch and never alongside a double click.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

      if ((mOnItemClickListener != null) && (mChildView != null)) {
        mOnItemClickListener.onItemClick(mChildView, mChildViewAdapterPosition);
        return true;
      }

      return false;
    }
  }

}
