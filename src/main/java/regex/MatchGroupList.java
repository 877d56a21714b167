package regex;

import androidx.lifecycle.y0_2;
import java.util.AbstractList;
import java.util.regex.Matcher;

/** The groups of a regex match, whole match first; a group that took no part reads as "". */
public final class MatchGroupList extends AbstractList<String> {
    private final y0_2 match;

    public MatchGroupList(y0_2 match) {
        this.match = match;
    }

    @Override
    public int size() {
        return ((Matcher) match.b).groupCount() + 1;
    }

    @Override
    public String get(int index) {
        String group = ((Matcher) match.b).group(index);
        return group != null ? group : "";
    }
}
