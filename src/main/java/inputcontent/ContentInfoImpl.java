package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/** Content sent by an input method: a content Uri, its description and an optional link. */
public interface ContentInfoImpl {
    /** The content Uri. */
    Uri getContentUri();

    /** The link Uri, or null. */
    Uri getLinkUri();

    ClipDescription getDescription();

    /** Asks for temporary read permission on the content Uri. */
    void requestPermission();

    /** The platform content info object, or null where there is none. */
    Object getInputContentInfo();
}
