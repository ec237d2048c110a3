/*
 * Connects the views of the page layout to the page fragment's fields and forwards touch, click
 * and long-click events to its handler methods. The constructor does all the wiring when the
 * fragment binds its root view; unbind reverses it. The three view fields are kept only so unbind
 * can detach their listeners.
 */
package com.obsania.hifzalquran.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsania.hifzalquran.R;

public class PageFragment_ViewBinding implements Unbinder {
  private PageFragment target;

  private View view2131296469;

  private View view2131296361;

  private View view2131296406;

  /**
   * Each lookup here is required, so a layout missing any of these ids fails during binding rather
   * than later with a null field.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public PageFragment_ViewBinding(final PageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pageImageView, "field 'pageTouchImageView' and method 'onTouchImageView'");
    target.pageTouchImageView = Utils.castView(view, R.id.pageImageView, "field 'pageTouchImageView'", ImageView.class);
    view2131296469 = view;
    // The touch listener returns the fragment's result, which is false, so the touch also reaches
    // the gesture layout's click handling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouchImageView(event);
      }
    });
    target.highlightImageView = Utils.findRequiredViewAsType(source, R.id.highlightImageView, "field 'highlightImageView'", ImageView.class);
    target.drawImageView = Utils.findRequiredViewAsType(source, R.id.drawImageView, "field 'drawImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.downloadPageRelativeLayout, "field 'downloadPageRelativeLayout' and method 'onDownloadPageRelativeLayoutClick'");
    target.downloadPageRelativeLayout = Utils.castView(view, R.id.downloadPageRelativeLayout, "field 'downloadPageRelativeLayout'", RelativeLayout.class);
    view2131296361 = view;
    // A debouncing click listener ignores a repeated click that arrives before the previous one
    // has been handled, so one tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDownloadPageRelativeLayoutClick();
      }
    });
    target.downloadDetailTextView = Utils.findRequiredViewAsType(source, R.id.downloadDetailTextView, "field 'downloadDetailTextView'", TextView.class);
    target.downloadTitleTextView = Utils.findRequiredViewAsType(source, R.id.downloadTitleTextView, "field 'downloadTitleTextView'", TextView.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", Button.class);
    target.downloadSpinner = Utils.findRequiredViewAsType(source, R.id.downloadSpinner, "field 'downloadSpinner'", Spinner.class);
    target.downloadPageViewSwitcher = Utils.findRequiredViewAsType(source, R.id.downloadPageViewSwitcher, "field 'downloadPageViewSwitcher'", ViewSwitcher.class);
    // The gesture layout has no field in the fragment; only its click and long-click listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.gestureFrameLayout, "method 'onPageClick' and method 'onLongPageClick'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPageClick();
      }
    });
    // The long-click result decides whether the long press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        return target.onLongPageClick();
      }
    });
  }

  /**
   * Clears the fragment's view fields and removes every listener that the constructor attached, so
   * the views no longer call into the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    PageFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTouchImageView = null;
    target.highlightImageView = null;
    target.drawImageView = null;
    target.downloadPageRelativeLayout = null;
    target.downloadDetailTextView = null;
    target.downloadTitleTextView = null;
    target.downloadButton = null;
    target.downloadSpinner = null;
    target.downloadPageViewSwitcher = null;

    view2131296469.setOnTouchListener(null);
    view2131296469 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296406.setOnClickListener(null);
    view2131296406.setOnLongClickListener(null);
    view2131296406 = null;
  }
}
