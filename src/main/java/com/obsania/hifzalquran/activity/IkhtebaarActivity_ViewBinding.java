/*
 * Connects views in the activity's layout to IkhtebaarActivity: three view fields are looked up by
 * id, and six listeners forward touches and clicks to the activity's handler methods. The
 * constructor must run after the content view is set, because every lookup is required. The views
 * that carry listeners are kept here so that unbind can detach them and clear the activity's
 * fields, once.
 */
package com.obsania.hifzalquran.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsania.hifzalquran.R;

public class IkhtebaarActivity_ViewBinding implements Unbinder {
  private IkhtebaarActivity target;

  private View pageImageViewTouchView;

  private View backIconView;

  private View infoPageView;

  private View nextPageView;

  private View previousPageView;

  private View brushIconView;

  /**
   * Searches from the window's decor view, so it finds the views of an activity whose content view
   * is already set.
   */
  @UiThread
  public IkhtebaarActivity_ViewBinding(IkhtebaarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with the given description when the id is absent under source.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public IkhtebaarActivity_ViewBinding(final IkhtebaarActivity target, View source) {
    this.target = target;

    View view;
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pageImageView, "field 'pageImageView' and method 'onTouchImageView'");
    target.pageImageView = Utils.castView(view, R.id.pageImageView, "field 'pageImageView'", ImageView.class);
    pageImageViewTouchView = view;
    // The touch result is passed back unchanged, so the activity's false return leaves the event
    // unconsumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchImageView(p1);
      }
    });
    target.ikhtebaarImageView = Utils.findRequiredViewAsType(source, R.id.ikhtebaarImageView, "field 'ikhtebaarImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onBackIconClick'");
    backIconView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.infoPage, "method 'onInfoPageClick'");
    infoPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoPageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextPage, "method 'onNextPageClick'");
    nextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.previousPage, "method 'onPreviousPageClick'");
    previousPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousPageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.brush_icon, "method 'onBrushClick'");
    brushIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrushClick();
      }
    });
  }

  /**
   * Can be called only once; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    IkhtebaarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.pageImageView = null;
    target.ikhtebaarImageView = null;

    // Listeners are detached because the anonymous listeners hold the activity through the
    // captured target.
    pageImageViewTouchView.setOnTouchListener(null);
    pageImageViewTouchView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    infoPageView.setOnClickListener(null);
    infoPageView = null;
    nextPageView.setOnClickListener(null);
    nextPageView = null;
    previousPageView.setOnClickListener(null);
    previousPageView = null;
    brushIconView.setOnClickListener(null);
    brushIconView = null;
  }
}
