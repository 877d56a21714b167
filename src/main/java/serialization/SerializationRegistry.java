/*
 * Maps type URLs to key parsers in a concurrent map. parseKey picks the parser by the
 * serialization's type URL and wraps what it returns in a ParsedKey.
 */
package serialization;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Key parsers by type URL. */
public final class SerializationRegistry {
    public static final SerializationRegistry GLOBAL = new SerializationRegistry();
    public final Map<String, Parser> parsers = new ConcurrentHashMap<>();

    /** Turns a serialization into the parser's own key object. */
    public interface Parser {
        Object parse(ProtoKeySerialization serialization) throws GeneralSecurityException;
    }

    /**
     * A later registration for the same URL replaces the earlier parser.
     */
    public void register(String typeUrl, Parser parser) {
        parsers.put(typeUrl, parser);
    }

    public keysets.ParsedKey parseKey(ProtoKeySerialization serialization) throws GeneralSecurityException {
        Parser parser = parsers.get(serialization.typeUrl);
        // An unknown type URL fails with a GeneralSecurityException naming it rather than a null
        // result.
        if (parser == null) {
            throw new GeneralSecurityException("No key parser for " + serialization.typeUrl);
        }
        return new keysets.ParsedKey(parser.parse(serialization));
    }
}
