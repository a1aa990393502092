package com.lorvalio.amharic_englishdictionary.DB;

/**
 * The encoding of the dictionary file's Word and Meaning columns. Each character moves a fixed
 * number of places within its own alphabet, so the code of a prefix is a prefix of the code, and
 * characters outside the alphabet stay as they are.
 */
public class Afro_Encrypto {
    private static final int LATIN_SHIFT = 7;
    private static final int AMHARIC_SHIFT = 11;
    private static final int ETHIOPIC_FIRST = 0x1200;
    private static final int ETHIOPIC_SIZE = 0x180;

    public static String encryptLatin(String text) {
        return shiftLatin(text, LATIN_SHIFT);
    }

    public static String decryptLatin(String text) {
        // Decoding shifts forward by the complement, because a negative shift would make % give
        // negative values. For example, 'z' encodes to 'g' ((25 + 7) % 26 = 6), and 'g' decodes
        // back with a shift of 19 ((6 + 19) % 26 = 25).
        return shiftLatin(text, 26 - LATIN_SHIFT);
    }

    public static String encryptAmharic(String text) {
        return shiftAmharic(text, AMHARIC_SHIFT);
    }

    public static String decryptAmharic(String text) {
        // This uses the same complement within the 0x180-character block: 0x180 - 11 = 373.
        return shiftAmharic(text, ETHIOPIC_SIZE - AMHARIC_SHIFT);
    }

    private static String shiftLatin(String text, int shift) {
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c >= 'a' && c <= 'z') {
                c = (char) ('a' + (c - 'a' + shift) % 26);
            } else if (c >= 'A' && c <= 'Z') {
                c = (char) ('A' + (c - 'A' + shift) % 26);
            }
            out.append(c);
        }
        return out.toString();
    }

    private static String shiftAmharic(String text, int shift) {
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Only U+1200 to U+137F move (0x1200 + 0x180 = 0x1380 is excluded); any other
            // character passes through unchanged.
            if (c >= ETHIOPIC_FIRST && c < ETHIOPIC_FIRST + ETHIOPIC_SIZE) {
                c = (char) (ETHIOPIC_FIRST + (c - ETHIOPIC_FIRST + shift) % ETHIOPIC_SIZE);
            }
            out.append(c);
        }
        return out.toString();
    }
}
