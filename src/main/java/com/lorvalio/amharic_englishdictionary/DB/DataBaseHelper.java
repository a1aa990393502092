package com.lorvalio.amharic_englishdictionary.DB;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the dictionary file that ships in the assets, after copying it to the app's database
 * path on first use.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "dictionary.db";
    private final Context myContext;
    private SQLiteDatabase myDataBase;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.myContext = context;
    }

    /**
     * Copies the dictionary from the assets unless the app's copy already exists, so words,
     * favourites and history that the app wrote are kept.
     */
    public void createDataBase() {
        File dbFile = myContext.getDatabasePath(DB_NAME);
        // Once copied, the file is never replaced from the assets, so a changed asset reaches only
        // devices that have no copy yet.
        if (dbFile.exists()) {
            return;
        }
        // The databases folder may not exist before the app first opens a database, and
        // FileOutputStream would fail without it.
        dbFile.getParentFile().mkdirs();
        try (InputStream in = myContext.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // Deleting the partial copy makes the next call copy again, instead of taking a
            // truncated file as present.
            dbFile.delete();
            throw new Error("Error copying database", e);
        }
    }

    public void openDataBase() throws SQLException {
        // This opens the file directly, without creating it, so createDataBase must run first;
        // onCreate and onUpgrade are not involved.
        myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
