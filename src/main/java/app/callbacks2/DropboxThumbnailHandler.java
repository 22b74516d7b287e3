package app.callbacks2;

import com.dropbox.core.v2.files.DbxUserFilesRequests;
import com.dropbox.core.v2.files.ThumbnailArg;
import com.dropbox.core.v2.files.ThumbnailErrorException;
import com.dropbox.core.v2.files.ThumbnailFormat;
import com.dropbox.core.v2.files.ThumbnailMode;
import com.dropbox.core.v2.files.ThumbnailSize;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import com.dropbox.core.DbxDownloader;
import com.dropbox.core.DbxException;
import com.dropbox.core.v2.files.FileMetadata;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import com.dropbox.core.v2.DbxClientV2;
import com.squareup.picasso.Picasso;

public final class DropboxThumbnailHandler extends RequestHandler {
    public final DbxClientV2 dropboxClient;

    public DropboxThumbnailHandler(DbxClientV2 dropboxClient) {
        this.dropboxClient = dropboxClient;
    }

    @Override
    public final boolean canHandleRequest(Request request) {
        return "dropbox".equals(request.uri.getScheme()) && "dropbox".equals(request.uri.getHost());
    }

    @Override
    public final RequestHandler.Result load(Request request, int networkPolicy) throws IOException {
        ThumbnailFormat jpeg = ThumbnailFormat.JPEG;
        try {
            DbxUserFilesRequests files = this.dropboxClient.files();
            String path = request.uri.getPath();
            files.getClass();
            // A URI with no path fails here, before any request is built.
            if (path == null) {
                throw new IllegalArgumentException("Required value for 'path' is null");
            }
            // Accepts plain paths, file ids, revisions and namespace paths
            if (!Pattern.matches("(/(.|[\\r\\n])*|id:.*)|(rev:[0-9a-f]{9,})|(ns:[0-9]+(/.*)?)", path)) {
                throw new IllegalArgumentException("String 'path' does not match pattern");
            }
            DbxDownloader<FileMetadata> downloader = null;
            // The thumbnail is always requested as JPEG at size W1024H768 with mode STRICT.
            ThumbnailArg thumbnailArg = new ThumbnailArg(path, jpeg, ThumbnailSize.W1024H768, ThumbnailMode.STRICT);
            List emptyList = Collections.emptyList();
            try {
                // The SDK's own builder sends the same get_thumbnail request (its raw client and
                // serializers are not public).
                downloader = files.getThumbnailBuilder(path).withFormat(thumbnailArg.getFormat()).withSize(thumbnailArg.getSize()).withMode(thumbnailArg.getMode()).start();
                // The stream is read only from a downloader that is still open.
                // (getInputStream throws IllegalStateException for a closed one)
                return new RequestHandler.Result(okio.Okio.source(downloader.getInputStream()), Picasso.LoadedFrom.NETWORK);
            } catch (ThumbnailErrorException e) {
                // An API error from the call is rethrown with its typed ThumbnailError payload.
                throw e;
            }
        } catch (DbxException exception) {
            // Other client exceptions become IOException so the image loader treats them as load
            // failures.
            throw new IOException(exception);
        }
    }
}
