package app.callbacks2;

import b8.f_2;
import b8.p0_2;
import b8.q0_2;
import b8.r0_2;
import b8.s0_2;
import b8.t0_2;
import b8.u0_2;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import q7.i_2;
import q7.j_2;
import q7.q_2;
import qi.v_2;
import qi.x_2;
import x7.a_2;
import x7.e_2;

public final class DropboxThumbnailHandler extends x_2 {
    public final a_2 dropboxClient;

    public DropboxThumbnailHandler(a_2 dropboxClient) {
        this.dropboxClient = dropboxClient;
    }

    @Override
    public final boolean b(v_2 request) {
        return "dropbox".equals(request.c.getScheme()) && "dropbox".equals(request.c.getHost());
    }

    @Override
    public final x_2.a_2 e(v_2 request, int networkPolicy) throws IOException {
        s0_2 jpeg = s0_2.JPEG;
        try {
            f_2 files = this.dropboxClient.b;
            String path = request.c.getPath();
            files.getClass();
            // A URI with no path fails here, before any request is built.
            if (path == null) {
                throw new IllegalArgumentException("Required value for 'path' is null");
            }
            // Accepts plain paths, file ids, revisions and namespace paths
            if (!Pattern.matches("(/(.|[\\r\\n])*|id:.*)|(rev:[0-9a-f]{9,})|(ns:[0-9]+(/.*)?)", path)) {
                throw new IllegalArgumentException("String 'path' does not match pattern");
            }
            i_2 downloader = null;
            // The thumbnail is always requested as JPEG at size W1024H768 with mode STRICT.
            p0_2 thumbnailArg = new p0_2(path, jpeg, u0_2.W1024H768, t0_2.STRICT);
            List emptyList = Collections.emptyList();
            try {
                e_2 rawClient = files.a;
                b8.s.a_2 fileSerializer = b8.s.a_2.b;
                downloader = rawClient.b(rawClient.b.b_5, "2/files/get_thumbnail", thumbnailArg, emptyList, p0_2.a_2.b, q0_2.a_2.b);
                // The stream is read only from a downloader that is still open.
                if (downloader.e) {
                    throw new IllegalStateException("This downloader is already closed.");
                }
                return new x_2.a_2(ln.r_2.h(downloader.d), qi.s.c_2.NETWORK);
            } catch (q_2 e) {
                // An API error from the call is rethrown with its typed q0_2 payload.
                throw new r0_2(e.d, (q0_2) e.c);
            }
        } catch (j_2 exception) {
            // Other client exceptions become IOException so the image loader treats them as load
            // failures.
            throw new IOException(exception);
        }
    }
}
