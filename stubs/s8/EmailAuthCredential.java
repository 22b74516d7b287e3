// Stands in for the Facebook SDK's (not served; R8-renamed) user profile: the one a Me request describes
// (id, first, middle and last name, full name, link and picture), and the log tag of the request's callback.
package s8;

import android.net.Uri;

public final class EmailAuthCredential {
    public static final String TAG = EmailAuthCredential.class.getSimpleName();

    public EmailAuthCredential(String id, String firstName, String middleName, String lastName, String name,
            Uri linkUri, Uri pictureUri) {
    }
}
