// Stand-in for the B4A runtime: the Regex keyword.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /** True when the whole text matches the pattern. */
    public boolean IsMatch(String pattern, String text) {
        return Pattern.matches(pattern, text);
    }
}
