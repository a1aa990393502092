/*
 * Round-trip tests for Afro_Encrypto: each case encodes a mixed string, checks that decoding
 * restores it, that letters stay in their range, that other characters stay unchanged, and that a
 * prefix's code prefixes the whole code.
 */
package com.lorvalio.amharic_englishdictionary.DB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The encoding that the searches rely on: reversible, wrapping inside each alphabet, prefix-keeping,
 * and leaving other characters alone.
 */
public class Afro_EncryptoTest {

    @Test
    public void latinWrapsWithinEachCaseAndKeepsOtherCharacters() {
        String plain = "Zebra, az AZ 42%";
        String code = Afro_Encrypto.encryptLatin(plain);
        assertNotEquals(plain, code);
        assertEquals(plain, Afro_Encrypto.decryptLatin(code));
        // With a shift of 7, 'Z' (25) becomes (25+7)%26 = 6, that is 'G', and 'z' becomes 'g'.
        // Case and positions are kept, and ", ", spaces, "42%" stay as they are.
        assertTrue(code.matches("[A-Z][a-z]{4}, [a-z]{2} [A-Z]{2} 42%"));
        assertTrue(code.startsWith(Afro_Encrypto.encryptLatin("Zeb")));
    }

    @Test
    public void amharicWrapsWithinTheEthiopicBlockAndKeepsOtherCharacters() {
        // 0x137F is the block's last code point: offset 0x17F (383) plus 11 is 394, and 394 % 384
        // = 10, so it wraps to 0x120A.
        String plain = "\u1200\u137F ቤት 7%";
        String code = Afro_Encrypto.encryptAmharic(plain);
        assertNotEquals(plain, code);
        assertEquals(plain, Afro_Encrypto.decryptAmharic(code));
        for (char c : code.substring(0, 2).toCharArray()) {
            assertTrue(c >= 0x1200 && c <= 0x137F);
        }
        assertTrue(code.endsWith(" 7%"));
        // Prefix-keeping is what lets encoded search text match the start of encoded words.
        assertTrue(code.startsWith(Afro_Encrypto.encryptAmharic("\u1200\u137F ቤ")));
    }
}
