package keysets;

/** A key as its registered parser made it (for example a tink Key or raw key bytes). */
public final class ParsedKey {
    public final Object key;

    public ParsedKey(Object key) {
        this.key = key;
    }
}
