/*
 * Runs the main reading and listening screen: a ViewPager of page fragments, playback and repeat
 * controls, speed and repeat spinners, several dialogs and a download progress bar. The shared
 * PlayerInfo from the application singleton is the hub. UI actions write to it and forward to its
 * media controls listener, and this activity registers as its info and player-state listener so
 * that player events update the views. Every page change goes through setImagePageNo and then
 * onImagePageNoChanged, whether it comes from a swipe, the go-to dialog or auto-advance; that
 * handler persists the page and keeps the pager in step. Downloads use the inherited queue and
 * helpers, and downloadStatusListener removes each finished head, updates progress and starts the
 * next item.
 */
package com.obsania.hifzalquran.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;

import com.obsania.hifzalquran.AlMuhaffizApplication;
import com.obsania.hifzalquran.R;
import com.obsania.hifzalquran.models.BookmarkModel;
import com.obsania.hifzalquran.models.Download;
import com.obsania.hifzalquran.models.PlayerInfo;
import com.obsania.hifzalquran.services.MediaPlayerService;
import com.obsania.hifzalquran.utlity.Constants;
import com.obsania.hifzalquran.utlity.EventType;
import com.obsania.hifzalquran.utlity.QuranContext;
import com.obsania.hifzalquran.utlity.Utilities;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.common.base.CharMatcher;
import com.thin.downloadmanager.DownloadStatusListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the click, PlayerInfo and page-fragment callbacks itself. A single onClick(View)
 * switch therefore serves every control registered in initializeViews, and the fragment's tap,
 * long-press and download requests arrive at the no-argument onClick, onLongClick and
 * onDownloadClick further down.
 */
public class PlayerActivity extends AbstractActivity implements View.OnClickListener, PlayerInfo.PlayerInfoChangeListener, PlayerInfo.MediaPlayerStateChangeListener, PageFragment.OnFragmentInteractionListener {
    ImageView backIcon, brushIcon, drawVisibilityIcon, playPage;
    LinearLayout playbackLayout, controlsLayout, repeatControlLayout, startResetRelativeLayout, endResetRelativeLayout;
    ViewSwitcher startViewSwitcher, endViewSwitcher;
    RelativeLayout playPageRelativeLayout, seekbarControlLayout, playThisPageRelativeLayout
            , repeatPageRelativeLayout, repeatAyatRelativeLayout, reverseRelativeLayout
            , forwardRelativeLayout, headerLayout, startSetRelativeLayout, endSetRelativeLayout, downloadProgressLayout;
    /**
     * Database handle from the application object; syncHighlight uses it to find the track at a
     * playback time, and onDestroy closes it.
     */
    MyDatabase db;
    ViewPager viewPager;
    SeekBar seekBar;
    TextView startPositionTV, endPositionTV, tvPlayPage, pagenoTextView, cancelDownloadText,
            beginSeekTV, endSeekTV, beginProgressText, endProgressText, downloadAudioTitle;
    Spinner spinner_speed, spinner_repeat;
    ProgressBar numberProgressBar;
    LinearLayout gotoPageLinearLayout;
    TextView tvStartPage, tvEndPage;
    /**
     * File paths that have failed once. onDownloadFailed retries a path only when it is not yet in
     * this list, and the list is only ever added to, so each path gets at most one automatic retry
     * for the life of this activity.
     */
    ArrayList<String> failedDownloadIds = new ArrayList<>();
    /**
     * Set to true by onProgress and to false after each completion or failure. toggleControls
     * reads it to decide whether showing the controls also reveals the download bar.
     */
    boolean downloadInProgress = false;

    String TAG = getClass().getName();
    PageFragmentAdapter pageFragmentAdapter;
    /**
     * Listener read back from PlayerInfo right after this activity registers itself in onCreate.
     * Page and publication changes are reported through this field rather than by calling the
     * handlers directly.
     */
    PlayerInfo.PlayerInfoChangeListener playerInfoChangeListener;

    /**
     * Needs viewPager from initializeViews. The pager index is used directly as the image page
     * number in both directions, so setCurrentItem with the stored page reopens the last viewed
     * page.
     */
    private void initializeAdapter() {
        pageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageFragmentAdapter);
        viewPager.setOffscreenPageLimit(1);//Page limit controls number of fragments before/after current to load as well
        // The listener is attached before setCurrentItem, so moving away from item 0 to the stored
        // page can also run onPageSelected and therefore onImagePageNoChanged.
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setCurrentItem(AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo());
        pageFragmentAdapter.notifyDataSetChanged();
    }

    //region Lifecycle
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Keeps the display on for as long as this window is shown, so a long recitation is not
        // cut off by the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        db = AlMuhaffizApplication.getInstance().getMyDatabase();
        // Both registrations must come before the next line reads the info listener back from
        // PlayerInfo. Otherwise playerInfoChangeListener would hold whatever listener was
        // registered earlier.
        AlMuhaffizApplication.getInstance().getPlayerInfo().setPlayerInfoChangeListener(this);
        AlMuhaffizApplication.getInstance().getPlayerInfo().setMediaPlayerStateChangeListener(this);
        playerInfoChangeListener = AlMuhaffizApplication.getInstance().getPlayerInfo().getPlayerInfoChangeListener();
        showOnboardingScreenIfRequired();
        // Order matters. initializeViews fills the view fields that the adapter, spinner and
        // marker setup use. Spinner listeners are attached before the default selection, which is
        // why setDefaultSpinnerSelection tags both spinners "ignore" first.
        initializeViews();
        initializeAdapter();
        initializeSpinnerListeners();
        setDefaultSpinnerSelection();
        setDefaultTextViews();

        // A non-null bundle means the activity is being recreated. toggleControls flips visibility
        // based on headerLayout, so the bars are switched once from their inflated state.
        if (savedInstanceState != null) {
            toggleControls();
        }
        // Runs on every create. Starting a service that is already running does not create a
        // second instance; Android only delivers another start command.
        startService(new Intent(getApplicationContext(), MediaPlayerService.class));
    }

    //endregion

    //region SetupMethods
    private void showOnboardingScreenIfRequired() {
        // A stored qari means setup already happened, so the onboard flag is forced to true and
        // the first-run path is skipped. Without the flag, the first run records the event, starts
        // the initial download script with downloadStatusListener and launches the intro. The
        // listener is a field initializer, so it exists here even before the views are bound.
        if (sharedPreferences.getInt("qari", -1) != -1) {
            sharedPreferencesEditor.putBoolean("onboard", true).commit();
        }
        if (!sharedPreferences.getBoolean("onboard", false)) {
            AnswersTracker.addOnBoarded();
            initialDownloadScript(downloadStatusListener);
            launchIntro(getApplicationContext());
        }
    }

    /**
     * Reuses the two marker callbacks to fill the start and end marker text and switchers from the
     * stored markers. When both markers are set and in order, checkIfShouldAutoRepeat runs here as
     * well and replaces the stored repeat count with the default.
     */
    private void setDefaultTextViews() {
        onRepeatStartMarkerChanged();
        onRepeatEndMarkerChanged();
    }

    private void setDefaultSpinnerSelection() {
        // The "ignore" tag makes the selection events caused by the setSelection calls below skip
        // the write-back to PlayerInfo; only a touch sets the tag to "user".
        spinner_repeat.setTag("ignore");
        spinner_speed.setTag("ignore");

        String[] speedValues = getResources().getStringArray(R.array.speed_array_values);
        float speed = AlMuhaffizApplication.getInstance().getPlayerInfo().getSpeed();
        // Matches by string. A stored speed of 1.0f becomes "1.0", so the array entries must use
        // the same form. With no match the spinner keeps its current item.
        for (int i = 0; i < speedValues.length; i++) {
            if (speedValues[i].equals(String.valueOf(speed))) {
                spinner_speed.setSelection(i);
            }
        }

        int repeat = AlMuhaffizApplication.getInstance().getPlayerInfo().getRepeat();
        // The two special constants go to fixed positions: 1 for infinite and 0 for off. These
        // must stay in step with the array order. Any other count is looked up by text, so a
        // repeat of 5 selects the entry "5".
        if (repeat == Constants.REPEAT_INFINITY) {
            spinner_repeat.setSelection(1);//infinite place on the spinner
        } else if (repeat == Constants.REPEAT_OFF) {
            spinner_repeat.setSelection(0);//off in the spinner
        } else {
            String[] repeatValues = getResources().getStringArray(R.array.repeat_array_values);
            for (int i = 0; i < repeatValues.length; i++) {
                if (repeatValues[i].equals(String.valueOf(repeat))) {
                    spinner_repeat.setSelection(i);
                }
            }
        }
    }

    private void initializeSpinnerListeners() {
        // The view tag tells user changes from programmatic ones. A touch marks the spinner
        // "user", onItemSelected acts only on that mark and then clears it. Returning false leaves
        // the touch to the spinner, so it still opens its list.
        spinner_speed.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                spinner_speed.setTag("user");
                return false;
            }
        });
        spinner_repeat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                spinner_repeat.setTag("user");
                return false;
            }
        });

        spinner_repeat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The labels "Infinite" and "Off" are matched as display text and mapped to
                // REPEAT_INFINITY and REPEAT_OFF. Any other item must parse as an integer, or
                // parseInt throws.
                if (spinner_repeat.getTag().equals("user")) {
                    if (adapterView.getSelectedItem().toString().equals("Infinite")) {
                        AlMuhaffizApplication.getInstance().getPlayerInfo().setRepeat(Constants.REPEAT_INFINITY);
                    } else if (adapterView.getSelectedItem().toString().equals("Off")) {
                        AlMuhaffizApplication.getInstance().getPlayerInfo().setRepeat(Constants.REPEAT_OFF);
                    } else {
                        AlMuhaffizApplication.getInstance().getPlayerInfo().setRepeat(Integer.parseInt(adapterView.getSelectedItem().toString()));
                    }
                }
                // Cleared after every selection event, whether from the user or not, so only the
                // single selection that followed a touch is written back.
                spinner_repeat.setTag("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_speed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The item text is parsed as a float, so every speed entry must be a plain number
                // string. After storing it, the media controls listener is told to apply the new
                // speed.
                if (spinner_speed.getTag().equals("user")) {
                    AlMuhaffizApplication.getInstance().getPlayerInfo().setSpeed(Float.parseFloat(adapterView.getSelectedItem().toString()));
                    AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaControlsPressListener().onSpeedChanged();
                }
                spinner_speed.setTag("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Looks up each view by id and sends all clicks to onClick(View); the seek bar gets its own
     * listener field. Each cast must match the view type used in the layout, or the lookup throws
     * ClassCastException.
     */
    private void initializeViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        backIcon = (ImageView) findViewById(R.id.back_icon);
        brushIcon = (ImageView) findViewById(R.id.brush_icon);
        drawVisibilityIcon = (ImageView) findViewById(R.id.draw_visibility);
        gotoPageLinearLayout = (LinearLayout) findViewById(R.id.gotoPageLinearLayout);
        playPage = (ImageView) findViewById(R.id.play_page);
        playPageRelativeLayout = (RelativeLayout) findViewById(R.id.play_page_rl);
        playThisPageRelativeLayout = (RelativeLayout) findViewById(R.id.play_this_page_rl);
        repeatPageRelativeLayout = (RelativeLayout) findViewById(R.id.repeat_page_rl);
        repeatAyatRelativeLayout = (RelativeLayout) findViewById(R.id.repeat_ayat_rl);
        reverseRelativeLayout = (RelativeLayout) findViewById(R.id.reverse_rl);
        forwardRelativeLayout = (RelativeLayout) findViewById(R.id.forward_rl);

        startSetRelativeLayout = (RelativeLayout) findViewById(R.id.startSetRelativeLayout);
        endSetRelativeLayout = (RelativeLayout) findViewById(R.id.endSetRelativeLayout);

        startResetRelativeLayout = (LinearLayout) findViewById(R.id.startResetRelativeLayout);
        endResetRelativeLayout = (LinearLayout) findViewById(R.id.endResetRelativeLayout);

        startPositionTV = (TextView) findViewById(R.id.startPositionTV);
        endPositionTV = (TextView) findViewById(R.id.endPositionTV);
        controlsLayout = (LinearLayout) findViewById(R.id.controls_layout);
        repeatControlLayout = (LinearLayout) findViewById(R.id.repeat_newcontrols_layout);
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        seekbarControlLayout = (RelativeLayout) findViewById(R.id.seekbar_control_layout);
        downloadProgressLayout = (RelativeLayout) findViewById(R.id.download_progress_layout);
        playbackLayout = (LinearLayout) findViewById(R.id.playback_controls_layout);
        pagenoTextView = (TextView) findViewById(R.id.pageno_textview);
        beginSeekTV = (TextView) findViewById(R.id.beginseektext);
        endSeekTV = (TextView) findViewById(R.id.endseektext);
        beginProgressText = (TextView) findViewById(R.id.beginprogresstext);
        endProgressText = (TextView) findViewById(R.id.endprogresstext);
        cancelDownloadText = (TextView) findViewById(R.id.cancel_download_textview);
        downloadAudioTitle = (TextView) findViewById(R.id.download_progress_title);
        tvStartPage = (TextView) findViewById(R.id.tvstartPage);
        tvEndPage = (TextView) findViewById(R.id.tvEndPage);
        tvPlayPage = (TextView) findViewById(R.id.tvplay_page);
        spinner_repeat = (Spinner) findViewById(R.id.spinner_repeat);
        spinner_speed = (Spinner) findViewById(R.id.spinner_speed);

        numberProgressBar = (ProgressBar) findViewById(R.id.rcprogress);

        startViewSwitcher = (ViewSwitcher) findViewById(R.id.startViewSwitcher);
        endViewSwitcher = (ViewSwitcher) findViewById(R.id.endViewSwitcher);

        startResetRelativeLayout.setOnClickListener(this);
        startSetRelativeLayout.setOnClickListener(this);
        endResetRelativeLayout.setOnClickListener(this);
        endSetRelativeLayout.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        brushIcon.setOnClickListener(this);
        cancelDownloadText.setOnClickListener(this);
        playPageRelativeLayout.setOnClickListener(this);
        playThisPageRelativeLayout.setOnClickListener(this);
        repeatPageRelativeLayout.setOnClickListener(this);
        repeatAyatRelativeLayout.setOnClickListener(this);
        reverseRelativeLayout.setOnClickListener(this);
        forwardRelativeLayout.setOnClickListener(this);
        gotoPageLinearLayout.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        drawVisibilityIcon.setOnClickListener(this);
    }
    //endregion

    @Override
    public void onClick(View view) {
        // The playback buttons only forward to PlayerInfo's media controls listener, which does
        // the actual work. Go-to, brush, visibility and cancel are handled here instead.
        switch (view.getId()) {
            case R.id.gotoPageLinearLayout:
                gotoPageDialog();
                break;
            case R.id.forward_rl:
                AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaControlsPressListener().onForwardFiveSecondsPress();
                break;
            case R.id.reverse_rl:
                AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaControlsPressListener().onRewindFiveSecondsPress();
                break;
            case R.id.play_page_rl:
                AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaControlsPressListener().onPlayPress();
                break;
            case R.id.play_this_page_rl:
                AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaControlsPressListener().onPlayThisPagePress();
                break;
            case R.id.repeat_page_rl:
                AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaControlsPressListener().onRepeatCurrentPagePress();
                break;
            case R.id.repeat_ayat_rl:
                AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaControlsPressListener().onRepeatCurrentAyatPress();
                break;
            // Each repeat switcher holds the set button and the reset view. Flipping here gives
            // immediate feedback. The marker callbacks check which child is shown before flipping,
            // so they do not flip a second time after this.
            case R.id.startResetRelativeLayout:
                startViewSwitcher.showPrevious();
                AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaControlsPressListener().onRepeatResetStartPress();
                break;
            case R.id.endResetRelativeLayout:
                endViewSwitcher.showPrevious();
                AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaControlsPressListener().onRepeatResetEndPress();
                break;
            case R.id.endSetRelativeLayout:
                endViewSwitcher.showNext();
                AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaControlsPressListener().onRepeatSetEndPress();
                break;
            case R.id.startSetRelativeLayout:
                startViewSwitcher.showNext();
                AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaControlsPressListener().onRepeatSetStartPress();
                break;
            case R.id.back_icon:
                onBackPressed();
                break;
            case R.id.brush_icon:
                // Drawing needs the page image on disk at base/pages/<publication>/<page>.jpg; for
                // example, publication 1 and page 12 give base/pages/1/12.jpg. Request code 1 is
                // the one onActivityResult checks to refresh the page's drawing.
                if (Utilities.fileExists(AlMuhaffizApplication.getInstance().getPlayerInfo().getPaths().getFileDirectoryBasePath() + "/" + "pages" + "/" + AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication() + "/" + AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo() + ".jpg", Constants.FILE_TYPE_PAGE, AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication(), AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo())) {
                    startActivityForResult(new Intent(this, DrawActivity.class), 1);
                } else {
                    Toast.makeText(getApplicationContext(), "Please download the page before you can draw", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.draw_visibility:
                // The stored flag defaults to true, so the first press hides drawings. The new
                // value is saved and then broadcast as a SHOW_DRAW_EVENT or HIDE_DRAW_EVENT on the
                // default EventBus, with the icon changed to match.
                boolean isDrawImageVisible = !sharedPreferences.getBoolean("showDrawImage", true);
                commitDrawStatus(isDrawImageVisible);
                if (isDrawImageVisible) {
                    drawVisibilityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_visibility_white_24dp));
                    EventBus.getDefault().post(new MessageEvent(EventType.SHOW_DRAW_EVENT));
                } else {
                    drawVisibilityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_visibility_off_white_24dp));
                    EventBus.getDefault().post(new MessageEvent(EventType.HIDE_DRAW_EVENT));
                }
                break;
            case R.id.cancel_download_textview:
                cancelDownloads();
                break;
        }
    }

    /**
     * Persists the drawing visibility flag that both onClick and configureShowOrHideDrawButton
     * read back, with true as the default when the key is absent.
     */
    private void commitDrawStatus(boolean isShowDrawImage) {
        sharedPreferencesEditor.putBoolean("showDrawImage", isShowDrawImage);
        sharedPreferencesEditor.commit();
    }

    //region UiManagement

    public void toggleControls() {
        // headerLayout is the reference. When it is gone, all bars are shown; otherwise all are
        // hidden. The download bar is shown only while downloadInProgress is set but is always
        // hidden with the rest. onProgress shows it again only while controlsLayout is visible.
        if (headerLayout.getVisibility() == View.GONE) {
            repeatControlLayout.setVisibility(View.VISIBLE);
            controlsLayout.setVisibility(View.VISIBLE);
            playbackLayout.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
            seekbarControlLayout.setVisibility(View.VISIBLE);
            if (downloadInProgress) {
                downloadProgressLayout.setVisibility(View.VISIBLE);
            }
        } else {
            repeatControlLayout.setVisibility(View.GONE);
            controlsLayout.setVisibility(View.GONE);
            playbackLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            seekbarControlLayout.setVisibility(View.GONE);
            downloadProgressLayout.setVisibility(View.GONE);
        }
    }

    private void updatePageNoText() {
        // Shows the pager index that is stored as the image page number; the empty-string prefix
        // turns the int into text.
        pagenoTextView.setText("" + AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo());
    }

    /**
     * On save, only digits are kept, so "12a" becomes 12 and "-5" becomes 5. The page is written
     * to PlayerInfo and announced through the listener, whose handler moves the pager. A digit
     * string too long for an int, such as 99999999999, makes parseInt throw. That path shows the
     * toast and logs the raw text, and the dialog stays open.
     */
    private void gotoPageDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_goto_page);
        dialog.show();
        final EditText editText = (EditText) dialog.findViewById(R.id.et_title);
        final TextView cancel = (TextView) dialog.findViewById(R.id.cancelButton);
        final TextView save = (TextView) dialog.findViewById(R.id.saveButton);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = CharMatcher.DIGIT.retainFrom(editText.getText().toString());
                if (!input.isEmpty()) {
                    try {
                        AlMuhaffizApplication.getInstance().getPlayerInfo().setImagePageNo(Integer.parseInt(input));
                        playerInfoChangeListener.onImagePageNoChanged();
                        AnswersTracker.addGoneToPage();
                        dialog.dismiss();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Enter a valid page number", Toast.LENGTH_LONG).show();
                        AnswersTracker.addGoneToPage(editText.getText().toString());
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Enter a valid page number", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    //endregion

    @Override
    protected void onDestroy() {
        super.onDestroy();
        db.close();
    }

    //region Dialogs
    private void downloadAudioDialog(final int pageNo) {
        String singleCost = "(1MB)";
        String surahCost;
        String juzCost;
        String allQuranCost;

        switch (AlMuhaffizApplication.getInstance().getPlayerInfo().getQari()) {
            case Constants.QARI.QARI_AL_HUSSARY:
                surahCost = "(" + Math.round(1.3 * Utilities.getNoOfPagesInSurahForPage(pageNo)) + "MB)";
                juzCost = "(26MB)";
                allQuranCost = "(770MB)";
                break;
            case Constants.QARI.QARI_AL_MINSHAWI:
                surahCost = "(" + Math.round(1.3 * Utilities.getNoOfPagesInSurahForPage(pageNo)) + "MB)";
                juzCost = "(26MB)";
                allQuranCost = "(770MB)";
                break;
            default:
                surahCost = "(" + Math.round(1 * Utilities.getNoOfPagesInSurahForPage(pageNo)) + "MB)";
                juzCost = "(24MB)";
                allQuranCost = "(700MB)";
                break;
        }


        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_download_audio_simple);
        dialog.setCancelable(true);
        // Back can still cancel the dialog, but a tap outside it does not, so a stray touch does
        // not drop the download prompt.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        final Button downloadTV = (Button) dialog.findViewById(R.id.downloadTV);
        Button cancelTV = (Button) dialog.findViewById(R.id.cancelTV);

        downloadTV.setClickable(true);
        cancelTV.setClickable(true);

        final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner_download);
        ArrayList<String> downloadOptions = new ArrayList<>();
        downloadOptions.add("Page " + pageNo + " " + singleCost);
        downloadOptions.add(Utilities.getSurrahName(pageNo) + " " + surahCost);
        downloadOptions.add(Utilities.getJuzName(pageNo) + " " + juzCost);
        downloadOptions.add("All Quran " + allQuranCost);

        TextView downloadDetailTV = (TextView) dialog.findViewById(R.id.download_audio_detail);
        downloadDetailTV.setText("Download " + Utilities.getQariName(AlMuhaffizApplication.getInstance().getPlayerInfo().getQari()) + " audio for: ");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, downloadOptions);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        // Preselects position 2, the juz entry, which the click handler below maps to
        // DOWNLOAD_TYPE_SINGLE_JUZZ.
        spinner.setSelection(2);

        downloadTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = spinner.getSelectedItemPosition();
                int downloadItem;
                // Spinner positions 0 to 3 (page, surah, juz, all) map to the download types
                // handled by onDownloadClickListener. Any other position falls back to a single
                // page.
                switch (position) {
                    case 1:
                        downloadItem = Constants.DOWNLOAD_TYPE_SINGLE_SURAH;
                        break;
                    case 2:
                        downloadItem = Constants.DOWNLOAD_TYPE_SINGLE_JUZZ;
                        break;
                    case 3:
                        downloadItem = Constants.DOWNLOAD_TYPE_WHOLE_QURAN;
                        break;
                    default:
                        downloadItem = Constants.DOWNLOAD_TYPE_SINGLE_PAGE;
                        break;
                }
                // Every choice requests audio files. The range for each type is worked out in
                // onDownloadClickListener, and the dialog closes right after the request is
                // queued.
                onDownloadClickListener.onClick(pageNo, downloadItem, Constants.FILE_TYPE_AUDIO);
                dialog.cancel();
            }
        });

        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * An empty title is passed through unchanged; saveBookmark then builds a title from the surah
     * and juz names of the current page.
     */
    private void addBookmarkDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_add_bookmark);
        dialog.show();

        final EditText editText = (EditText) dialog.findViewById(R.id.et_title);
        final TextView cancel = (TextView) dialog.findViewById(R.id.cancelButton);
        final TextView save = (TextView) dialog.findViewById(R.id.saveButton);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveBookmark(editText.getText().toString());
                dialog.dismiss();
            }
        });
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. The year is shortened by taking it modulo 2000,
     * and day and month are not padded. Hour and minute are padded to two digits, so 9 and 7 give
     * "09:07". Two spaces separate the date from the time.
     */
    private void saveBookmark(String bookmarkTitle) {
        BookmarkModel bookmarkModel = new BookmarkModel();
        Calendar calendar = Calendar.getInstance();
        String year = Integer.toString(calendar.get(Calendar.YEAR) % 2000);
        String month = Integer.toString(calendar.get(Calendar.MONTH) + 1);
        String day = Integer.toString(calendar.get(Calendar.DATE));
        String date = day + "/" + month + "/" + year;
        String time = String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%02d", calendar.get(Calendar.MINUTE));
        // A blank title falls back to the surah and juz names of the current image page, so every
        // bookmark still gets a readable label.
        if (bookmarkTitle.isEmpty()) {
            bookmarkModel.setBookmarkTitle(QuranContext.getSurrahName(AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo()) + " " + QuranContext.getJuzName(AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo()));
        } else {
            bookmarkModel.setBookmarkTitle(bookmarkTitle);
        }

        bookmarkModel.setDate(date + "  " + time);
        bookmarkModel.setPageNO(AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo());
        bookmarkModel.save();
        Toast.makeText(getApplicationContext(), "Bookmark Saved", Toast.LENGTH_LONG).show();
        AnswersTracker.addBookmarkedSaved(bookmarkModel);
    }
    //endregion

    //region PlayerInfoListeners
    @Override
    public void onImagePageNoChanged() {
        // Handles every page change. It persists the page with apply, which writes in the
        // background, moves the pager only if it is elsewhere, and refreshes the label. The guard
        // matters because setCurrentItem on a different item fires onPageSelected, which calls
        // back here. On that second pass the pager is already in place, so the chain stops.
        AlMuhaffizApplication.getInstance().getSharedPreferencesEditor().putInt("imagePageNo", AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo());
        AlMuhaffizApplication.getInstance().getSharedPreferencesEditor().apply();
        if (viewPager.getCurrentItem() != AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo()) {
            viewPager.setCurrentItem(AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo());
        }
        updatePageNoText();

    }

    @Override
    public void onAudioPageNoChanged() {

    }


    @Override
    public void onPublicationChanged() {
        sharedPreferencesEditor.putInt("publication", AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication());
        sharedPreferencesEditor.apply();
        EventBus.getDefault().post(new MessageEvent(EventType.PUBLICATION_CHANGED));
        AnswersTracker.addPublicationChanged();
    }
    //endregion

    //region MediaPlayerInfoListener
    @Override
    public void onExoPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The pause icon and "Playing Page n" appear only when the player is ready and set to
        // play. Buffering, idle, ended or paused states all show the play icon and "Play".
        if (playbackState == ExoPlayer.STATE_READY && playWhenReady) {
            playPage.setImageResource(R.drawable.ic_pause_white_36dp);
            tvPlayPage.setText("Playing Page " + AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo());
        } else {
            playPage.setImageResource(R.drawable.ic_play_arrow_white_36dp);
            tvPlayPage.setText("Play");
        }

        // When a track ends and autonext is on (the default), the view moves to the audio page
        // plus one and a play press is sent. For example, page 12 finishing opens page 13 before
        // onPlayPress.
        if (playbackState == ExoPlayer.STATE_ENDED) {
            if (sharedPreferences.getBoolean("autonext", true)) {
                AlMuhaffizApplication.getInstance().getPlayerInfo().setImagePageNo(AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo() + 1);
                playerInfoChangeListener.onImagePageNoChanged();
                AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaControlsPressListener().onPlayPress();
                AnswersTracker.addAudioPlayed();
            }
        }
    }

    @Override
    public void onAudioFileNotDownload(int pageNo) {
        // The alive flag is set in onResume and cleared in onPause, so the dialog appears only
        // while the screen is in the foreground; otherwise the request is dropped.
        if (isActivityAlive())
            downloadAudioDialog(pageNo);
    }

    @Override
    public void onFileLoadFailed(int pageNo) {
        // Unlike onAudioFileNotDownload, this path neither checks whether the activity is alive
        // nor asks the user before downloading.
        Toast.makeText(getApplicationContext(), "Unable to load file. Downloading it again...", Toast.LENGTH_LONG).show();
        // The failed page's audio is downloaded again as a single page.
        onDownloadClickListener.onClick(pageNo, Constants.DOWNLOAD_TYPE_SINGLE_PAGE, Constants.FILE_TYPE_AUDIO);
    }

    @Override
    public void onTimelineChange(long position, long duration) {
        long positionSeconds = TimeUnit.MILLISECONDS.toSeconds(position);
        long durationSeconds = TimeUnit.MILLISECONDS.toSeconds(duration);
        if (duration >= 0) {
            String positionFormatted = String.format("%02d", positionSeconds / 60) + ":" + String.format("%02d", positionSeconds % 60);
            String durationFormatted = String.format("%02d", durationSeconds / 60) + ":" + String.format("%02d", durationSeconds % 60);
            long normalizedPosition = durationSeconds > 0 ? (positionSeconds * 100) / durationSeconds : 0;
            beginSeekTV.setText(positionFormatted);
            endSeekTV.setText(durationFormatted);
            seekBar.setProgress((int) normalizedPosition);
        }
    }

    @Override
    public void onRepeatCompleted() {
        // When the remaining repeat count is 0, the spinner returns to position 0, the same
        // position setDefaultSpinnerSelection uses for off.
        if (AlMuhaffizApplication.getInstance().getPlayerInfo().getRepeat() == 0) {
            spinner_repeat.setSelection(0);
        }
    }

    @Override
    public void onRepeatChanged(int repeatTimes) {
        //update the spinner
        String[] repeatValues = getResources().getStringArray(R.array.repeat_array_values);
        for (int i = 0; i < repeatValues.length; i++) {
            if (repeatValues[i].equals(String.valueOf(repeatTimes))) {
                spinner_repeat.setSelection(i);
            }
        }
        AnswersTracker.addRepeatTimesChanged();
    }

    @Override
    public void onRepeatStartMarkerChanged() {
        if (Utilities.getRepeatStartMarker().getMarkerPageNo() <= 0) {
            startPositionTV.setText(" - ");
            if (startViewSwitcher.getCurrentView().getId() != R.id.startSetRelativeLayout) {
                startViewSwitcher.showPrevious();
            }
        } else {
            if (startViewSwitcher.getCurrentView().getId() == R.id.startSetRelativeLayout) {
                startViewSwitcher.showNext();

            }
            long repeatStartMarkerTime = TimeUnit.MILLISECONDS.toSeconds(Utilities.getRepeatStartMarker().getRepeatMarkerTimeInMilli());
            int repeatStartMarkerPage = Utilities.getRepeatStartMarker().getMarkerPageNo();
            String repeatStartMarkerTimeFormatted = String.format("%02d", repeatStartMarkerTime / 60) + ":" + String.format("%02d", repeatStartMarkerTime % 60);
            tvStartPage.setText("Page " + repeatStartMarkerPage);
            startPositionTV.setText(repeatStartMarkerTimeFormatted);
            checkIfShouldAutoRepeat();
        }
    }

    @Override
    public void onRepeatEndMarkerChanged() {
        if (Utilities.getRepeatEndMarker().getMarkerPageNo() <= 0) {
            endPositionTV.setText(" - ");
            if (endViewSwitcher.getCurrentView().getId() != R.id.endSetRelativeLayout) {
                endViewSwitcher.showPrevious();
            }
        } else {
            if (endViewSwitcher.getCurrentView().getId() == R.id.endSetRelativeLayout) {
                endViewSwitcher.showNext();
            }
            long repeatEndMarkerTime = TimeUnit.MILLISECONDS.toSeconds(Utilities.getRepeatEndMarker().getRepeatMarkerTimeInMilli());
            int repeatEndMarkerPage = Utilities.getRepeatEndMarker().getMarkerPageNo();
            String repeatEndMarkerTimeFormatted = String.format("%02d", repeatEndMarkerTime / 60) + ":" + String.format("%02d", repeatEndMarkerTime % 60);
            endPositionTV.setText(repeatEndMarkerTimeFormatted);
            tvEndPage.setText("Page " + repeatEndMarkerPage);
            checkIfShouldAutoRepeat();
        }
    }

    /**
     * Qualifies only when both markers are set and the start comes first: either an earlier page,
     * or the same page with an earlier time. Start page 5 at 30 s with end page 5 at 10 s does not
     * qualify; start page 4 with end page 5 does.
     */
    private void checkIfShouldAutoRepeat() {
        boolean autoRepeat = false;
        if (AlMuhaffizApplication.getInstance().getPlayerInfo().getStartMarker().getMarkerPageNo() > 0
                && AlMuhaffizApplication.getInstance().getPlayerInfo().getEndMarker().getMarkerPageNo() > 0) {
            // start marker lies before end marker
            if (AlMuhaffizApplication.getInstance().getPlayerInfo().getStartMarker().getMarkerPageNo() < AlMuhaffizApplication.getInstance().getPlayerInfo().getEndMarker().getMarkerPageNo()
                    || (AlMuhaffizApplication.getInstance().getPlayerInfo().getStartMarker().getMarkerPageNo() == AlMuhaffizApplication.getInstance().getPlayerInfo().getEndMarker().getMarkerPageNo()
                    && AlMuhaffizApplication.getInstance().getPlayerInfo().getStartMarker().getRepeatMarkerTimeInMilli() < AlMuhaffizApplication.getInstance().getPlayerInfo().getEndMarker().getRepeatMarkerTimeInMilli())) {
                autoRepeat = true;
            }
        }
        // The default count comes from the "defaultRepeat" preference, which is stored as a string
        // and read as "10" when absent. It is written to PlayerInfo and shown through
        // onRepeatChanged, and a value that is not numeric makes parseInt throw.
        if (autoRepeat) {
            //auto update with some default repeat
            AlMuhaffizApplication.getInstance().getPlayerInfo().setRepeat(Integer.parseInt(AlMuhaffizApplication.getInstance().getSharedPreferences().getString("defaultRepeat", "10")));
            onRepeatChanged(Integer.parseInt(AlMuhaffizApplication.getInstance().getSharedPreferences().getString("defaultRepeat", "10")));
            AnswersTracker.addAutoRepeat();
        }
    }

    @Override
    public void syncHighlight(long time) {
        // Finds which track of the current audio page contains this time and stores it in
        // PlayerInfo. This happens even when the activity is paused; only the highlight event
        // depends on the alive flag.
        AlMuhaffizApplication.getInstance().getPlayerInfo().setCurrentTrack(db.getCurrentTrackOnPage(AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo(), time));

        if (isActivityAlive())
            syncHighlightEvent(new MessageEvent(EventType.SYNC_HIGHLIGHT));
    }

    //endregion

    private void syncHighlightEvent(MessageEvent event) {
        // Posts on the default EventBus. Both syncHighlight and a long press on a page send
        // SYNC_HIGHLIGHT through here.
        EventBus.getDefault().post(event);
    }

    //region Download
    private void selectQariDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_select_qari);
        dialog.show();
        TextView okTV = (TextView) dialog.findViewById(R.id.okTV);
        TextView cancelTV = (TextView) dialog.findViewById(R.id.cancelTV);
        final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner_qari);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spinner.getSelectedItemPosition() == 0) {
                    AlMuhaffizApplication.getInstance().getPlayerInfo().setQari(Constants.QARI.QARI_AL_HUSSARY);
                } else if (spinner.getSelectedItemPosition() == 1) {
                    AlMuhaffizApplication.getInstance().getPlayerInfo().setQari(Constants.QARI.QARI_AL_MINSHAWI);
                } else if (spinner.getSelectedItemPosition() == 2) {
                    AlMuhaffizApplication.getInstance().getPlayerInfo().setQari(Constants.QARI.QARI_SHZ_HUSAIN_BS);
                }
                AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaControlsPressListener().onQariChanged();
                dialog.dismiss();
            }
        });
    }

    /**
     * Position 0 picks one publication and any other position the second one. The change is
     * announced through playerInfoChangeListener, whose handler persists it and posts
     * PUBLICATION_CHANGED.
     */
    private void selectPublicationDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_select_publication);
        dialog.show();
        TextView okTV = (TextView) dialog.findViewById(R.id.okTV);
        TextView cancelTV = (TextView) dialog.findViewById(R.id.cancelTV);
        final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner_publication);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spinner.getSelectedItemPosition() == 0) {
                    AlMuhaffizApplication.getInstance().getPlayerInfo().setPublication(Constants.PUBLICATION.PUBLICATION_AL_MUSHRAF);
                } else {
                    AlMuhaffizApplication.getInstance().getPlayerInfo().setPublication(Constants.PUBLICATION.PUBLICATION_KHAZAIN);
                }
                playerInfoChangeListener.onPublicationChanged();
                dialog.dismiss();
            }
        });

    }

    //OnPageChangeListener for ViewPager
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            AlMuhaffizApplication.getInstance().getPlayerInfo().setImagePageNo(position);
            playerInfoChangeListener.onImagePageNoChanged();
            AnswersTracker.addPageChanged();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Turns a page and a download type into an inclusive first and last page for download(), so a
     * single page passes the same number twice. Juz ranges come from getStartEndPageForJuzz as
     * [start, end], and the whole Quran runs from 1 to NO_OF_PAGES. An unknown type downloads
     * nothing but is still logged.
     */
    OnDownloadClickListener onDownloadClickListener = new OnDownloadClickListener() {
        @Override
        public void onClick(int pageNo, int downloadType, int fileType) {
            switch (downloadType) {
                case Constants.DOWNLOAD_TYPE_SINGLE_PAGE:
                    download(downloadStatusListener, pageNo, pageNo, Utilities.getFolderBasedOnFileType(fileType), fileType);
                    break;
                case Constants.DOWNLOAD_TYPE_SINGLE_SURAH:
                    int surrah = Utilities.getSurahForPage(pageNo);
                    int startPage = Utilities.getSurahStartPageForSurah(surrah);
                    int endPage = Utilities.getSurahStartPageForSurah(surrah + 1);
                    // Download types: one page, a surah, a juz, or pages 1 to 604. For a
                    // surah, the range runs from its first page to the page before the next surah
                    // starts. With starts of 50 and 77 that is 50 to 76. An overflowing surah also
                    // includes page 77.
                    if (Utilities.isSurahOverFlow(surrah)) {//increase end page if surah overflow
                        endPage++;
                    }
                    // If the next surah starts on the same page or earlier, the range shrinks to
                    // the start page alone. With both starts at 50, the end becomes 51 and
                    // download runs from 50 to 50.
                    if (endPage <= startPage) {//hardcode to only download start page if end <= startPage
                        endPage = startPage + 1;
                    }
                    download(downloadStatusListener, startPage, endPage - 1, Utilities.getFolderBasedOnFileType(fileType), fileType);
                    break;
                case Constants.DOWNLOAD_TYPE_SINGLE_JUZZ:
                    int juzz = Utilities.getJuzzForPage(pageNo);
                    int[] startEnd = Utilities.getStartEndPageForJuzz(juzz);
                    download(downloadStatusListener, startEnd[0], startEnd[1], Utilities.getFolderBasedOnFileType(fileType), fileType);
                    break;
                case Constants.DOWNLOAD_TYPE_WHOLE_QURAN:
                    download(downloadStatusListener, 1, Constants.NO_OF_PAGES, Utilities.getFolderBasedOnFileType(fileType), fileType);
                    break;
            }

            AnswersTracker.addDownload(pageNo, downloadType, fileType);
        }
    };

    /**
     * Applies the stored drawing visibility on every resume, with shown as the default. It sets
     * the icon and posts the matching SHOW or HIDE event so listeners agree with the preference.
     * The returned flag is ignored by onResume, the only caller.
     */
    private boolean configureShowOrHideDrawButton() {
        boolean isDrawImageVisible = sharedPreferences.getBoolean("showDrawImage", true);
        if (isDrawImageVisible) {
            drawVisibilityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_visibility_white_24dp));
            EventBus.getDefault().post(new MessageEvent(EventType.SHOW_DRAW_EVENT));
        } else {
            drawVisibilityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_visibility_off_white_24dp));
            EventBus.getDefault().post(new MessageEvent(EventType.HIDE_DRAW_EVENT));
        }
        AnswersTracker.addDrawingImageToggled(isDrawImageVisible);
        return isDrawImageVisible;
    }

    /**
     * Only drags by the user are forwarded, so the setProgress calls from onTimelineChange never
     * cause a seek. The value sent is the bar's progress, the same percentage scale
     * onTimelineChange writes, and nothing is sent until the controls listener exists.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser && AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaControlsPressListener() != null) {
                AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaControlsPressListener().onSeekBarChanged(seekBar.getProgress());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };


    /**
     * Each known menu item opens its dialog or activity and returns true; unknown ids return
     * false. The test screen receives the current image page as the "position" extra.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(PlayerActivity.this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_player_activity, popup.getMenu());
        popup.show();

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.goto_page) {
                    gotoPageDialog();
                    return true;
                } else if (id == R.id.add_bookmark) {
                    addBookmarkDialog();
                    return true;
                } else if (id == R.id.change_publication) {
                    selectPublicationDialog();
                    return true;
                } else if (id == R.id.change_qari) {
                    selectQariDialog();
                    return true;
                } else if (id == R.id.dua) {
                    Intent intent = new Intent(PlayerActivity.this.getApplicationContext(), PdfViewerActivity.class);
                    PlayerActivity.this.startActivity(intent);
                    return true;
                } else if (id == R.id.ikhtebaar) {
                    Intent intent = new Intent(PlayerActivity.this.getApplicationContext(), IkhtebaarActivity.class);
                    intent.putExtra("position", AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo());
                    PlayerActivity.this.startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
    //region ActivityLifeCycle
    @Override
    protected void onPause() {
        super.onPause();
        // The alive flag gates the download dialog and highlight events that player callbacks may
        // trigger while the screen is not in the foreground.
        setActivityAlive(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setActivityAlive(true);
        configureShowOrHideDrawButton();
        AlMuhaffizApplication.getInstance().pushLogs();
    }

    //endregion


    //region ActivityForResults
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Request code 1 comes from the brush button's DrawActivity launch. The result code is not
        // checked, so the current page's fragment reloads its drawing and highlight even when
        // drawing was cancelled.
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == 1) {
            PageFragment fragment = (PageFragment) pageFragmentAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
            fragment.showDrawingImage();
            fragment.syncHighlight();
        }
    }
    //endregion

    //region FragmentInteractionListener
    @Override
    public void onClick() {
        // A tap on the page fragment shows or hides every control bar together.
        toggleControls();
    }

    @Override
    public void onLongClick() {
        // A long press posts SYNC_HIGHLIGHT again without looking up the current track first,
        // unlike syncHighlight.
        syncHighlightEvent(new MessageEvent(EventType.SYNC_HIGHLIGHT));
    }

    @Override
    public void onDownloadClick(int pageNo, int downloadType, int fileType) {
        // Uses the same download type codes and ranges as onDownloadClickListener, so a change to
        // one mapping needs the same change in the other.
        switch (downloadType) {
            case Constants.DOWNLOAD_TYPE_SINGLE_PAGE:
                download(downloadStatusListener, pageNo, pageNo, Utilities.getFolderBasedOnFileType(fileType), fileType);
                break;
            case Constants.DOWNLOAD_TYPE_SINGLE_SURAH:
                int surrah = Utilities.getSurahForPage(pageNo);
                int startPage = Utilities.getSurahStartPageForSurah(surrah);
                int endPage = Utilities.getSurahStartPageForSurah(surrah + 1);
                if (Utilities.isSurahOverFlow(surrah)) {//increase end page if surah overflow
                    endPage++;
                }
                if (endPage <= startPage) {//only download start page if end <= startPage
                    endPage = startPage + 1;
                }
                download(downloadStatusListener, startPage, endPage - 1, Utilities.getFolderBasedOnFileType(fileType), fileType);
                break;
            case Constants.DOWNLOAD_TYPE_SINGLE_JUZZ:
                int juzz = Utilities.getJuzzForPage(pageNo);
                int[] startEnd = Utilities.getStartEndPageForJuzz(juzz);
                download(downloadStatusListener, startEnd[0], startEnd[1], Utilities.getFolderBasedOnFileType(fileType), fileType);
                break;
            case Constants.DOWNLOAD_TYPE_WHOLE_QURAN:
                download(downloadStatusListener, 1, Constants.NO_OF_PAGES, Utilities.getFolderBasedOnFileType(fileType), fileType);
                break;
        }
    }
    //endregion


    DownloadStatusListener downloadStatusListener = new DownloadStatusListener() {
        // Treats the head of the inherited downloads queue as the item that just ended, so
        // completions and failures must arrive in queue order, one file at a time. downloadedSize
        // adds up finished sizes so that onProgress can show overall progress.
        @Override
        public void onDownloadComplete(int id) {
            if (downloads.size() > 0) {
                Download downloaded = downloads.remove(0);
                if (downloaded.getFileType() == Constants.FILE_TYPE_PAGE) {
                    // A page image notifies its fragment only when it is within one page of the
                    // shown page. Showing 12 notifies for 11, 12 or 13, which matches the
                    // off-screen limit of 1.
                    if (AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo() >= downloaded.getPageNo() - 1 && AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo() <= downloaded.getPageNo() + 1) {//notify only if the fragment is currently visible or adjacent
                        PageFragment fragment = (PageFragment) pageFragmentAdapter.instantiateItem(viewPager, downloaded.getPageNo());
                        if (fragment != null) {
                            fragment.onDownloadComplete();
                        }
                    }
                } else if (downloaded.getFileType() == Constants.FILE_TYPE_AUDIO) {
                    // An audio download, the type requested by the audio dialog, starts
                    // playback only when it belongs to the page on screen.
                    if (AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo() == downloaded.getPageNo()) {
                        AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaControlsPressListener().onPlayThisPagePress();
                    }
                }
                // The size is added before the next file starts, so the first onProgress of that
                // file builds on the updated total.
                downloadedSize += downloaded.getFileSize();
                downloadNextFromQueue();
            }
            if (downloads.size() == 0 && downloadProgressLayout.getVisibility() == View.VISIBLE) {
                downloadProgressLayout.setVisibility(View.GONE);
            }
            // Cleared after every completion; if another file is running, its next onProgress sets
            // the flag again.
            downloadInProgress = false;
        }

        @Override
        public void onDownloadFailed(int id, int errorCode, String errorMessage) {
            if (downloads.size() > 0) {
                Download d = downloads.remove(0);
                downloadedSize += d.getFileSize();
                if (!failedDownloadIds.contains(d.getFilePath())) {
                    failedDownloadIds.add(d.getFilePath());
                    Toast.makeText(getApplicationContext(), "Retrying download " + d.getFileName(), Toast.LENGTH_SHORT).show();
                    addDownload(d);
                } else {
                    AnswersTracker.addDownloadFailed(d.getPageNo(), d.getFileType(), d.getFileName(), errorCode, errorMessage);
                    Toast.makeText(getApplicationContext(), "Failed to download " + d.getFileName() + ":" + errorMessage + " (" + errorCode + ")", Toast.LENGTH_SHORT).show();
                    downloadNextFromQueue();
                }
            }
            failed++;
            if (downloads.size() == 0 && downloadProgressLayout.getVisibility() == View.VISIBLE) {
                downloadProgressLayout.setVisibility(View.GONE);
            }
            downloadInProgress = false;
        }

        @Override
        public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
            int currentProgress = (int) (downloadedSize + downloadedBytes);
            double currentProgressPercentage = ((double) currentProgress / (double) totalDownloadSize) * 100;
            numberProgressBar.setProgress((int) currentProgressPercentage);
            numberProgressBar.setMax(100);
            if (controlsLayout.getVisibility() == View.VISIBLE) {
                downloadProgressLayout.setVisibility(View.VISIBLE);
            }
            int downloadedSizeInKB = currentProgress / 1024;
            int downloadedSizeInMB = downloadedSizeInKB / 1024;
            if (downloadedSizeInMB >= 1) {
                beginProgressText.setText(downloadedSizeInMB + "MB");
            } else {
                beginProgressText.setText(downloadedSizeInKB + "KB");
            }
            if (totalDownloadSize / 1024 / 1024 >= 1) {
                endProgressText.setText((totalDownloadSize / 1024 / 1024) + "MB");
            } else {
                endProgressText.setText((totalDownloadSize / 1024) + "KB");
            }
            if (downloads.size() > 0) {
                downloadAudioTitle.setText("Downloading " + downloads.get(0).getFileName());
            }
            downloadInProgress = true;
        }
    };

    //endregion


}
