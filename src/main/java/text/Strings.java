package text;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class Strings {
    // A limit of -1 keeps empty parts, trailing ones included.
    public static List<String> split(String text, String[] delimiters) {
        String pattern = Arrays.stream(delimiters).map(Pattern::quote).collect(Collectors.joining("|"));
        return Arrays.asList(Pattern.compile(pattern).split(text, -1));
    }
}
