/*
 * Shows one page image with an overlay bitmap that covers each ayah on the page with a filled
 * rectangle, and lets a tap uncover or re-cover the ayah under it. initializeView loads the page
 * image, the page's ayah list and each ayah's line rectangles, then syncHighlight paints the cover
 * bitmap. Taps go through onLongPageClick, which maps the touch back to database coordinates,
 * toggles that ayah's index in revealedIndexes and repaints. The page buttons change position only
 * when the target page file exists and then rerun initializeView, which clears the revealed set.
 * The painted bitmap is also stored on the application's shared highlight object.
 */
package com.obsania.hifzalquran.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.obsania.hifzalquran.AlMuhaffizApplication;
import com.obsania.hifzalquran.R;
import com.obsania.hifzalquran.models.AyahInfo;
import com.obsania.hifzalquran.models.Highlight;
import com.obsania.hifzalquran.models.LineBlob;
import com.obsania.hifzalquran.models.TrackInfo;
import com.obsania.hifzalquran.utlity.AlertUtil;
import com.obsania.hifzalquran.utlity.Constants;
import com.obsania.hifzalquran.utlity.Utilities;

import java.util.ArrayList;

@SuppressWarnings("FieldCanBeLocal")
public class IkhtebaarActivity extends AbstractActivity {

    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;
    @BindView(R.id.pageImageView)
    ImageView pageImageView;
    @BindView(R.id.ikhtebaarImageView)
    ImageView ikhtebaarImageView;

    /**
     * Page number shown; it also selects the page image file and the database rows that are
     * loaded.
     */
    private int position;
    /**
     * Ayahs on the current page in database order; an index into this list is the ayah index used
     * by pageBlob, showIndex and revealedIndexes.
     */
    ArrayList<TrackInfo> ayatNumbers;
    /**
     * One list of line rectangles per entry of ayatNumbers, in the same order, in the coordinate
     * space that the Utilities converters turn into page pixels.
     */
    ArrayList<ArrayList<LineBlob>> pageBlob;
    /**
     * Last touch point, first in view coordinates and then overwritten in place with image
     * coordinates by onLongPageClick.
     */
    private float[] touchPoints;
    private Bitmap bitmap;
    private MyDatabase db;
    /**
     * Fill colors that alternate between consecutive ayahs.
     */
    ArrayList<Integer> colors;
    /**
     * Advanced before each ayah is painted and reset to 0 after each pass, so every redraw colors
     * the ayahs the same way.
     */
    int colorIndex = 0;
    /**
     * Index into ayatNumbers of the ayah last tapped, or -1 before any tap has matched on this
     * page.
     */
    int showIndex = -1;
    int lastShowIndex = -1;
    /**
     * Ayah indexes whose cover is not drawn; each tap adds or removes the tapped index.
     */
    ArrayList<Integer> revealedIndexes;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen and keep-screen-on both apply for the whole life of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ikhtebaar);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Falls back to page 3 when the caller passes no position extra.
        position = getIntent().getIntExtra("position", 3);
        initializeView();
    }

    @OnClick(R.id.back_icon)
    void onBackIconClick() {
        onBackPressed();
    }

    /**
     * Reloads everything for the current position; it runs on create and after each page change,
     * so it resets the per-page state before painting.
     */
    private void initializeView() {

        // The path is the base directory, /pages/, the publication value, then the page number
        // with .jpg, so page 5 ends in /5.jpg.
        Bitmap bitmap = BitmapFactory.decodeFile(AlMuhaffizApplication
                .getInstance()
                .getPlayerInfo()
                .getPaths()
                .getFileDirectoryBasePath()
                + "/pages/"
                + AlMuhaffizApplication
                .getInstance()
                .getPlayerInfo()
                .getPublication()
                + "/"
                + position
                + ".jpg");
        // decodeFile returns null when the file is missing or cannot be decoded; the view then
        // keeps whatever image it showed before.
        if (bitmap != null) {
            pageImageView.setImageBitmap(bitmap);
        }
        db = AlMuhaffizApplication.getInstance().getMyDatabase();
        ayatNumbers = db.getAyatNumbersForPage(position);
        // Fresh lists, so covers from the previous page are not carried over and every ayah starts
        // covered.
        pageBlob = new ArrayList<>();
        colors = new ArrayList<>();
        revealedIndexes = new ArrayList<>();
        showIndex = -1;

        // With these two colors and the increment-then-modulo in syncHighlight, the first ayah
        // gets index 1, the second index 0, the third index 1 again.
        colors.add(Color.rgb(174,213,129));
        colors.add(Color.rgb(144,164,174));
        // Line rectangles are added in the same order as ayatNumbers, which keeps the two lists'
        // indexes aligned.
        for (TrackInfo ai: ayatNumbers) {
            ArrayList<LineBlob> ayatBlob = db.getAyahBlobForAyatInSurah(ai.getAyah_number(), ai.getSura_number());
            pageBlob.add(ayatBlob);
        }

        syncHighlight();

    }

    /**
     * Paints a new cover bitmap from pageBlob and revealedIndexes and shows it over the page; it
     * must run again after any change to either list.
     */
    public void syncHighlight() {
        // Sized to the publication's page with borders so the overlay lines up with the page image
        // underneath.
        Bitmap tempBitmap = Bitmap.createBitmap(Utilities.getCurrentPublicationWidthWithBorders(), Utilities.getCurrentPublicationHeightWithBorders(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(tempBitmap);

        // i counts ayahs and is the value checked against revealedIndexes; lineIndex counts lines
        // within one ayah.
        int i = 0;
        for (ArrayList<LineBlob> ab: pageBlob) {
            // With two colors, 0 becomes 1 for the first ayah, then 0, then 1, so neighbouring
            // ayahs differ.
            colorIndex = (++colorIndex) % colors.size();
            int lineIndex = 0;
            for (LineBlob b: ab) {
                // While showIndex is -1, the last line of each ayah has its left edge moved right
                // by 85; the change is written into the blob itself, so it stays in later redraws
                // of this page.
                if (showIndex == -1 && lineIndex == ab.size()-1) {
                    b.getRect().left = b.getRect().left + 85;
                }
                PointF topLeft = new PointF(b.getRect().left, b.getRect().top);
                PointF bottomRight = new PointF(b.getRect().right, b.getRect().bottom);
                PointF topLeftOnPage = null;
                PointF bottomRightOnPage = null;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                // Corners are converted with the converter for the current publication; the color
                // choice is the same in both branches.
                if (AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication() == Constants.PUBLICATION.PUBLICATION_AL_MUSHRAF) {
                    topLeftOnPage = Utilities.getMushafFromAQForTouchLocation(topLeft, position, Utilities.isEvenImagePage(position));
                    bottomRightOnPage = Utilities.getMushafFromAQForTouchLocation(bottomRight, position, Utilities.isEvenImagePage(position));
                    paint.setColor(colors.get(colorIndex));
                } else {
                    topLeftOnPage = Utilities.getKhazainFromAQForTouchLocation(topLeft, position, Utilities.isEvenImagePage(position));
                    bottomRightOnPage = Utilities.getKhazainFromAQForTouchLocation(bottomRight, position, Utilities.isEvenImagePage(position));
                    paint.setColor(colors.get(colorIndex));
                }

                Rect highlightRect = null;
                // A revealed ayah gets no rectangle, so the page shows through at that spot.
                if (!revealedIndexes.contains(i)) {
                    highlightRect = new Rect((int) topLeftOnPage.x, (int) topLeftOnPage.y, (int) bottomRightOnPage.x, (int) bottomRightOnPage.y);
                    tempCanvas.drawRect(highlightRect, paint);
                }
                lineIndex++;
            }
            i++;
        }
        // Reset so the next pass starts the color alternation from the same point.
        colorIndex = 0;
        // The bitmap is also put on the shared highlight object, which is written back to the
        // player info.
        Highlight highlight = AlMuhaffizApplication.getInstance().getPlayerInfo().getHighlight();
        highlight.setBitmap(tempBitmap);
        AlMuhaffizApplication.getInstance().getPlayerInfo().setHighlight(highlight);
        ikhtebaarImageView.setImageBitmap(tempBitmap);
    }

    @OnClick(R.id.infoPage)
    void onInfoPageClick() {
        AlertUtil.getAlertDialog(this,null,
                "This feature adds a mask on top of all ayats on a page to avoid glancing on ayats unintentionally. This feature may be used while trying to recall a particular ayat.",
                getString(R.string.action_ok))
                .setPositiveButton(
                        R.string.action_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }).show();
    }

    /**
     * Moves to position - 1, and only when that page's image file exists; otherwise it shows a
     * toast and stays on the page.
     */
    @OnClick(R.id.nextPage)
    void onNextPageClick() {
        if (Utilities.fileExists(AlMuhaffizApplication
                .getInstance()
                .getPlayerInfo()
                .getPaths()
                .getFileDirectoryBasePath()+ "/pages/"
                + AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication()
                + "/" + (position - 1) + ".jpg", Constants.FILE_TYPE_PAGE, AlMuhaffizApplication
                .getInstance()
                .getPlayerInfo()
                .getPublication(), position - 1)) {
            position = position - 1;
            initializeView();
        } else {
            Toast.makeText(getApplicationContext(), "Please download the pages to use ayat mask mode", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Moves to position + 1 under the same file check as onNextPageClick.
     */
    @OnClick(R.id.previousPage)
    void onPreviousPageClick() {
        if (Utilities.fileExists(AlMuhaffizApplication
                .getInstance()
                .getPlayerInfo()
                .getPaths()
                .getFileDirectoryBasePath()+ "/pages/"
                + AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication()
                + "/" + (position + 1) + ".jpg", Constants.FILE_TYPE_PAGE, AlMuhaffizApplication
                .getInstance()
                .getPlayerInfo()
                .getPublication(), position + 1)) {
            position = position + 1;
            initializeView();
        } else {
            Toast.makeText(getApplicationContext(), "Please download the pages to use ayat mask mode", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens DrawActivity for the current page with request code 1, only when that page's file
     * exists.
     */
    @OnClick(R.id.brush_icon)
    void onBrushClick() {
        if (Utilities.fileExists(AlMuhaffizApplication
                .getInstance()
                .getPlayerInfo()
                .getPaths()
                .getFileDirectoryBasePath()+ "/pages/"
                + AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication()
                + "/" + position + ".jpg", Constants.FILE_TYPE_PAGE, AlMuhaffizApplication
                .getInstance()
                .getPlayerInfo()
                .getPublication(), position)) {
            Intent intent = new Intent(this, DrawActivity.class);
            intent.putExtra("page", position);
            startActivityForResult(intent, 1);
        } else {
            Toast.makeText(getApplicationContext(), "Please download the page before you can draw", Toast.LENGTH_LONG).show();
        }
    }

    @OnTouch(R.id.pageImageView)
    boolean onTouchImageView(MotionEvent event) {
        // Masking drops the pointer index bits; only ACTION_DOWN triggers a toggle, so one tap
        // toggles once.
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchPoints = new float[]{event.getX(), event.getY()};
                onLongPageClick();
                break;
        }
        // Returning false does not consume the event, so the view's own touch handling still runs.
        return false;
    }

    /**
     * Toggles the cover of the ayah under touchPoints and repaints; touchPoints must be set before
     * the call. It always returns false.
     */
    boolean onLongPageClick() {
        Matrix inverse = new Matrix();
        // The inverted image matrix turns view coordinates into bitmap pixel coordinates, undoing
        // the ImageView's scaling and offset.
        pageImageView.getImageMatrix().invert(inverse);
        inverse.mapPoints(touchPoints);
        PointF aqPoint = new PointF();
        aqPoint.set(touchPoints[0], touchPoints[1]);
        // Page pixels are converted back into the database's coordinate space for the current
        // publication; for any other publication the pixel point is used unchanged.
        if (AlMuhaffizApplication
                .getInstance()
                .getPlayerInfo()
                .getPublication() == Constants.PUBLICATION.PUBLICATION_AL_MUSHRAF) {
            aqPoint = Utilities.getAQFromMushafForTouchLocation(aqPoint, position, Utilities.isEvenImagePage(position));
        } else if (AlMuhaffizApplication
                .getInstance()
                .getPlayerInfo()
                .getPublication() == Constants.PUBLICATION.PUBLICATION_KHAZAIN) {
            aqPoint = Utilities.getAQFromKhazainForTouchLocation(aqPoint, position, Utilities.isEvenImagePage(position));
        }
        AyahInfo ayatInfo = db.getAyahNumberForPageAndCoordinates(aqPoint, position);
        // Ayah number 0 means no ayah was found at that point, and the tap is ignored.
        if (ayatInfo.getAyah_number() != 0) {
            TrackInfo ti = db.getCurrentTrackOnPage(ayatInfo.getAyah_number(), ayatInfo.getSura_number());
            int i = 0;
            // Finds the tapped ayah's index in ayatNumbers by track id; if nothing matches,
            // showIndex keeps its previous value.
            for (TrackInfo t: ayatNumbers) {
                if (t.getTrack_id() == ti.getTrack_id()) {
                    // lastShowIndex takes the previous showIndex, but goes back to -1 when it
                    // already equals showIndex.
                    if (lastShowIndex!=-1 && lastShowIndex == showIndex) {
                        lastShowIndex = -1;
                    } else {
                        lastShowIndex = showIndex;
                    }
                    showIndex = i;
                }
                i++;
            }
            // Toggle; the Integer cast makes remove drop that value rather than the element at
            // that position.
            if (!revealedIndexes.contains(showIndex)) {
                revealedIndexes.add(showIndex);
            } else {
                revealedIndexes.remove((Integer) showIndex);
            }
            // Repaint so the overlay matches the updated revealedIndexes.
            syncHighlight();
            // "Hidden" is reported when the tap covered the ayah again, "revealed" when it
            // uncovered it.
            if (!revealedIndexes.contains(showIndex)) {
                AnswersTracker.ayatMaskHidden(ayatInfo.getAyah_number(), ayatInfo.getSura_number(), ayatInfo.getPage_number());
            } else {
                AnswersTracker.ayatMaskRevealed(ayatInfo.getAyah_number(), ayatInfo.getSura_number(), ayatInfo.getPage_number());
            }
        }
        return false;
    }
}
