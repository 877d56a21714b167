package prefs;

import androidx.preference.StringListCodec;

import java.util.List;

/** Turns a raw stored value back into its typed value: marked doubles and encoded lists. */
public class ValueMapper {
    static final String DOUBLE_MARK = "prefs.double:";

    private final StringListCodec codec;

    public ValueMapper(StringListCodec codec) {
        this.codec = codec;
    }

    public Object map(Object raw) {
        if (!(raw instanceof String)) {
            return raw;
        }
        String text = (String) raw;
        if (text.startsWith(DOUBLE_MARK)) {
            return Double.valueOf(text.substring(DOUBLE_MARK.length()));
        }
        List<String> list = codec.decode(text);
        return list != null ? list : text;
    }

    /** Whether a plain string would be read back as something else. */
    boolean isMarked(String text) {
        return text.startsWith(DOUBLE_MARK) || codec.decode(text) != null;
    }
}
