/*
 * Connects DrawActivity's view fields to views found by id under a root view and sends clicks on
 * its eight toolbar buttons to target.onClick. The constructor must run after the activity's
 * layout is set, because every lookup is required and throws when a view is missing or has the
 * wrong type. Each clickable view is also kept in a field here so unbind can detach its listener
 * and drop the reference. unbind may run only once per binding.
 */
package com.obsania.hifzalquran.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obsania.hifzalquran.R;
import com.rm.freedrawview.FreeDrawView;

public class DrawActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and checked there, so a second unbind call is detected.
     */
    private DrawActivity target;

    /**
     * These fields exist only so unbind can remove the click listeners. drawView and pageImageView
     * take no clicks and are not stored.
     */
    private View goBackView;
    private View changeBrushColorView;
    private View changeBrushView;
    private View undoView;
    private View redoView;
    private View clearView;
    private View saveView;
    private View eraserView;

    /**
     * Uses the window's decor view as the lookup root, which contains the content set by
     * setContentView.
     */
    @UiThread
    public DrawActivity_ViewBinding(DrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DrawActivity_ViewBinding(final DrawActivity target, View source) {
        this.target = target;

        // Throws with a message naming the field if the id is not found or the view is not a
        // FreeDrawView.
        target.drawView = Utils.findRequiredViewAsType(source, R.id.drawView, "field 'drawView'", FreeDrawView.class);
        target.pageImageView = Utils.findRequiredViewAsType(source, R.id.pageImageView, "field 'pageImageView'", ImageView.class);
        View view;
        // The description names both the field and the onClick method, for the error raised when
        // the view is absent.
        view = Utils.findRequiredView(source, R.id.goBackImageView, "field 'goBackImageView' and method 'onClick'");
        target.goBackImageView = Utils.castView(view, R.id.goBackImageView, "field 'goBackImageView'", ImageView.class);
        goBackView = view;
        // The debouncing listener ignores further clicks on any debounced view until the main
        // thread re-enables them, so a quick double tap on save runs one save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The same find, cast, store and listen steps repeat for each remaining button.
        view = Utils.findRequiredView(source, R.id.changeBrushColorImageView, "field 'changeBrushColorImageView' and method 'onClick'");
        target.changeBrushColorImageView = Utils.castView(view, R.id.changeBrushColorImageView, "field 'changeBrushColorImageView'", ImageView.class);
        changeBrushColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.changeBrushImageView, "field 'changeBrushImageView' and method 'onClick'");
        target.changeBrushImageView = Utils.castView(view, R.id.changeBrushImageView, "field 'changeBrushImageView'", ImageView.class);
        changeBrushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.undoImageView, "field 'undoImageView' and method 'onClick'");
        target.undoImageView = Utils.castView(view, R.id.undoImageView, "field 'undoImageView'", ImageView.class);
        undoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.redoImageView, "field 'redoImageView' and method 'onClick'");
        target.redoImageView = Utils.castView(view, R.id.redoImageView, "field 'redoImageView'", ImageView.class);
        redoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.clearImageView, "field 'clearImageView' and method 'onClick'");
        target.clearImageView = Utils.castView(view, R.id.clearImageView, "field 'clearImageView'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.saveImageView, "field 'saveImageView' and method 'onClick'");
        target.saveImageView = Utils.castView(view, R.id.saveImageView, "field 'saveImageView'", ImageView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.eraserImageView, "field 'eraserImageView' and method 'onClick'");
        target.eraserImageView = Utils.castView(view, R.id.eraserImageView, "field 'eraserImageView'", ImageView.class);
        eraserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared first so that a repeated call reaches the exception. The bound fields
        // on the activity are then nulled, and the listeners, whose anonymous classes hold the
        // activity, are removed.
        DrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawView = null;
        target.pageImageView = null;
        target.goBackImageView = null;
        target.changeBrushColorImageView = null;
        target.changeBrushImageView = null;
        target.undoImageView = null;
        target.redoImageView = null;
        target.clearImageView = null;
        target.saveImageView = null;
        target.eraserImageView = null;

        // Removing each listener stops later clicks from reaching onClick on an activity whose
        // fields are now null.
        goBackView.setOnClickListener(null);
        goBackView = null;

        changeBrushColorView.setOnClickListener(null);
        changeBrushColorView = null;

        changeBrushView.setOnClickListener(null);
        changeBrushView = null;

        undoView.setOnClickListener(null);
        undoView = null;

        redoView.setOnClickListener(null);
        redoView = null;

        clearView.setOnClickListener(null);
        clearView = null;

        saveView.setOnClickListener(null);
        saveView = null;

        eraserView.setOnClickListener(null);
        eraserView = null;
    }
}
