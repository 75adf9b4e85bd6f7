/*
 * Pins down matchesInitials. Each query character must match the next name character, either as
 * the same syllable or as its initial consonant, over one unbroken run. The run starts where the
 * first query character first matches, so "ab" fails on "aab". Skipped syllables, a query longer
 * than the name, and null on either side all fail.
 */
package app.fastscroll;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HangulMatcherTest {

    @Test
    public void initialsAndSyllablesMatch() {
        assertTrue(HangulMatcher.matchesInitials("홍길동", "ㅎㄱㄷ"));
        assertTrue(HangulMatcher.matchesInitials("홍길동", "홍ㄱ"));
        assertTrue(HangulMatcher.matchesInitials("홍길동", "ㄱㄷ"));
        assertTrue(HangulMatcher.matchesInitials("Kim 민수", "ㅁㅅ"));
        assertTrue(HangulMatcher.matchesInitials("abc", "bc"));
    }

    @Test
    public void mismatchesFail() {
        assertFalse(HangulMatcher.matchesInitials("홍길동", "ㅎㄷ"));
        assertFalse(HangulMatcher.matchesInitials("홍길동", "ㄱ동ㅎ"));
        assertFalse(HangulMatcher.matchesInitials("홍", "ㅎㄱ"));
        assertFalse(HangulMatcher.matchesInitials("aab", "ab"));
        assertFalse(HangulMatcher.matchesInitials(null, "ㅎ"));
        assertFalse(HangulMatcher.matchesInitials("홍", null));
    }
}
