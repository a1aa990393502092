/*
 * Home lists dictionary rows in an English-first or Amharic-first adapter, picked by the amharic
 * flag and filtered by the search field, and records in shown which list is on screen. showList
 * rebuilds the adapter from a new DataManager each time, and the list handlers read shown and the
 * adapter type to decide what a row means. A tap decodes the row into a dialog and adds it to
 * history. A long press flips the favourite flag. The options menu swaps in the favourites or
 * history lists, clears them, shows a word of the day, adds a word or opens the privacy screen.
 */
package com.lorvalio.amharic_englishdictionary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvalio.amharic_englishdictionary.DB.AlertDialogManager;
import com.lorvalio.amharic_englishdictionary.DB.Afro_Encrypto;
import com.lorvalio.amharic_englishdictionary.DB.DataManager;
import com.lorvalio.amharic_englishdictionary.DB.ItemListBaseAdapter;
import com.lorvalio.amharic_englishdictionary.DB.ItemListBaseAdapter_TIG;
import com.lorvalio.amharic_englishdictionary.DB.Text;

/**
 * The word list with its search field and direction button; the other actions are in the options
 * menu. Several DataManager calls close its database, so every action takes a fresh one.
 */
public class Home extends AppCompatActivity {
    private EditText search;
    private Button direction;
    private ListView list;
    // true while the Amharic → English list is shown
    private boolean amharic;
    // R.id.favourites or R.id.history while one of those lists is shown, else the dictionary's R.id.list
    private int shown = R.id.list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        search = findViewById(R.id.search);
        direction = findViewById(R.id.direction);
        list = findViewById(R.id.list);

        direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag and then calling showList(R.id.list) also sets shown back to
                // the dictionary, so pressing the button while favourites or history are shown
                // returns to the word list. The search text is kept.
                amharic = !amharic;
                direction.setText(amharic ? R.string.amharic_english : R.string.english_amharic);
                showList(R.id.list);
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit rebuilds the list, so typing while favourites or history are shown
                // switches back to the dictionary, searched by the new text.
                showList(R.id.list);
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes every adapter set in showList and onOptionsItemSelected holds
                // Text items; any other item type throws ClassCastException here.
                Text text = (Text) parent.getItemAtPosition(position);
                // The Amharic-first lists hold the English side in meaning.
                boolean amharicFirst = list.getAdapter() instanceof ItemListBaseAdapter_TIG;
                // For example, tapping "ቤት=house" in the Amharic-first list gives english "house"
                // and amharicWord "ቤት", so the dialog and history always get English first.
                String english = amharicFirst ? text.meaning : text.word;
                String amharicWord = amharicFirst ? text.word : text.meaning;
                showWord(english, amharicWord);
                // The pair goes to history as the row held it, without decoding, along with the
                // row's favourite flag.
                new DataManager(Home.this).InsertHistoryWord(english, amharicWord, text.is_fav);
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // History rows carry tblHistory's ids, not the dictionary's.
                if (shown == R.id.history) {
                    // Returning false leaves the long press unconsumed, so nothing happens on
                    // history rows.
                    return false;
                }
                Text text = (Text) parent.getItemAtPosition(position);
                // The flag is compared as text. "1".equals is null-safe, so a null or any other
                // value counts as not favourite and gets favourited.
                if ("1".equals(text.is_fav)) {
                    new DataManager(Home.this).UnFavouriteWord(text.id);
                } else {
                    new DataManager(Home.this).FavouriteWord(text.id);
                }
                // Redrawing the same list makes an unfavourited row vanish at once when the
                // favourites list is shown.
                showList(shown);
                return true;
            }
        });
        showList(R.id.list);
    }

    /**
     * Shows the dictionary (R.id.list) in the current direction, searched by the field's text when
     * it is not empty, or the favourites or the history.
     */
    private void showList(int which) {
        // Set before the adapter is built, so the long-press handler always sees which list the
        // current rows came from.
        shown = which;
        DataManager dataManager = new DataManager(this);
        // The search text only filters the two dictionary branches. Favourites and history ignore
        // it.
        String text = search.getText().toString();
        if (which == R.id.favourites) {
            list.setAdapter(new ItemListBaseAdapter(this, dataManager.getAllFavouriteData()));
        } else if (which == R.id.history) {
            list.setAdapter(new ItemListBaseAdapter(this, dataManager.getAllHistoryData()));
        } else if (amharic) {
            // The Amharic-first dictionary uses the TT queries and ItemListBaseAdapter_TIG. The
            // click handler tests for that adapter type to know that word holds the Amharic side.
            list.setAdapter(new ItemListBaseAdapter_TIG(this,
                    text.isEmpty() ? dataManager.getAllDataTT() : dataManager.getAllSearchDataTT(text)));
        } else {
            list.setAdapter(new ItemListBaseAdapter(this,
                    text.isEmpty() ? dataManager.getAllData() : dataManager.getAllSearchData(text)));
        }
    }

    private void showWord(String english, String amharicWord) {
        // This is Home's only decoding step. The English side goes through decryptLatin for the
        // title and the Amharic side through decryptAmharic for the message.
        new AlertDialogManager().showAlertDialog(this, Afro_Encrypto.decryptLatin(english),
                Afro_Encrypto.decryptAmharic(amharicWord), true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.favourites || id == R.id.history) {
            showList(id);
        } else if (id == R.id.clear_history) {
            // The list returned by the clearing call is shown directly. Marking it as history
            // keeps long presses on it ignored.
            shown = R.id.history;
            list.setAdapter(new ItemListBaseAdapter(this, new DataManager(this).getDeleteHistoryData()));
        } else if (id == R.id.clear_favourites) {
            // Marked as favourites, so a later long press toggles a row and redraws the favourites
            // list.
            shown = R.id.favourites;
            list.setAdapter(new ItemListBaseAdapter(this, new DataManager(this).getDeleteFavouriteData()));
        } else if (id == R.id.word_of_the_day) {
            // Unlike a tap, the word of the day is shown with word as the English side and is not
            // added to history.
            Text text = new DataManager(this).WordOfTheDay();
            showWord(text.word, text.meaning);
        } else if (id == R.id.add_word) {
            addWord();
        } else if (id == R.id.privacy_policy) {
            startActivity(new Intent(this, Privacy_Policy.class));
        } else {
            // Items this activity does not handle go to the superclass, and its result is
            // returned.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void addWord() {
        // Inflated without a parent because the dialog's setView supplies the container.
        final View form = getLayoutInflater().inflate(R.layout.add_word, null);
        new AlertDialog.Builder(this)
                .setTitle(R.string.add_word)
                .setView(form)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Whatever the fields hold, empty text included, is encoded with the same
                        // shifts as the stored columns, so the new row's prefixes match encoded
                        // search text.
                        String english = ((EditText) form.findViewById(R.id.english)).getText().toString();
                        String amharicWord = ((EditText) form.findViewById(R.id.amharic)).getText().toString();
                        new DataManager(Home.this).InsertWord(Afro_Encrypto.encryptLatin(english),
                                Afro_Encrypto.encryptAmharic(amharicWord));
                        // Shows the dictionary again so the new word is visible; the tests find it
                        // after the 30 shipped words.
                        showList(R.id.list);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
