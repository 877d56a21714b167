package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/** Content sent by an input method: a content Uri, its description and an optional link. */
public interface ContentInfoImpl {
    /** The content Uri. */
    Uri d();

    /** The link Uri, or null. */
    Uri g();

    ClipDescription getDescription();

    /** Asks for temporary read permission on the content Uri. */
    void e();

    /** The platform content info object, or null where there is none. */
    Object b();
}
