package com.lorvalio.amharic_englishdictionary.DB;

/**
 * One row as DataManager reads it: the headword, its meaning and the favourite flag.
 */
public class Text {
    public String id;
    public String word;
    public String meaning;
    /**
     * "1" marks a favourite; callers compare it as a string.
     */
    public String is_fav;

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }
}
