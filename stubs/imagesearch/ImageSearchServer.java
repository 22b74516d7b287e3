// Stands in for the online image search service the photo search screen asks: a small server on
// loopback answering GET /images/search?q=&offset=&count= with {"value":[{name, contentUrl,
// thumbnailUrl}]}, from the photos added to it. The system property "image.search.server" (this
// server's URL) points the app here.
package imagesearch;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fi.iki.elonen.NanoHTTPD;

public final class ImageSearchServer extends NanoHTTPD {
    private final List<String[]> photos = new ArrayList<>();

    public ImageSearchServer() throws IOException {
        super("127.0.0.1", 0);
        start(SOCKET_READ_TIMEOUT, true);
        System.setProperty("image.search.server", "http://127.0.0.1:" + getListeningPort() + "/");
    }

    /** Adds a photo that searches for words of its name find. */
    public synchronized void add(String name, String contentUrl, String thumbnailUrl) {
        photos.add(new String[] {name, contentUrl, thumbnailUrl});
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        if (!"/images/search".equals(session.getUri())) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
        }
        String q = param(session, "q", "").toLowerCase(Locale.ROOT);
        int offset = Integer.parseInt(param(session, "offset", "0"));
        int count = Integer.parseInt(param(session, "count", "30"));
        JSONArray value = new JSONArray();
        int matched = 0;
        try {
            for (String[] p : photos) {
                if (!p[0].toLowerCase(Locale.ROOT).contains(q)) continue;
                if (matched++ < offset || value.length() >= count) continue;
                value.put(new JSONObject().put("name", p[0]).put("contentUrl", p[1]).put("thumbnailUrl", p[2]));
            }
            return newFixedLengthResponse(Response.Status.OK, "application/json",
                    new JSONObject().put("value", value).toString());
        } catch (JSONException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString());
        }
    }

    private static String param(IHTTPSession session, String name, String fallback) {
        List<String> values = session.getParameters().get(name);
        return values == null || values.isEmpty() ? fallback : values.get(0);
    }
}
