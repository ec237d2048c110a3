/*
 * Static helpers that send analytics events through Answers. Most build a CustomEvent with a fixed
 * name, and many read their values from the application's shared PlayerInfo at the moment of the
 * call. They therefore report the player state current when called rather than values passed in.
 * addOnBoarded and addAppLaunched use Answers' built-in sign-up and login event types instead.
 * Attribute keys are sent exactly as written, several with trailing spaces ("Page ", "Value "), so
 * one concept can appear under two keys such as "Page" and "Page ". Some event names are shared by
 * different methods, for example "Auto Repeat", "Play Pressed" and "Go to Page".
 */
package com.obsania.hifzalquran.activity;

import com.obsania.hifzalquran.AlMuhaffizApplication;
import com.obsania.hifzalquran.models.BookmarkModel;
import com.obsania.hifzalquran.models.TrackInfo;
import com.obsania.hifzalquran.utlity.Utilities;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.SignUpEvent;
import com.nostra13.universalimageloader.core.assist.FailReason;

import java.util.concurrent.TimeUnit;

public class AnswersTracker {

    /**
     * Reads the audio page from PlayerInfo, which the application builds on first use if needed.
     */
    public static void addAudioPlayed() {
        Answers.getInstance().logCustom(new CustomEvent("Audio Played")
                .putCustomAttribute("Page", AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo()));
    }

    /**
     * Uses Answers' sign-up event type with no fields set.
     */
    public static void addOnBoarded() {
        Answers.getInstance().logSignUp(new SignUpEvent());
    }

    /**
     * Uses Answers' login event type with no fields set.
     */
    public static void addAppLaunched() {
        Answers.getInstance().logLogin(new LoginEvent());
    }


    /**
     * The type is sent as the folder name Utilities.getFileType returns, the same segment used in
     * download paths, not as the raw int. The status code and message are passed as given.
     */
    public static void addDownloadFailed(int page, int type, String filePath, int statusCode, String errorMessage) {
        Answers.getInstance().logCustom(
                new CustomEvent("Download Failed")
                        .putCustomAttribute("Page", page)
                        .putCustomAttribute("Type", Utilities.getFileType(type))
                        .putCustomAttribute("File", filePath)
                        .putCustomAttribute("Error code", statusCode)
                        .putCustomAttribute("Error msg", errorMessage)
        );
    }

    /**
     * Marker times go through TimeUnit.toSeconds, which truncates: 90500 ms is logged as 90.
     */
    public static void addAutoRepeat() {
        Answers.getInstance().
                logCustom(
                        new CustomEvent("Auto Repeat")
                                .putCustomAttribute("Repeat Times ", AlMuhaffizApplication.getInstance().getPlayerInfo().getRepeat())
                                .putCustomAttribute("Start Page", AlMuhaffizApplication.getInstance().getPlayerInfo().getStartMarker().getMarkerPageNo())
                                .putCustomAttribute("Start time", TimeUnit.MILLISECONDS.toSeconds(AlMuhaffizApplication.getInstance().getPlayerInfo().getStartMarker().getRepeatMarkerTimeInMilli()))
                                .putCustomAttribute("End Page", AlMuhaffizApplication.getInstance().getPlayerInfo().getEndMarker().getMarkerPageNo())
                                .putCustomAttribute("End time", TimeUnit.MILLISECONDS.toSeconds(AlMuhaffizApplication.getInstance().getPlayerInfo().getEndMarker().getRepeatMarkerTimeInMilli()))
                );
    }

    /**
     * When there is no current track, page, surah and ayat are logged as -1 so the event is still
     * sent. The repeat count is logged either way.
     */
    public static void addAyatRepeat() {
        TrackInfo trackInfo = AlMuhaffizApplication.getInstance().getPlayerInfo().getCurrentTrack();


        Answers.getInstance().logCustom(
                new CustomEvent("Ayat Repeat")
                        .putCustomAttribute("Page", trackInfo != null ? trackInfo.getPage_number() : -1)
                        .putCustomAttribute("Surah", trackInfo != null ? trackInfo.getSura_number() : -1)
                        .putCustomAttribute("Ayat", trackInfo != null ? trackInfo.getAyah_number() : -1)
                        .putCustomAttribute("Repeat Times", AlMuhaffizApplication.getInstance().getPlayerInfo().getRepeat())
        );
    }

    /**
     * Uses the same event name as addAutoRepeat but carries only a "Value " attribute, so both
     * kinds appear under "Auto Repeat".
     */
    public static void addRepeatTimesChanged() {
        Answers.getInstance().logCustom(
                new CustomEvent("Auto Repeat")
                        .putCustomAttribute("Value ", AlMuhaffizApplication.getInstance().getPlayerInfo().getRepeat())
        );
    }

    /**
     * Logs the qari stored in PlayerInfo, so it reports the new choice only if called after that
     * change is stored.
     */
    public static void addQariChanged() {
        Answers.getInstance().logCustom(
                new CustomEvent("Qari Changed")
                        .putCustomAttribute("Name ", AlMuhaffizApplication.getInstance().getPlayerInfo().getQari())
        );
    }

    /**
     * Same rule as addQariChanged: call it after the new publication is stored in PlayerInfo.
     */
    public static void addPublicationChanged() {
        Answers.getInstance().logCustom(
                new CustomEvent("Publication Changed")
                        .putCustomAttribute("Name ", AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication())
        );
    }

    /**
     * Sends no attributes; the five-second step exists only in the event name.
     */
    public static void addRewindedFiveSeconds() {
        Answers.getInstance().logCustom(
                new CustomEvent("Rewinded 5 Secs")
        );
    }
    public static void addForwardedFiveSeconds() {
        Answers.getInstance().logCustom(
                new CustomEvent("Forwarded 5 Secs")
        );
    }
    /**
     * Sends the qari with the speed, so speed changes can be grouped per reciter.
     */
    public static void addSpeedChanged() {
        Answers.getInstance().logCustom(
                new CustomEvent("Speed Changed")
                        .putCustomAttribute("Value ", AlMuhaffizApplication.getInstance().getPlayerInfo().getSpeed())
                        .putCustomAttribute("Qari ", AlMuhaffizApplication.getInstance().getPlayerInfo().getQari())
        );
    }
    /**
     * Uses the image page, not the audio page, along with the repeat count and qari.
     */
    public static void addPageRepeat() {
        Answers.getInstance().logCustom(
                new CustomEvent("Page Repeat")
                        .putCustomAttribute("Page ", AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo())
                        .putCustomAttribute("Repeat Times ", AlMuhaffizApplication.getInstance().getPlayerInfo().getRepeat())
                        .putCustomAttribute("Qari ", AlMuhaffizApplication.getInstance().getPlayerInfo().getQari())
        );
    }
    /**
     * Booleans are sent as numbers: edited true gives "Edited " = 1, false gives 0.
     */
    public static void addDrawingSaved(boolean edited, int pageNo) {
        Answers.getInstance().logCustom(
                new CustomEvent("Drawing saved")
                        .putCustomAttribute("Page ", pageNo)
                        .putCustomAttribute("Edited ", edited ?  1 : 0)

        );
    }







    /**
     * bookmarkModel must be non-null, since its page and title are read directly.
     */
    public static void addBookmarkedSaved(BookmarkModel bookmarkModel) {

        Answers.getInstance().logCustom(
                new CustomEvent("Bookmark saved")
                        .putCustomAttribute("Page ", bookmarkModel.getPageNO())
                        .putCustomAttribute("Title ", bookmarkModel.getBookmarkTitle() )

        );
    }

    public static void addHifzDuaView() {
        Answers.getInstance().logCustom(
                new CustomEvent("Dua View")
        );
    }

    public static void addHifzGuideView() {

        Answers.getInstance().logCustom(
                new CustomEvent("Guide View")
        );
    }

    /**
     * Sent as 1 when seen is true, 0 otherwise.
     */
    public static void addDrawingImageToggled(boolean seen) {

        Answers.getInstance().logCustom(
                new CustomEvent("Drawing Image Toggle")
                        .putCustomAttribute("Seen ", seen ?  1 : 0)
        );
    }

    /**
     * The "Playing  " key has two trailing spaces, and addPlayThisPagePressed uses the same key.
     */
    public static void addPlayPressed(boolean startPlay) {
        Answers.getInstance().logCustom(
                new CustomEvent("Play Pressed")
                        .putCustomAttribute("Page ", AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo())
                        .putCustomAttribute("Playing  ",  startPlay ? 1: 0)
        );
    }

    /**
     * Shares the "Play Pressed" name with addPlayPressed. It is told apart by its separate "Audio
     * Page" and "Image Page " attributes.
     */
    public static void addPlayThisPagePressed(boolean startPlay) {
        Answers.getInstance().logCustom(
                new CustomEvent("Play Pressed")
                        .putCustomAttribute("Audio Page", AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo() )
                        .putCustomAttribute("Image Page ", AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo() )
                        .putCustomAttribute("Playing  ",  startPlay ? 1: 0)
        );
    }

    /**
     * Reports the image page from PlayerInfo, so call it after navigation has updated that value.
     */
    public static void addGoneToPage() {

        Answers.getInstance().logCustom(
                new CustomEvent("Go to Page")
                        .putCustomAttribute("Page ", AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo())
        );
    }

    /**
     * Logs the raw text the user entered, so input that is not a valid page is recorded too.
     */
    public static void addGoneToPage(String pageNo) {

        Answers.getInstance().logCustom(
                new CustomEvent("Go to Page")
                        .putCustomAttribute("Page Entered ", pageNo)
        );
    }

    public static void addSurahSelectionFromIndex(int surahNo) {
        Answers.getInstance().logCustom(
                new CustomEvent("Surah Index")
                        .putCustomAttribute("Surah ", surahNo)
        );
    }

    /**
     * Records the page the juzz entry points to, not a juzz number.
     */
    public static void addJuzzSelectionFromIndex(int page) {
        Answers.getInstance().logCustom(
                new CustomEvent("Juzz Index")
                        .putCustomAttribute("Page ", page)
        );
    }

    /**
     * Same attributes as addBookmarkedSaved but under "Bookmark Index"; the bookmark must be
     * non-null.
     */
    public static void addBookmarkSelectionFromIndex(BookmarkModel bookmarkModel) {
        Answers.getInstance().logCustom(
                new CustomEvent("Bookmark Index")
                        .putCustomAttribute("Page ", bookmarkModel.getPageNO())
                        .putCustomAttribute("Title ", bookmarkModel.getBookmarkTitle())
        );
    }

    public static void addPageChanged() {

        Answers.getInstance().logCustom(
                        new CustomEvent("Page seen")
                        .putCustomAttribute("Value ", AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo())
        );
    }
    /**
     * Same value as addPageChanged, sent under a separate event name.
     */
    public static void addPageReopened() {

        Answers.getInstance().logCustom(
                new CustomEvent("Page Reopened")
                        .putCustomAttribute("Value ", AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo())
        );
    }

    /**
     * All three ints are sent raw, unlike addDownloadFailed, which maps the type to its folder
     * name.
     */
    public static void addDownload(int page, int  type, int fileType) {

        Answers.getInstance().logCustom(
                new CustomEvent("Download")
                        .putCustomAttribute("Type ", type)
                        .putCustomAttribute("Page ", page)
                        .putCustomAttribute("File Type ", fileType)
        );
    }

    /**
     * Screen-view events from here to addTutorial carry no attributes.
     */
    public static void addSettingsView() {

        Answers.getInstance().logCustom(
                new CustomEvent("Settings View")
        );
    }

    public static void addAboutView() {

        Answers.getInstance().logCustom(
                new CustomEvent("About View")
        );
    }
    public static void addShare() {

        Answers.getInstance().logCustom(
                new CustomEvent("Share")
        );
    }

    public static void addRate() {

        Answers.getInstance().logCustom(
                new CustomEvent("Rate")
        );
    }

    public static void addFeedback() {

        Answers.getInstance().logCustom(
                new CustomEvent("Feedback")
        );
    }

    public static void addTutorial() {

        Answers.getInstance().logCustom(
                new CustomEvent("Tutorial")
        );
    }
    /**
     * The message is sent as given, with no trimming or null check.
     */
    public static void audioLoadError(String errorMessage) {
        Answers.getInstance().logCustom(
                new CustomEvent("Audio Load Error")
                        .putCustomAttribute("Exception", errorMessage)
        );
    }

    /**
     * Two event shapes share one name. With a cause, the type goes under "Type" and the cause
     * under "Cause". Without one, the type goes under "Reason". failReason must be non-null.
     */
    public static void imageLoadError(FailReason failReason, String imagePath, String imageUri) {
        if (failReason.getCause() != null)
        Answers.getInstance().logCustom(
                new CustomEvent("Image Load Error")
                        .putCustomAttribute("Type", failReason.getType().toString())
                        .putCustomAttribute("Cause", failReason.getCause().toString())
                        .putCustomAttribute("Place", imagePath)
                        .putCustomAttribute("Image URI", imageUri)
        );
        else
            Answers.getInstance().logCustom(
                    new CustomEvent("Image Load Error")
                            .putCustomAttribute("Reason", failReason.getType().toString())
                            .putCustomAttribute("Place", imagePath)
                            .putCustomAttribute("Image URI", imageUri)
            );
    }

    /**
     * The key for the surah number is "Surat", matching ayatMaskHidden.
     */
    public static void ayatMaskRevealed(int ayatNo, int surahNo, int pageNo) {

        Answers.getInstance().logCustom(
                new CustomEvent("Ayat Mask Revealed")
                        .putCustomAttribute("Ayat", ayatNo)
                        .putCustomAttribute("Surat", surahNo)
                        .putCustomAttribute("Page", pageNo)
        );
    }

    /**
     * Same attributes as ayatMaskRevealed, so the two event names can be paired per ayat and page.
     */
    public static void ayatMaskHidden(int ayatNo, int surahNo, int pageNo) {

        Answers.getInstance().logCustom(
                new CustomEvent("Ayat Mask Hidden")
                        .putCustomAttribute("Ayat", ayatNo)
                        .putCustomAttribute("Surat", surahNo)
                        .putCustomAttribute("Page", pageNo)
        );
    }

    /**
     * Records the message under "Message"; nothing else is attached.
     */
    public static void addToneGeneratorError(String errorMessage) {

        Answers.getInstance().logCustom(
                new CustomEvent("Tone Generator Exception")
                        .putCustomAttribute("Message", errorMessage)
        );
    }


    /**
     * Sends a bare event with no attributes.
     */
    public static void addCallingActivityNull() {

        Answers.getInstance().logCustom(
                new CustomEvent("DrawActivity Calling Activity Null")
        );
    }
}
