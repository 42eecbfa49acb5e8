package text;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class Strings {
    // At most limit parts, the last holding the rest of the text; empty parts are kept.
    public static List<String> split(String text, String[] delimiters, int limit) {
        // Quoting makes each delimiter literal, so "." splits on dots and not on every character.
        String pattern = Arrays.stream(delimiters).map(Pattern::quote).collect(Collectors.joining("|"));
        // The list has a fixed size, so adding or removing elements throws.
        return Arrays.asList(Pattern.compile(pattern).split(text, limit));
    }
}
