package com.obsania.hifzalquran.utlity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obsania.hifzalquran.AlMuhaffizApplication;
import com.rm.freedrawview.FreeDrawSerializableState;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores a page's drawing twice: the picture as drawings/sc<page>.png, and the strokes, so they
 * can be edited again, as raw/<fileName> under the files directory. The callbacks run on the
 * calling thread before the method returns.
 */
public class FileHelper {

    /**
     * Writes the bitmap as PNG to the page's drawing path, creating the folder. Returns false when
     * the file cannot be written.
     */
    public static boolean saveToInternalStorage(Context context, Bitmap bitmap, int page) {
        File file = new File(AlMuhaffizApplication.getInstance().getPlayerInfo().getPaths().getDrawingPath(page));
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns null when the page has no drawing or the file cannot be decoded.
     */
    public static Bitmap loadImageFromStorage(Context context, int page) {
        return BitmapFactory.decodeFile(AlMuhaffizApplication.getInstance().getPlayerInfo().getPaths().getDrawingPath(page));
    }

    public void saveStateIntoFile(Context context, String fileName, FreeDrawSerializableState state, StateSaveInterface stateSaveInterface) {
        File file = new File(new File(context.getFilesDir(), "raw"), fileName);
        file.getParentFile().mkdirs();
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
            try {
                out.writeObject(state);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            stateSaveInterface.onStateSaveError();
            return;
        }
        stateSaveInterface.onStateSaved();
    }

    public void getSavedStoreFromFile(Context context, String fileName, StateExtractorInterface stateExtractorInterface) {
        File file = new File(new File(context.getFilesDir(), "raw"), fileName);
        FreeDrawSerializableState state;
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                state = (FreeDrawSerializableState) in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            stateExtractorInterface.onStateExtractionError();
            return;
        } catch (ClassNotFoundException e) {
            stateExtractorInterface.onStateExtractionError();
            return;
        }
        stateExtractorInterface.onStateExtracted(state);
    }

    public interface StateSaveInterface {
        void onStateSaved();

        void onStateSaveError();
    }

    public interface StateExtractorInterface {
        void onStateExtracted(FreeDrawSerializableState state);

        void onStateExtractionError();
    }
}
