/*
 * Shows a page image under a freehand drawing layer where the user can draw, erase, undo, redo,
 * clear, and change brush type and colour, then saves the drawing for that page. onCreate picks
 * the page number, applies the stored brush settings, loads the page image and restores any
 * strokes serialized earlier for the page. Saving writes the serialized strokes first and then a
 * bitmap of the drawing, and leaves the screen only after both succeed. The click handler, the
 * path listener, the save flow and onBackPressed all share isEdited, and onBackPressed uses it to
 * ask before discarding unsaved changes.
 */
package com.obsania.hifzalquran.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obsania.hifzalquran.AlMuhaffizApplication;
import com.obsania.hifzalquran.R;
import com.obsania.hifzalquran.utlity.AlertUtil;
import com.obsania.hifzalquran.utlity.Constants;
import com.obsania.hifzalquran.utlity.EventType;
import com.obsania.hifzalquran.utlity.FileHelper;
import com.obsania.hifzalquran.utlity.Utilities;
import com.hypertrack.hyperlog.HyperLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.rm.freedrawview.FreeDrawSerializableState;
import com.rm.freedrawview.FreeDrawView;
import com.rm.freedrawview.PathDrawnListener;

import org.greenrobot.eventbus.EventBus;
import org.xdty.preference.colorpicker.ColorPickerDialog;
import org.xdty.preference.colorpicker.ColorPickerSwatch;

public class DrawActivity extends AbstractActivity {

    /**
     * Undo, redo, clear and the start of any new stroke set this, and only a fully successful save
     * clears it. Eraser, brush and colour changes do not set it.
     */
    boolean isEdited = false;
    /**
     * -1 means no page has been chosen yet, and onCreate replaces it from the intent or the
     * player's current page. It names the page image, the page<N>.ser stroke file, and the page
     * passed when the bitmap is saved.
     */
    int editingPageNo = -1;
    @BindView(R.id.drawView)
    FreeDrawView drawView;
    @BindView(R.id.pageImageView)
    ImageView pageImageView;
    @BindView(R.id.goBackImageView)
    ImageView goBackImageView;
    @BindView(R.id.changeBrushColorImageView)
    ImageView changeBrushColorImageView;
    @BindView(R.id.changeBrushImageView)
    ImageView changeBrushImageView;
    @BindView(R.id.undoImageView)
    ImageView undoImageView;
    @BindView(R.id.redoImageView)
    ImageView redoImageView;
    @BindView(R.id.clearImageView)
    ImageView clearImageView;
    @BindView(R.id.saveImageView)
    ImageView saveImageView;
    @BindView(R.id.eraserImageView)
    ImageView eraserImageView;

    /**
     * One handler serves all eight toolbar buttons, dispatched by view id. Undo, redo and clear
     * mark the drawing edited before acting, even when there is nothing to undo or clear, so
     * leaving afterwards still prompts.
     */
    @OnClick({R.id.goBackImageView, R.id.changeBrushColorImageView, R.id.changeBrushImageView,
            R.id.undoImageView, R.id.redoImageView, R.id.clearImageView, R.id.eraserImageView,
            R.id.saveImageView})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.goBackImageView:
                onBackPressed();
                break;
            case R.id.changeBrushColorImageView:
                changeBrushColor();
                break;
            case R.id.changeBrushImageView:
                changeBrush();
                break;
            case R.id.undoImageView:
                isEdited = true;
                undoDrawLast();
                break;
            case R.id.redoImageView:
                isEdited = true;
                redoDrawLast();
                break;
            case R.id.clearImageView:
                isEdited = true;
                clearDrawAll();
                break;
            case R.id.saveImageView:
                saveDrawBitmap();
                break;
            case R.id.eraserImageView:
                toggleEraserMode();
                break;
        }
    }

    /**
     * Flips the view's erase mode first and then reads it back to pick the icon, so the icon
     * follows the view's actual state.
     */
    private void toggleEraserMode() {
        drawView.toggleErase();
        setEraserIcon();
    }

    private void setEraserIcon() {
        if (drawView.isErase()) {
            eraserImageView.setImageDrawable(getResources().getDrawable(R.drawable.eraser_on));
        } else {
            eraserImageView.setImageDrawable(getResources().getDrawable(R.drawable.eraser_off));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_draw);
        // Views must be bound before setBrushType, setBrushColor and setEraserIcon below, because
        // all three touch bound views.
        ButterKnife.bind(this);


        Intent myIntent = getIntent();
        // An extra of -1 is treated like a missing extra and falls back to the player's current
        // image page.
        if (myIntent != null && myIntent.hasExtra("page")) {
            editingPageNo = myIntent.getIntExtra("page", -1);
        }
        if (editingPageNo == -1) {
            editingPageNo = AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo();
        }
        setBrushType();
        setBrushColor();
        setEraserIcon();

        // Keeps the display from turning off while this screen is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        String imagePath = AlMuhaffizApplication.getInstance().getPlayerInfo().getPaths()
                .getFileDirectoryBasePath() + "/pages/" + AlMuhaffizApplication
                .getInstance().getPlayerInfo().getPublication() + "/" + editingPageNo + ".jpg";

        ImageLoader.getInstance().displayImage("file://" + imagePath, pageImageView,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // When the image fails to load, the error is logged, the logs are pushed
                        // and the failure is tracked, and the rest of setup continues.
                        HyperLog.e("Image load failed", failReason.toString() + "");
                        AlMuhaffizApplication.getInstance().pushLogs();
                        AnswersTracker.imageLoadError(failReason, DrawActivity.class.getSimpleName(), imageUri);
                    }
                });
        // Restores strokes saved earlier for this page, if a stroke file exists.
        showDrawingCanvas();
        drawView.setOnPathDrawnListener(new PathDrawnListener() {
            @Override
            public void onNewPathDrawn() {

            }

            @Override
            public void onPathStart() {
                // Marks the page edited as soon as a stroke begins, before it is finished.
                isEdited = true;
            }
        });

    }

    /**
     * The colour comes from the shared drawing info, so the last colour picked is reused when the
     * screen opens again.
     */
    private void setBrushColor() {
        drawView.setPaintColor(AlMuhaffizApplication.getInstance().getDrawingInfo()
                .getCurrentColor());
    }

    /**
     * The existence check uses the full path <base>/raw/page<N>.ser, while FileHelper is given
     * only the name, e.g. page12.ser. When no file exists, the canvas starts empty and no message
     * is shown.
     */
    private void showDrawingCanvas() {
        if (Utilities.fileExists(AlMuhaffizApplication.getInstance().getPlayerInfo().getPaths()
                .getFileDirectoryBasePath() + "/raw/page" + editingPageNo + ".ser")) {
            FileHelper fileHelper = new FileHelper();
            fileHelper.getSavedStoreFromFile(getApplicationContext(), "page" + editingPageNo + ".ser", new FileHelper.StateExtractorInterface() {
                @Override
                public void onStateExtracted(FreeDrawSerializableState state) {
                    drawView.restoreStateFromSerializable(state);
                }

                @Override
                public void onStateExtractionError() {
                    // A restore failure only shows a toast, and the canvas can still be drawn on.
                    Toast.makeText(getApplicationContext(), "Error while retrieving drawing", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Applies the stored marker mode to both the toolbar icon and the paint. It runs at startup
     * and after every brush toggle.
     */
    private void setBrushType() {
        // The pen draws a 2dp line at alpha 120. Any other mode draws a wide 20dp stroke at alpha
        // 65.
        if (AlMuhaffizApplication.getInstance().getDrawingInfo().getCurrentMarkerMode() == Constants.DRAWING_MODE_PEN) {
            changeBrushImageView.setImageResource(R.drawable.ic_border_color_white_24dp);
            drawView.setPaintWidthDp(2);
            drawView.setPaintAlpha(120);
        } else {
            changeBrushImageView.setImageResource(R.drawable.ic_brush_white_24dp);
            drawView.setPaintWidthDp(20);
            drawView.setPaintAlpha(65);
        }
    }

    /**
     * The new mode is stored in the shared drawing info before setBrushType reads it back, so that
     * call must come after the store, and the next opening starts in the same mode.
     */
    private void changeBrush() {
        // Flips between highlighter and pen. Any stored value other than the highlighter becomes
        // the highlighter.
        if (AlMuhaffizApplication.getInstance().getDrawingInfo().getCurrentMarkerMode() == Constants.DRAWING_MODE_HIGHLIGHT) {
            AlMuhaffizApplication.getInstance().getDrawingInfo().setCurrentMarkerMode(Constants.DRAWING_MODE_PEN);

            setBrushType();

        } else {
            AlMuhaffizApplication.getInstance().getDrawingInfo().setCurrentMarkerMode(Constants.DRAWING_MODE_HIGHLIGHT);

            setBrushType();
        }
    }

    /**
     * Opens a picker over the default rainbow palette with the current colour preselected. A pick
     * both stores the colour for the next opening and applies it to the paint at once.
     */
    private void changeBrushColor() {
        ColorPickerDialog colorPickerDialog = ColorPickerDialog.newInstance(R.string.color_picker_default_title,
                getResources().getIntArray(R.array.default_rainbow),
                AlMuhaffizApplication.getInstance().getDrawingInfo().getCurrentColor(),
                5, 2, true);
        colorPickerDialog.setOnColorSelectedListener(new ColorPickerSwatch.OnColorSelectedListener() {

            @Override
            public void onColorSelected(int color) {
                AlMuhaffizApplication.getInstance().getDrawingInfo().setCurrentColor(color);
                drawView.setPaintColor(color);
            }

        });
        colorPickerDialog.show(getFragmentManager(), "color_dialog_test");
    }

    private void clearDrawAll() {
        drawView.clearDraw();
    }

    /**
     * Saves in two steps: the serialized stroke state goes to page<N>.ser first, and only when
     * that succeeds is a bitmap of the drawing captured and written for the page. The canvas is
     * wiped and the screen left only when the bitmap write returns true.
     */
    private void saveDrawBitmap() {
        FreeDrawSerializableState drawViewSerializableState = drawView.getCurrentViewStateAsSerializable();
        FileHelper fileHelper = new FileHelper();

        fileHelper.saveStateIntoFile(getApplicationContext(), "page" + editingPageNo + ".ser", drawViewSerializableState, new FileHelper.StateSaveInterface() {
            @Override
            public void onStateSaved() {
                // This toast appears once the stroke file is written, before the bitmap is
                // captured or saved.
                Toast.makeText(getApplicationContext(), "Drawing Saved", Toast.LENGTH_SHORT).show();
                drawView.getDrawScreenshot(new FreeDrawView.DrawCreatorListener() {
                    @Override
                    public void onDrawCreated(Bitmap draw) {
                        // If this returns false, the user stays here with the stroke file already
                        // written and isEdited unchanged.
                        if (FileHelper.saveToInternalStorage(getApplicationContext(), draw, editingPageNo)) {
                            AnswersTracker.addDrawingSaved(isEdited, editingPageNo);
                            drawView.clearDrawAndHistory();
                            // isEdited is reset before onBackPressed so that it skips the discard
                            // dialog and finishes straight away.
                            isEdited = false;
                            onBackPressed();
                        }
                    }

                    @Override
                    public void onDrawCreationError() {

                    }
                });
            }

            @Override
            public void onStateSaveError() {
                // A failed stroke save leaves the drawing and isEdited untouched, so the user can
                // try again.
                Toast.makeText(getApplicationContext(), "Error! Contact developer!", Toast.LENGTH_LONG).show();
            }
        });


    }


    private void undoDrawLast() {
        drawView.undoLast();
    }

    private void redoDrawLast() {
        drawView.redoLast();
    }

    /**
     * With unsaved edits this asks for confirmation: Yes finishes through initiateCallback, and No
     * only closes the dialog so drawing can go on.
     */
    @Override
    public void onBackPressed() {
        if (isEdited) {
            AlertUtil.getAlertDialog(DrawActivity.this, null,
                    "Your changes will be discarded. Are you sure you want to continue?", getString(R.string.action_ok))
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            initiateCallback();
                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        } else {
            initiateCallback();
        }

    }

    /**
     * Posts SHOW_DRAW_EVENT on the default bus before finishing so subscribers can react, then
     * returns RESULT_OK on both paths.
     */
    private void initiateCallback() {
        EventBus.getDefault().post(new MessageEvent(EventType.SHOW_DRAW_EVENT));

        // getCallingActivity is null when this screen was not started for a result, and then a
        // PlayerActivity intent is sent as the result data instead.
        if (getCallingActivity() != null) {
            setResult(Activity.RESULT_OK, new Intent().setComponent(getCallingActivity()));
            finish();
        } else {
            AnswersTracker.addCallingActivityNull();
            setResult(Activity.RESULT_OK, new Intent(this, PlayerActivity.class));
            finish();
        }

    }

}
