package f8;

import java.util.regex.Matcher;

/** kotlin.text.RegexKt.findNext: the next match of the matcher's pattern in input from the given index, or null. */
public final class MatcherUtils {
    public static kotlin.text.MatchResult find(Matcher matcher, int from, CharSequence input) {
        return new kotlin.text.Regex(matcher.pattern()).find(input, from);
    }
}
