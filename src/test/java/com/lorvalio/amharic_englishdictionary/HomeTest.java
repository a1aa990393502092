/*
 * Robolectric tests that start a fresh Home before each case and drive it only through its
 * direction button, search field, list listeners and menu. rows() renders every adapter position
 * to read back exactly what the screen shows. That lets each assertion compare the visible text in
 * the "word=meaning" form against words known from the shipped dictionary. The list counts and
 * first rows assume its 30 entries.
 */
package com.lorvalio.amharic_englishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvalio.amharic_englishdictionary.DB.ItemListBaseAdapter_TIG;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home's actions, driven through its own views and menu on the shipped dictionary.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Home home;
    private ListView list;

    @Before
    public void openHome() {
        // setup() runs the activity through onCreate, so the English-first dictionary is already
        // listed.
        home = Robolectric.buildActivity(Home.class).setup().get();
        list = home.findViewById(R.id.list);
    }

    /** Each row as shown: "txtWord=txtMeaning". */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a new row, so each call renders that
            // position afresh.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.txtWord)).getText() + "="
                    + ((TextView) row.findViewById(R.id.txtMeaning)).getText());
        }
        return rows;
    }

    private void search(String text) {
        ((EditText) home.findViewById(R.id.search)).setText(text);
    }

    private void switchDirection() {
        home.findViewById(R.id.direction).performClick();
    }

    private void tap(String row) {
        // The row must be listed. indexOf gives -1 otherwise, and the click would go to an invalid
        // position.
        int position = rows().indexOf(row);
        list.performItemClick(null, position, position);
    }

    private void longPress(int position) {
        // Calls Home's long-click listener directly. A null view is enough because Home never
        // reads it.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
    }

    private void menu(int id) {
        // The shadow routes the click to Home.onOptionsItemSelected as if the item were chosen.
        shadowOf(home).clickMenuItem(id);
    }

    private String latestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Home sets the English side as title and the Amharic side as message, so this reads like
        // a row of the English-first list.
        return shadowOf(dialog).getTitle() + "=" + shadowOf(dialog).getMessage();
    }

    @Test
    public void directionButtonSwitchesBetweenBothLists() {
        TextView direction = home.findViewById(R.id.direction);
        assertEquals("English → Amharic", direction.getText().toString());
        assertEquals(30, rows().size());
        // "water" heads the unsearched English-first list. The same row comes back after switching
        // twice.
        assertEquals("water=ውሃ", rows().get(0));

        switchDirection();
        assertEquals("Amharic → English", direction.getText().toString());
        assertTrue(list.getAdapter() instanceof ItemListBaseAdapter_TIG);
        assertEquals(30, rows().size());
        assertTrue(rows().contains("ቤት=house"));

        switchDirection();
        assertEquals("water=ውሃ", rows().get(0));
    }

    @Test
    public void englishSearchFindsPrefixesInEitherCase() {
        search("bo");
        assertEquals(Arrays.asList("book=መጽሐፍ", "boy=ልጅ"), rows());
        search("Bo");
        // The test expects "Bo" to give the same two rows as "bo".
        assertEquals(Arrays.asList("book=መጽሐፍ", "boy=ልጅ"), rows());
        search("eth");
        assertEquals(Arrays.asList("Ethiopia=ኢትዮጵያ"), rows());
        search("");
        assertEquals(30, rows().size());
    }

    @Test
    public void amharicSearchFindsPrefixesAndNothingForAnUnknownOne() {
        switchDirection();
        search("እ");
        assertEquals(Arrays.asList("እናት=mother", "እህት=sister", "እጅ=hand"), rows());
        search("ኦ");
        // A prefix no word starts with must give an empty list, not the whole dictionary.
        assertEquals(0, rows().size());
        search("");
        // Clearing the search must keep the Amharic-first adapter, since the direction flag is
        // unchanged.
        assertTrue(list.getAdapter() instanceof ItemListBaseAdapter_TIG);
        assertEquals(30, rows().size());
    }

    @Test
    public void tappingARowShowsItAndRecordsItInHistoryInEitherDirection() {
        tap("water=ውሃ");
        assertEquals("water=ውሃ", latestDialog());
        switchDirection();
        tap("ቤት=house");
        // Tapped in the Amharic-first list, the dialog still puts English first.
        assertEquals("house=ቤት", latestDialog());

        menu(R.id.history);
        // History holds both taps in tap order, English first, whichever direction they came from.
        assertEquals(Arrays.asList("water=ውሃ", "house=ቤት"), rows());
    }

    @Test
    public void longPressTogglesAFavourite() {
        longPress(0);
        // Two long presses on the same row favourite and then unfavourite it.
        longPress(0);
        menu(R.id.favourites);
        assertEquals(0, rows().size());

        search("ho");
        // With "ho" searched, the first row is house, the only favourite expected afterwards.
        longPress(0);
        menu(R.id.favourites);
        assertEquals(Arrays.asList("house=ቤት"), rows());
        // The favourites list is now shown, so this press unfavourites house and the redraw leaves
        // it empty.
        longPress(0);
        assertEquals(0, rows().size());
    }

    @Test
    public void clearHistoryEmptiesIt() {
        tap("water=ውሃ");
        // Clearing shows its result right away, which must already be empty.
        menu(R.id.clear_history);
        assertEquals(0, rows().size());
        menu(R.id.history);
        assertEquals(0, rows().size());
    }

    @Test
    public void clearFavouritesEmptiesThem() {
        longPress(0);
        menu(R.id.clear_favourites);
        assertEquals(0, rows().size());
        menu(R.id.favourites);
        assertEquals(0, rows().size());
        search("wa");
        // After clearing favourites, searching brings back the dictionary, and water is still in
        // it.
        assertEquals(Arrays.asList("water=ውሃ"), rows());
    }

    @Test
    public void wordOfTheDayShowsADictionaryWord() {
        menu(R.id.word_of_the_day);
        // The dialog's "title=message" must equal one of the 30 English-first rows.
        assertTrue(rows().contains(latestDialog()));
    }

    @Test
    public void addedWordIsListedAndFound() {
        menu(R.id.add_word);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.english)).setText("tea");
        ((EditText) dialog.findViewById(R.id.amharic)).setText("ሻይ");
        // Pressing OK runs the insert. Idling the main looper lets queued main-thread work finish
        // before the rows are read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Index 30 is just past the 30 shipped words, where the new word is expected.
        assertEquals("tea=ሻይ", rows().get(30));
        search("te");
        assertEquals(Arrays.asList("tea=ሻይ"), rows());
    }

    @Test
    public void menuOpensThePrivacyPolicy() {
        menu(R.id.privacy_policy);
        assertEquals(Privacy_Policy.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
