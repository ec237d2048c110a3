/*
 * Shows one numbered mushaf page as an image stacked with optional drawing and ayah-highlight
 * layers, or a download panel when the page file is not on disk. onCreateView binds the views and
 * calls initializeViews, which picks the page image or the download panel and then refreshes the
 * drawing and highlight layers. EventBus messages, received only between onStart and onStop,
 * redraw those layers or reload the page later. A long press maps the last touch-down point into
 * database coordinates, looks up the ayah there, and makes it the player's current track. Page,
 * publication, qari and track all come from the application-wide player info that other screens
 * also change.
 */
package com.obsania.hifzalquran.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTouch;

import com.obsania.hifzalquran.AlMuhaffizApplication;
import com.obsania.hifzalquran.R;
import com.obsania.hifzalquran.models.AyahInfo;
import com.obsania.hifzalquran.models.Highlight;
import com.obsania.hifzalquran.models.LineBlob;
import com.obsania.hifzalquran.utlity.AbstractFragment;
import com.obsania.hifzalquran.utlity.Constants;
import com.obsania.hifzalquran.utlity.FileHelper;
import com.obsania.hifzalquran.utlity.Utilities;
import com.hypertrack.hyperlog.HyperLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Page zero gets a bundled image and no download, drawing or highlight handling; every other
 * position is a mushaf page number.
 */
public class PageFragment extends AbstractFragment {

    @BindView(R.id.pageImageView)
    ImageView pageTouchImageView;
    @BindView(R.id.highlightImageView)
    ImageView highlightImageView;
    @BindView(R.id.drawImageView)
    ImageView drawImageView;
    @BindView(R.id.downloadPageRelativeLayout)
    RelativeLayout downloadPageRelativeLayout;
    @BindView(R.id.downloadDetailTextView)
    TextView downloadDetailTextView;
    @BindView(R.id.downloadTitleTextView)
    TextView downloadTitleTextView;
    @BindView(R.id.downloadButton)
    Button downloadButton;
    @BindView(R.id.downloadSpinner)
    Spinner downloadSpinner;
    @BindView(R.id.downloadPageViewSwitcher)
    ViewSwitcher downloadPageViewSwitcher;
    /**
     * Page number read from the arguments in onCreate; it is used both to build file paths and to
     * compare with the player's audio page.
     */
    private int position;
    /**
     * Set on each touch-down and turned into image coordinates by the next long press, so a long
     * press always uses the point where that gesture started.
     */
    private float[] touchPoints = new float[]{0, 0};

    /**
     * Set in onAttach to the host activity and cleared in onDetach, so it is null while the
     * fragment is detached.
     */
    private OnFragmentInteractionListener mListener;
    MyDatabase db;

    public PageFragment() {
        // Required empty public constructor
    }

    /**
     * The position goes into the arguments bundle so it is restored when the system recreates the
     * fragment.
     */
    public static PageFragment newInstance(int position) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.gestureFrameLayout)
    void onPageClick() {
        if (mListener != null) {
            mListener.onClick();
        }
    }

    @OnClick(R.id.downloadPageRelativeLayout)
    void onDownloadPageRelativeLayoutClick() {
        mListener.onClick();
    }

    /**
     * Returning false leaves the event unconsumed, so the gesture layout still receives the click
     * and long click that this touch starts.
     */
    @OnTouch(R.id.pageImageView)
    boolean onTouchImageView(MotionEvent event) {
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            touchPoints = new float[]{event.getX(), event.getY()};
        }
        return false;
    }


    /**
     * Long-press handler: finds the ayah under the finger and starts playback there. Ayah lookup
     * is supported for one qari only; any other qari gets a notice and the press is consumed.
     */
    @OnLongClick(R.id.gestureFrameLayout)
    boolean onLongPageClick() {
        if (AlMuhaffizApplication.getInstance().getPlayerInfo().getQari() != Constants.QARI.QARI_SHZ_HUSAIN_BS) {
            Toast.makeText(getActivity(), "Ayat touch for qari "
                            + Utilities.getQariName(AlMuhaffizApplication.getInstance().getPlayerInfo().getQari())
                            + " is coming soon!",
                    Toast.LENGTH_LONG).show();
            return true;
        }
        // The inverted image matrix turns view pixels into pixels of the displayed bitmap, undoing
        // the fit-center scaling and offset.
        Matrix inverse = new Matrix();
        pageTouchImageView.getImageMatrix().invert(inverse);
        inverse.mapPoints(touchPoints);
        PointF touchLocation = new PointF();
        touchLocation.set(touchPoints[0], touchPoints[1]);

        // Each publication has its own page layout, so the bitmap point is converted into the
        // coordinate space the ayah table uses; even and odd image pages are converted
        // differently.
        if (AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication() == Constants.PUBLICATION.PUBLICATION_AL_MUSHRAF) {
            touchLocation = Utilities.getAQFromMushafForTouchLocation(touchLocation,
                    AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo(),
                    Utilities.isEvenImagePage());
        } else if (AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication() == Constants.PUBLICATION.PUBLICATION_KHAZAIN) {
            touchLocation = Utilities.getAQFromKhazainForTouchLocation(touchLocation,
                    AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo(),
                    Utilities.isEvenImagePage());
        }

        // Looks up the ayah whose stored region contains the converted point on the current image
        // page.
        AyahInfo ayahInfo = db.getAyahNumberForPageAndCoordinates(
                touchLocation, AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo());

        // An ayah number of 0 means no ayah region matched the point.
        if (ayahInfo.getAyah_number() == 0) {
            Toast.makeText(getActivity(), "Couldn't locate an ayat. Try again.", Toast.LENGTH_SHORT).show();
        } else {
            // Makes the matched ayah the current track, then tells the player controls and the
            // host activity that an ayah was chosen.
            AlMuhaffizApplication.getInstance().getPlayerInfo().setCurrentTrack(db.getCurrentTrackOnPage(
                    ayahInfo.getAyah_number(), ayahInfo.getSura_number()));
            AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaControlsPressListener().onAyatSelected();
            if (mListener != null) {
                mListener.onLongClick();
            }
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a "position" key the page is -1; with no arguments at all it stays 0 and shows
        // the bundled image.
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position", -1);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_page_layout, container, false);
        ButterKnife.bind(this, rootView);
        // The database handle is shared through the application object and is needed by the long
        // press and highlight code.
        db = AlMuhaffizApplication.getInstance().getMyDatabase();

        if (position == 0) {
            pageTouchImageView.setImageDrawable(getResources().getDrawable(R.drawable.hires));
        } else {
            initializeViews();
        }

        return rootView;
    }

    /**
     * Switches between the page image and the download panel based on whether the page file
     * exists, then refreshes the drawing and highlight layers. It is public because a finished
     * download or a publication change calls it again after the view exists.
     */
    public void initializeViews() {
        // This can be called before the views are bound or after they are cleared, so it logs and
        // does nothing in that case.
        if (downloadPageViewSwitcher == null || pageTouchImageView == null) {
            HyperLog.d("Null views", "downloadPageViewSwitcher and pageTouchImageView are NULL");
            return;
        }
        String pagePath = AlMuhaffizApplication.getInstance().getPlayerInfo().getPaths().getPagePath(position,
                AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication());
        HyperLog.d("Page path", "" + pagePath);
        if (Utilities.fileExists(pagePath, Constants.FILE_TYPE_PAGE, AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication(), position)) {
            HyperLog.d("Page exists", "OK");
            // The switcher holds the page view and the download panel; showPrevious returns to the
            // page view only when the download panel is showing.
            if (downloadPageViewSwitcher.getCurrentView().getId() == R.id.downloadPageRelativeLayout) {
                downloadPageViewSwitcher.showPrevious();
            }
            setScaleType();
            // Builds a file URL from the base directory, e.g. base/pages/<publication>/12.jpg for
            // page 12.
            String url = "file://" + AlMuhaffizApplication.getInstance().getPlayerInfo().getPaths().getFileDirectoryBasePath() +
                    "/pages/" + AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication() +
                    "/" + position + ".jpg";
            // Loading runs in the background; if it fails, the download panel is shown in place of
            // the page.
            ImageLoader.getInstance().displayImage(url, pageTouchImageView, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    HyperLog.e("Image load failed", "" + failReason.toString());
                    AlMuhaffizApplication.getInstance().pushLogs();
                    showDownloadOptionsView();
                    AnswersTracker.imageLoadError(failReason, PageFragment.class.getSimpleName(), imageUri);
                }
            });

            // The drawing layer is shown unless the user preference turns it off; the preference
            // defaults to on.
            if (AlMuhaffizApplication.getInstance().getSharedPreferences().getBoolean("showDrawImage", true)) {
                showDrawingImage();
            } else {
                hideDrawingImage();
            }
            syncHighlight();
        } else {
            showDownloadOptionsView();
        }
    }

    /**
     * Only portrait sets fit-center on all three layers, keeping the page, highlight and drawing
     * aligned; in landscape the layout's scale types stay as they are.
     */
    private void setScaleType() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            highlightImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            pageTouchImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            drawImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    /**
     * Shows the shared highlight bitmap only when it was drawn for this page, because the same
     * highlight object serves every page.
     */
    private void showHighlight() {
        if (AlMuhaffizApplication.getInstance().getPlayerInfo().getHighlight() != null &&
                AlMuhaffizApplication.getInstance().getPlayerInfo().getHighlight().getPage() == position) {
            if (highlightImageView.getVisibility() == View.GONE) {
                highlightImageView.setVisibility(View.VISIBLE);
            }
            highlightImageView.setImageBitmap(AlMuhaffizApplication.getInstance().getPlayerInfo().getHighlight().getBitmap());
        }
    }

    /**
     * Loads the saved drawing for this page and fits it to the publication's page size before
     * showing it. It is hidden if no drawing file exists; a bitmap that does not load, or is not
     * taller than it is wide, leaves the layer as it was.
     */
    public void showDrawingImage() {
        if (Utilities.fileExists(AlMuhaffizApplication.getInstance().getPlayerInfo().getPaths().getDrawingPath(position))){
            Bitmap bitmap = FileHelper.loadImageFromStorage(getActivity(), position);

            if (bitmap != null) {

                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                if (bitmapHeight != 0 && bitmapWidth != 0 && bitmapWidth < bitmapHeight) {
                    // Scales so the width equals the publication width. For example, a 1080x2160
                    // drawing with a 900-pixel publication width gives a ratio of 1.2 and a size
                    // of 900x1800.
                    float ratio = (float) bitmapWidth / (float) Utilities.getCurrentPublicationWidthWithBorders();
                    bitmapWidth = (int) (bitmapWidth / ratio);
                    bitmapHeight = (int) (bitmapHeight / ratio);

                    // With a 1400-pixel publication height, the 1800-pixel scaled height overflows
                    // by 400. The bitmap is then scaled and cropped from y = 200, which keeps the
                    // vertical centre. With no overflow the original bitmap is shown unscaled.
                    int overFlow = bitmapHeight - Utilities.getCurrentPublicationHeightWithBorders();
                    if (overFlow > 0) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, false);
                        bitmap = Bitmap.createBitmap(bitmap, 0, overFlow / 2, bitmapWidth, Utilities.getCurrentPublicationHeightWithBorders());
                    }

                    if (drawImageView.getVisibility() == View.GONE) {
                        drawImageView.setVisibility(View.VISIBLE);
                    }
                    drawImageView.setImageBitmap(bitmap);
                }
            }
        } else {
            hideDrawingImage();
        }
    }

    /**
     * Handles app-wide EventBus messages. Drawing and reload events skip page zero, which has no
     * page file. A highlight sync hides the layer on any page that is not the audio page.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        switch (event.getEventType()) {
            case HIDE_DRAW_EVENT:
                hideDrawingImage();
                break;
            case SHOW_DRAW_EVENT:
                if (position != 0) {
                    showDrawingImage();
                }
                break;
            case SYNC_HIGHLIGHT:
                syncHighlight();
                break;
            case PUBLICATION_CHANGED:
                if (position != 0) {
                    initializeViews();
                }
                break;
        }
    }

    private void hideDrawingImage() {
        if (drawImageView.getVisibility() == View.VISIBLE) {
            drawImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Registering in onStart and unregistering in onStop means messages sent while the fragment is
     * stopped are not received, so an off-screen page may show stale layers.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The host activity must implement the listener interface; any other host fails at attach time
     * with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Called when a download finishes; does nothing if the views are not bound, otherwise reloads
     * the page.
     */
    public void onDownloadComplete() {
        if (downloadPageViewSwitcher == null || pageTouchImageView == null)
            return;

        initializeViews();
    }

    /**
     * onDownloadClick receives the page, a download type and the file type.
     */
    public interface OnFragmentInteractionListener {
        void onClick();

        void onDownloadClick(int position, int type, int fileType);

        void onLongClick();
    }

    /**
     * Switches to the download panel and fills the spinner with four choices (page, surah, juz,
     * whole Quran), each labelled with an approximate size for the current publication.
     */
    void showDownloadOptionsView() {
        HyperLog.w("Page exists", "FALSE");
        if (downloadPageViewSwitcher.getCurrentView().getId() != R.id.downloadPageRelativeLayout) {
            downloadPageViewSwitcher.showNext();
        }
        HyperLog.d("Download options view", "OK");
        String pageSize = "";
        String surahSize = "";
        String juzSize = "";
        String quranSize = "";
        boolean isPageUnavailable = false;

        if (AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication() == Constants.PUBLICATION.PUBLICATION_AL_MUSHRAF) {
            pageSize = "(500KB)";

            // The surah size estimate is the number of pages times about 500 KB. For example, 5
            // pages gives 2500, which is shown as (2MB) after dividing by 1024. A total under 1024
            // is shown in KB.
            if (Utilities.getNoOfPagesInSurahForPage(position) * 500 / 1024 > 0) {
                surahSize = "(" + Math.round(Utilities.getNoOfPagesInSurahForPage(position) * 500) / 1024 + "MB)";
            } else {
                surahSize = "(" + Math.round(Utilities.getNoOfPagesInSurahForPage(position) * 500) + "KB)";
            }
            juzSize = "(10MB)";
            quranSize = "(280MB)";
        } else {
            // For this publication, pages 402 through 581 cannot be downloaded; the panel later
            // switches to an unavailable message for them.
            if (position > 401 && position < 582) {
                isPageUnavailable = true;
            }
            pageSize = "(250KB)";
            if (Utilities.getNoOfPagesInSurahForPage(position) * 250 / 1024 > 0) {
                surahSize = "(" + Math.round(Utilities.getNoOfPagesInSurahForPage(position) * 250) / 1024 + "MB)";
            } else {
                surahSize = "(" + Math.round(Utilities.getNoOfPagesInSurahForPage(position) * 250) + "KB)";
            }
            juzSize = "(5MB)";
            quranSize = "(105MB)";
        }

        downloadTitleTextView.setText("DOWNLOAD PAGE " + position);
        List<String> spinnerTitles = new ArrayList<>();
        spinnerTitles.add("Page " + position + " " + pageSize);
        spinnerTitles.add(Utilities.getSurrahName(position) + " " + surahSize);
        spinnerTitles.add(Utilities.getJuzName(position) + " " + juzSize);
        spinnerTitles.add("All Quran " + quranSize);

        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, spinnerTitles);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        downloadSpinner.setAdapter(arrayAdapter);
        // The default selection is index 2, the juz choice.
        downloadSpinner.setSelection(2);
        downloadSpinner.setVisibility(View.VISIBLE);
        downloadButton.setVisibility(View.VISIBLE);
        downloadDetailTextView.setText("Download " +
                Utilities.getPublicationName(AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication())
                + "for: ");

        // The spinner index maps to a download type in the same order as the titles; any index
        // other than 1 to 3 falls back to a single page.
        downloadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int position = downloadSpinner.getSelectedItemPosition();
                // page, surah on page, juz on page, entire Quran
                int downloadType = Constants.DOWNLOAD_TYPE_SINGLE_PAGE;
                switch (position) {
                    case 1:
                        downloadType = Constants.DOWNLOAD_TYPE_SINGLE_SURAH;
                        break;
                    case 2:
                        downloadType = Constants.DOWNLOAD_TYPE_SINGLE_JUZZ;
                        break;
                    case 3:
                        downloadType = Constants.DOWNLOAD_TYPE_WHOLE_QURAN;
                        break;
                }
                // Passes the fragment's page number, not the spinner index shadowed by the local
                // variable, then swaps the panel to a waiting state until onDownloadComplete
                // reloads it.
                mListener.onDownloadClick(PageFragment.this.position, downloadType, Constants.FILE_TYPE_PAGE);
                downloadTitleTextView.setText("DOWNLOADING MEDIA");
                downloadDetailTextView.setText("Please wait... ");
                downloadDetailTextView.setGravity(Gravity.CENTER);

                downloadButton.setVisibility(View.GONE);
                downloadSpinner.setVisibility(View.GONE);

            }
        });
        // Runs after the listener is set and replaces the panel with a notice, hiding both the
        // spinner and the button.
        if (isPageUnavailable) {
            downloadSpinner.setVisibility(View.GONE);
            downloadDetailTextView.setText("Khazain pages from Juzz 21 to 29 are currently unavailable. Please check back later.");
            downloadDetailTextView.setGravity(Gravity.CENTER);

            downloadButton.setVisibility(View.GONE);
            downloadTitleTextView.setText("PAGE NOT AVAILABLE");
        }
    }

    /**
     * Draws the current ayah's line regions onto a transparent bitmap the size of the publication
     * page and stores it in the shared highlight so showHighlight can display it. It draws only
     * for the supported qari, only on the page that is playing audio, and only while a track is
     * set; otherwise the layer is hidden.
     */
    public void syncHighlight() {
        // No highlight is drawn on the first two pages
        if (AlMuhaffizApplication.getInstance().getPlayerInfo().getQari() != Constants.QARI.QARI_SHZ_HUSAIN_BS ||
                position != AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo() ||
                AlMuhaffizApplication.getInstance().getPlayerInfo().getCurrentTrack() == null ||
                position == 1 || position == 2) {
            hideHighlight();
            return;
        }
        // Each blob is a rectangle in the database's coordinate space for one line that the
        // current ayah covers.
        ArrayList<LineBlob> blobs = getCurrentAyatBlob();

        // ARGB_4444 uses half the memory of ARGB_8888, which is enough for flat translucent
        // rectangles.
        Bitmap highlightBitmap = Bitmap.createBitmap(Utilities.getCurrentPublicationWidthWithBorders(),
                Utilities.getCurrentPublicationHeightWithBorders(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(highlightBitmap);
        for (LineBlob blob : blobs) {
            PointF topLeft = new PointF(blob.getRect().left, blob.getRect().top);
            PointF bottomRight = new PointF(blob.getRect().right, blob.getRect().bottom);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            // Corners are converted from database coordinates to this publication's page
            // coordinates. The Mushaf highlight is translucent green; the other publication uses a
            // translucent dark grey.
            if (AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication() == Constants.PUBLICATION.PUBLICATION_AL_MUSHRAF) {
                topLeft = Utilities.getMushafFromAQForTouchLocation(topLeft, position, Utilities.isEvenAudioPage());
                bottomRight = Utilities.getMushafFromAQForTouchLocation(bottomRight, position, Utilities.isEvenAudioPage());
                paint.setColor(Color.argb(30, 0, 130, 0));
            } else {
                topLeft = Utilities.getKhazainFromAQForTouchLocation(topLeft, position, Utilities.isEvenAudioPage());
                bottomRight = Utilities.getKhazainFromAQForTouchLocation(bottomRight, position, Utilities.isEvenAudioPage());
                paint.setColor(Color.argb(35, 0, 0, 0));
            }
            Rect rect = new Rect((int) topLeft.x, (int) topLeft.y, (int) bottomRight.x, (int) bottomRight.y);
            canvas.drawRect(rect, paint);
        }
        // Stores the bitmap and its page in the shared highlight object, so another page
        // fragment's showHighlight ignores it.
        Highlight highlight = AlMuhaffizApplication.getInstance().getPlayerInfo().getHighlight();
        highlight.setBitmap(highlightBitmap);
        highlight.setPage(position);
        AlMuhaffizApplication.getInstance().getPlayerInfo().setHighlight(highlight);
        showHighlight();

    }

    /**
     * Fetches the line rectangles of the current track's ayah within its surah; callers must have
     * checked that a current track is set.
     */
    private ArrayList<LineBlob> getCurrentAyatBlob() {
        return db.getAyahBlobForAyatInSurah(AlMuhaffizApplication.getInstance().getPlayerInfo().getCurrentTrack().getAyah_number(),
                AlMuhaffizApplication.getInstance().getPlayerInfo().getCurrentTrack().getSura_number());

    }

    private void hideHighlight() {
        if (highlightImageView.getVisibility() == View.VISIBLE) {
            highlightImageView.setVisibility(View.GONE);
        }
    }
}
