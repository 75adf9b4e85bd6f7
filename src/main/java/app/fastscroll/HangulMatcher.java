/*
 * Tests whether a search string matches part of a text, letting a consonant in the search string
 * match a Hangul syllable that starts with it.
 */
package app.fastscroll;

/**
 * 초성 또는 완성형 한글과 입력된 텍스트 간의 매핑을 수행합니다.
 *
 */
@SuppressWarnings("unused")
public class HangulMatcher {

    public static final char[] CONSONANTS = new char[]{
            0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139, 0x3141, 0x3142,
            0x3143, 0x3145, 0x3146, 0x3147, 0x3148, 0x3149, 0x314a, 0x314b,
            0x314c, 0x314d, 0x314e
    };

    /**
     * {@code target}이 {@code input}에 매핑되면 {@code true}를 반환하고, 그렇지 않으면 {@code false}를 반환합니다.
     *
     * @param input 검색 대상 문자열
     * @param target 입력된 검색어
     * @return {@code target}이 매핑되었는지 여부
     */
    public static boolean matchesInitials(String input, String target) {
        if (input == null || target == null)
            return false;
        // A target longer than the input can never be fully consumed.
        if (target.length() > input.length())
            return false;

        int i = 0; // input
        int j = 0; // target

        // Leading input characters are skipped until the first target character matches. After
        // that, every target character must match the next input character, or the loop stops
        // without backtracking. For input "xabc" and target "ab", x is skipped and a and b match,
        // so j reaches 2 and the result is true.
        do {
            boolean isEquals = false;

            char current = input.charAt(i);
            boolean iIsKor = current >= 0xac00 && current <= 0xd7a3; // 한글 유니코드 [가 ~ 힣 ]
            if (iIsKor) {
                char t = target.charAt(j);
                boolean isInitial = false;
                for (char ch : CONSONANTS) {
                    if (t == ch) {
                        isInitial = true;
                        break;
                    }
                }
                if (isInitial) {
                    char initial = target.charAt(j);
                    char char2Initial = input.charAt(i);
                    // Syllables run in blocks of 588 per initial starting at 0xac00 (44032), so
                    // the offset divided by 588 indexes CONSONANTS.
                    char2Initial = char2Initial >= 0xac00 && char2Initial <= 0xd7a3
                            ? CONSONANTS[(char2Initial - 44032) / 588]
                            : char2Initial;

                    if (initial == char2Initial) {
                        isEquals = true;
                    } else {
                        if (j > 0) break;
                    }
                }
            }

            if (isEquals) {
                i++;
                j++;
            } else {
                if (target.charAt(j) == input.charAt(i)) {
                    i++;
                    j++;
                } else {
                    if (j > 0) break;
                    i++;
                }
            }
        } while (i < input.length() && j < target.length());
        return j == target.length();
    }
}
