/*
 * Wraps the bundled SQLite dictionary. The constructor prepares and opens it through
 * DataBaseHelper and keeps one readable handle in db, which the query and insert methods share.
 * Each query runs raw SQL, copies the cursor rows into Text objects and closes the cursor before
 * returning the list. Methods ending in TT put the Meaning column in Text.word and Word in
 * Text.meaning, while the others keep the columns in place, and search input is encoded with
 * Afro_Encrypto before it is matched. Favourite marks live in Dictionary.is_favourite and history
 * in tblHistory.
 */
package com.lorvalio.amharic_englishdictionary.DB;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class DataManager {
    /**
     * Readable handle opened once in the constructor and used by every read method, both inserts
     * and both delete methods.
     */
    SQLiteDatabase db;
    /**
     * Kept so the favourite updates can get a separate writable handle from it.
     */
    DataBaseHelper myDbHelper;

    public DataManager(Context context) {

        myDbHelper = new DataBaseHelper(context);
        // Runs before openDataBase so the database is in place before it is opened. A SQLException
        // from opening is only printed, and construction still goes on to request a readable
        // handle below.
        myDbHelper.createDataBase();
        try {
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
        db = myDbHelper.getReadableDatabase();

    }

    public List<Text> getAllDataTT() {
        // Returns at most 5000 rows ordered by Meaning descending, with Meaning in text.word and
        // Word in text.meaning. This matches ItemListBaseAdapter_TIG, which decodes word as
        // Amharic and meaning as Latin.
        Cursor cursor = db.rawQuery("select * from Dictionary " +
                "ORDER BY "+
                "`Meaning` DESC " +
                "LIMIT 5000;", null);
        List<Text> values = new ArrayList<>();
        Text text;
        // Both the count check and moveToFirst guard an empty result, and either one leaves values
        // empty.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    text = new Text();
                    text.id = cursor.getString(cursor.getColumnIndex("Id"));
                    text.word = cursor.getString(cursor.getColumnIndex("Meaning"));
                    text.is_fav = cursor.getString(cursor.getColumnIndex("is_favourite"));
                    // A NULL is_favourite reads as "0". A row cleared by UnFavouriteWord holds ''
                    // instead and comes back as "".
                    if (text.is_fav == null) {
                        text.is_fav = "0";
                    }
                    text.meaning = cursor.getString(cursor.getColumnIndex("Word"));
                    values.add(text);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return values;
    }

    public List<Text> getAllData() {
        // Same row walk as getAllDataTT, but unordered and with the columns in place. Word goes to
        // text.word and Meaning to text.meaning, as ItemListBaseAdapter expects.
        Cursor cursor = db.rawQuery("select * from Dictionary LIMIT 5000;", null);
        List<Text> values = new ArrayList<>();
        Text text;
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    text = new Text();
                    text.id = cursor.getString(cursor.getColumnIndex("Id"));
                    text.word = cursor.getString(cursor.getColumnIndex("Word"));
                    text.is_fav = cursor.getString(cursor.getColumnIndex("is_favourite"));
                    if (text.is_fav == null) {
                        text.is_fav = "0";
                    }
                    text.meaning = cursor.getString(cursor.getColumnIndex("Meaning"));
                    values.add(text);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return values;
    }

    public List<Text> getAllSearchDataTT(String searchText) {
        String sql = "SELECT * FROM Dictionary WHERE Meaning LIKE ? LIMIT 30";
        // The search text is encoded with encryptAmharic and given a trailing %, so LIKE matches
        // Meaning values that start with the encoded prefix. At most 30 rows come back, mapped the
        // swapped way as in getAllDataTT.
        Cursor cursor = db.rawQuery(sql, new String[]{Afro_Encrypto.encryptAmharic(searchText) + "%"});
        List<Text> values = new ArrayList<>();
        Text text;
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    text = new Text();
                    text.id = cursor.getString(cursor.getColumnIndex("Id"));
                    text.word = cursor.getString(cursor.getColumnIndex("Meaning"));
                    text.is_fav = cursor.getString(cursor.getColumnIndex("is_favourite"));
                    if (text.is_fav == null) {
                        text.is_fav = "0";
                    }
                    text.meaning = cursor.getString(cursor.getColumnIndex("Word"));
                    values.add(text);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return values;
    }

    public List<Text> getAllSearchData(String searchText) {
        // searchText must be non-empty, because substring(0, 1) throws on an empty string. Two
        // casings are tried: for "hELLO", searchCAP is "Hello" and searchSML is "hello". Each is
        // encoded with encryptLatin and given a trailing % below.
        String searchCAP = searchText.substring(0, 1).toUpperCase() + searchText.substring(1, searchText.length()).toLowerCase();
        String searchSML = searchText.toLowerCase();

        String sql = "SELECT * FROM Dictionary " +
                " WHERE Word like ? OR Word like ? " +
                "LIMIT 30";
        Cursor cursor = db.rawQuery(sql, new String[]{Afro_Encrypto.encryptLatin(searchCAP) + "%", Afro_Encrypto.encryptLatin(searchSML) + "%"});
        List<Text> values = new ArrayList<>();
        Text text;
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    text = new Text();
                    text.id = cursor.getString(cursor.getColumnIndex("Id"));
                    text.word = cursor.getString(cursor.getColumnIndex("Word"));
                    text.is_fav = cursor.getString(cursor.getColumnIndex("is_favourite"));
                    if (text.is_fav == null) {
                        text.is_fav = "0";
                    }
                    text.meaning = cursor.getString(cursor.getColumnIndex("Meaning"));
                    values.add(text);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return values;
    }

    /**
     * Binds word and meaning as parameters, closes db afterwards and returns true whenever execSQL
     * does not throw.
     */
    public Boolean InsertWord(String word, String meaning) {
        String sql = "INSERT INTO Dictionary(Word,Meaning) values(?,?)";
        db.execSQL(sql, new Object[]{word, meaning});
        db.close();
        return true;
    }

    public Text WordOfTheDay() {
        // Picks one row at random and fills only word and meaning. On an empty table the Text is
        // returned as newly constructed.
        String sql = "SELECT * FROM Dictionary ORDER BY RANDOM() LIMIT 1 ;";
        Cursor cursor = db.rawQuery(sql, null);
        Text text = new Text();
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    text.word = cursor.getString(cursor.getColumnIndex("Word"));
                    text.meaning = cursor.getString(cursor.getColumnIndex("Meaning"));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return text;
    }

    public void FavouriteWord(String id) {
        String sql = "UPDATE Dictionary SET is_favourite='1' WHERE Id=" + id;
        // Writes through a separate writable handle and closes only that one, leaving db open. The
        // id must be the Id string as returned in Text.id.
        SQLiteDatabase db_write = myDbHelper.getWritableDatabase();
        db_write.execSQL(sql);
        db_write.close();
    }

    public void UnFavouriteWord(String id) {
        // Clears the mark with an empty string rather than NULL. The row then no longer matches
        // is_favourite=1, and the list reads report its is_fav as "" rather than "0".
        String sql = "UPDATE Dictionary SET is_favourite='' WHERE Id=" + id;
        SQLiteDatabase db_write = myDbHelper.getWritableDatabase();
        db_write.execSQL(sql);
        db_write.close();
    }

    public List<Text> getAllFavouriteData() {
        // Matches rows whose is_favourite equals 1, the value FavouriteWord writes. is_fav is not
        // read from the cursor; it is set to "1" when Text leaves it null.
        Cursor cursor = db.rawQuery("select * from Dictionary WHERE is_favourite=1;", null);
        List<Text> values = new ArrayList<>();
        Text text;
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    text = new Text();
                    text.id = cursor.getString(cursor.getColumnIndex("Id"));
                    text.word = cursor.getString(cursor.getColumnIndex("Word"));
                    if (text.is_fav == null) {
                        text.is_fav = "1";
                    }
                    text.meaning = cursor.getString(cursor.getColumnIndex("Meaning"));
                    values.add(text);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return values;
    }

    public void InsertHistoryWord(String word, String meaning, String isFavourite) {
        String sql = "INSERT INTO tblHistory(word,meaning,is_favourite) values(?,?,?)";
        db.execSQL(sql, new Object[]{word, meaning, isFavourite});
        db.close();
    }

    public List<Text> getAllHistoryData() {
        Cursor cursor = db.rawQuery("select * from tblHistory;", null);
        List<Text> values = new ArrayList<>();
        Text text;
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    text = new Text();
                    text.id = cursor.getString(cursor.getColumnIndex("Id"));
                    // History uses the lower-case columns word and meaning. is_fav is copied as
                    // stored, without the "0" default the Dictionary reads apply.
                    text.word = cursor.getString(cursor.getColumnIndex("word"));
                    text.meaning = cursor.getString(cursor.getColumnIndex("meaning"));
                    text.is_fav = cursor.getString(cursor.getColumnIndex("is_favourite"));
                    values.add(text);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return values;
    }

    public List<Text> getDeleteHistoryData() {
        List<Text> values = new ArrayList<>();
        // Removes every history row, closes db and hands back a new empty list.
        db.execSQL("delete from tblHistory");
        db.close();
        return values;
    }

    /**
     * Returns a new empty list, like getDeleteHistoryData.
     */
    public List<Text> getDeleteFavouriteData() {
        List<Text> values = new ArrayList<>();
        // Clears the mark the way UnFavouriteWord does; the words stay in the dictionary. The WHERE
        // takes is_favourite as a truth value, so rows with '1' match while '' and NULL do not.
        db.execSQL("update Dictionary set is_favourite='' where is_favourite");
        db.close();
        return values;
    }

}
