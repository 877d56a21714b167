package keysets;

/** One parsed key of a loaded keyset, kept in key order. */
public final class KeyEntry {
    public final ParsedKey key;

    public KeyEntry(ParsedKey key) {
        this.key = key;
    }
}
