package androidx.preference;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Encodes a string list as one stored string: a mark, then Base64 of the serialized ArrayList. */
public class StringListCodec {
    static final String MARK = "prefs.list:";

    public String encode(List<String> list) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new ArrayList<>(list));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return MARK + Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    /** The list encode() gave this string, or null for any other string. */
    @SuppressWarnings("unchecked")
    public List<String> decode(String text) {
        if (!text.startsWith(MARK)) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(
                Base64.getDecoder().decode(text.substring(MARK.length())))) {
            // Only ArrayList is read back, never any other class.
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!desc.getName().equals("java.util.ArrayList")) {
                    throw new InvalidClassException(desc.getName());
                }
                return super.resolveClass(desc);
            }
        }) {
            return (List<String>) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
