/*
 * Holds process-wide shared state for the app. In onCreate it records itself as the static
 * instance, then sets up the image loader, Sugar ORM, Crashlytics and Answers through Fabric, and
 * HyperLog. The getters lazily build the drawing info, database helper, user, player info and
 * shared preferences on first request and return the same object afterwards, so callers going
 * through getInstance() share them. The server base URL starts from a constant and can be replaced
 * at runtime. Several getters pass getInstance() as their Context, which is the framework-created
 * application only once onCreate has assigned it.
 */
package com.obsania.hifzalquran;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;

import com.obsania.hifzalquran.activity.MyDatabase;
import com.obsania.hifzalquran.models.DrawingInfo;
import com.obsania.hifzalquran.models.PlayerInfo;
import com.obsania.hifzalquran.models.User;
import com.obsania.hifzalquran.utlity.Constants;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.hypertrack.hyperlog.HyperLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orm.SugarContext;

import io.fabric.sdk.android.Fabric;

public class AlMuhaffizApplication extends Application {

    private DrawingInfo drawingInfo;
    private PlayerInfo playerInfo;
    private MyDatabase myDatabase;
    private User user;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor sharedPreferencesEditor;


    /**
     * Starts from the constant; setServerBaseURL replaces it, and AbstractActivity falls back to
     * the constant when this is null or empty.
     */
    String serverBaseURL = Constants.serverBaseURL;

    public void pushLogs() {
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getServerBaseURL() {
        return serverBaseURL;
    }

    public void setServerBaseURL(String serverBaseURL) {
        this.serverBaseURL = serverBaseURL;
    }

    public static AlMuhaffizApplication getInstance() {
        if (ourInstance == null) {
            synchronized (AlMuhaffizApplication.class) {
                if (ourInstance == null) ourInstance = new AlMuhaffizApplication();
            }
        }

        return ourInstance;
    }

    private static AlMuhaffizApplication ourInstance = new AlMuhaffizApplication();


    @Override
    public void onCreate() {
        super.onCreate();

        // From here getInstance() returns the object Android created and attached a base context
        // to, which the Context-taking initializers below and the lazy getters rely on.
        ourInstance = this;

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        ImageLoader.getInstance().init(config);
        // After the assignment above, getInstance() here is this same object.
        SugarContext.init(AlMuhaffizApplication.getInstance());

        Fabric.with(this, new Crashlytics(), new Answers());
        HyperLog.initialize(AlMuhaffizApplication.getInstance());

    }

    public DrawingInfo getDrawingInfo() {
        if (this.drawingInfo == null) {
            this.drawingInfo = new DrawingInfo();
        }
        return drawingInfo;
    }

    public MyDatabase getMyDatabase() {
        if (myDatabase == null) {
            // Built once and reused; every later call returns this helper.
            myDatabase = new MyDatabase(AlMuhaffizApplication.getInstance());
        }
        return myDatabase;
    }

    public User getUserInfo() {
        if (user == null) {
            user = new User();
        }
        return user;
    }

    public PlayerInfo getPlayerInfo() {
        if (this.playerInfo == null) {
            playerInfo = new PlayerInfo();
            // Set only when the object is first built. Downloads are written under getFilesDir(),
            // so local paths built from this base match where downloaded files land.
            playerInfo.getPaths().setFileDirectoryBasePath(getFilesDir().getAbsolutePath());
        }
        return playerInfo;
    }


    public SharedPreferences getSharedPreferences() {
        if (this.sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AlMuhaffizApplication.getInstance());
        }
        return sharedPreferences;
    }

    public SharedPreferences.Editor getSharedPreferencesEditor() {
        if (this.sharedPreferencesEditor == null) {
            // One editor is handed out to every caller, so edits from different places pile up in
            // a single pending batch until someone commits or applies it.
            sharedPreferencesEditor = getSharedPreferences().edit();
        }
        return sharedPreferencesEditor;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases Sugar's context, pairing the init done in onCreate.
        SugarContext.terminate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed as soon as the base context is attached, so classes in secondary dex files can
        // be loaded before onCreate runs.
        MultiDex.install(this);
    }

}
