/*
 * Static character helpers: a radix range check that throws on failure, a char comparison with
 * optional case folding, and a broad whitespace test.
 */
package kotlin.text;

import androidx.appcompat.widget.SuggestionsAdapter$$ExternalSyntheticOutline0;

import kotlin.ranges.IntRange;

public final class CharsKt {
    /**
     * Accepts 2 through 36 inclusive, so 1 or 37 throws IllegalArgumentException, and the message
     * ends with the printed IntRange.
     */
    public static void checkRadix(int i) {
        if (2 <= i && i < 37) {
            return;
        }
        StringBuilder m = SuggestionsAdapter$$ExternalSyntheticOutline0.m(i, "radix ", " was not in valid range ");
        m.append(new IntRange(2, 36, 1));
        throw new IllegalArgumentException(m.toString());
    }

    public static final boolean equals(char c, char c2, boolean z) {
        if (c == c2) {
            return true;
        }
        if (!z) {
            return false;
        }
        // The case-insensitive path compares uppercase forms, then the lowercase of those, so with
        // z true 'a' and 'A' match at the first test.
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static boolean isWhitespace(char c) {
        // Also counts Unicode space characters such as the no-break space, which
        // Character.isWhitespace alone rejects.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
