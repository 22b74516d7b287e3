// Stands in for the cloud storage services the app talks to (Google Drive v3, Dropbox v2, Microsoft
// Graph v1.0): one in-memory file tree on loopback, answering the routes the app's clients call.
// The system property "cloud.server" (this server's URL) points the clients here.
package cloudserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import fi.iki.elonen.NanoHTTPD;

public final class CloudServer extends NanoHTTPD {
    public static final String FOLDER = "application/vnd.google-apps.folder";

    /** One file or folder; the root has id "root" and no parent. */
    public static final class Node {
        public final String id;
        public String name;
        public String mimeType;
        public String parent;
        public byte[] data;

        Node(String id, String name, String mimeType, String parent, byte[] data) {
            this.id = id;
            this.name = name;
            this.mimeType = mimeType;
            this.parent = parent;
            this.data = data;
        }

        public boolean isFolder() {
            return data == null;
        }
    }

    // Drive's answer to an upload chunk that is not the last
    static final Response.IStatus RESUME_INCOMPLETE = new Response.IStatus() {
        @Override
        public String getDescription() {
            return "308 Resume Incomplete";
        }

        @Override
        public int getRequestStatus() {
            return 308;
        }
    };

    final Gson gson = new Gson();
    final Map<String, Node> nodes = new LinkedHashMap<>();
    final Map<String, Node> uploads = new HashMap<>();
    final Map<String, ByteArrayOutputStream> uploadBytes = new HashMap<>();
    int nextId = 1;

    public CloudServer() throws IOException {
        super("127.0.0.1", 0);
        nodes.put("root", new Node("root", "", FOLDER, null, null));
        start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        System.setProperty("cloud.server", url());
    }

    /** http://127.0.0.1:port/ */
    public String url() {
        return "http://127.0.0.1:" + getListeningPort() + "/";
    }

    // --- the tree ---

    public synchronized Node put(String parent, String name, String mimeType, byte[] data) {
        Node node = new Node("f" + nextId++, name, mimeType, parent, data);
        nodes.put(node.id, node);
        return node;
    }

    public synchronized Node folder(String parent, String name) {
        return put(parent, name, FOLDER, null);
    }

    public synchronized Node get(String id) {
        return nodes.get(id);
    }

    public synchronized List<Node> children(String parent) {
        List<Node> list = new ArrayList<>();
        for (Node node : nodes.values()) {
            if (parent.equals(node.parent)) list.add(node);
        }
        return list;
    }

    /** "/a/b" for a node, "" for the root (Dropbox and Graph paths). */
    public synchronized String path(Node node) {
        if (node.parent == null) return "";
        return path(nodes.get(node.parent)) + "/" + node.name;
    }

    public synchronized Node byPath(String path) {
        if (path == null || path.isEmpty() || path.equals("/")) return nodes.get("root");
        for (Node node : nodes.values()) {
            if (node.parent != null && path(node).equalsIgnoreCase(path)) return node;
        }
        return null;
    }

    // The one name rule all three services share here: no empty names and no slashes or the
    // characters Windows refuses.
    static boolean badName(String name) {
        // Google Drive itself accepts slashes and these characters in names, so Drive calls that
        // use them get a 400 here where the service would store the file.
        return name == null || name.trim().isEmpty() || name.matches(".*[\\\\/:*?\"<>|].*");
    }

    synchronized void delete(Node node) {
        for (Node child : children(node.id)) delete(child);
        nodes.remove(node.id);
    }

    synchronized Node copy(Node node, String parent, String name) {
        Node copy = put(parent, name, node.mimeType, node.data == null ? null : node.data.clone());
        if (node.isFolder()) {
            for (Node child : children(node.id)) copy(child, copy.id, child.name);
        }
        return copy;
    }

    // --- HTTP ---

    @Override
    public Response serve(IHTTPSession session) {
        try {
            String uri = session.getUri();
            String method = session.getMethod().name();
            String override = session.getHeaders().get("x-http-method-override");
            if (override != null) method = override;
            byte[] body = readBody(session);
            synchronized (this) {
                if (uri.startsWith("/drive/v3/") || uri.startsWith("/upload/drive/v3/")) {
                    return drive(session, method, uri, body);
                }
                if (uri.startsWith("/graph.microsoft.com/v1.0/")) {
                    return graph(session, method, uri.substring("/graph.microsoft.com/v1.0/".length()), body);
                }
                if (uri.startsWith("/api.dropboxapi.com/2/") || uri.startsWith("/content.dropboxapi.com/2/")) {
                    return dropbox(session, uri.substring(uri.indexOf("/2/") + 3), body);
                }
                if (uri.startsWith("/api.onedrive.com/rup/")) {
                    return graphUpload(session, method, uri.substring("/api.onedrive.com/rup/".length()), body);
                }
                if (uri.equals("/sn3302.up.1drv.com/") && method.equals("DELETE")) {
                    // cancels every pending upload session
                    uploads.clear();
                    uploadBytes.clear();
                    return noContent();
                }
            }
            return error(Response.Status.NOT_FOUND, "no route " + uri);
        } catch (Exception e) {
            return error(Response.Status.INTERNAL_ERROR, String.valueOf(e));
        }
    }

    static byte[] readBody(IHTTPSession session) throws IOException {
        Map<String, String> headers = session.getHeaders();
        InputStream in = session.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            while (true) {
                String line = readLine(in).trim();
                int semi = line.indexOf(';');
                int size = Integer.parseInt(semi < 0 ? line : line.substring(0, semi), 16);
                if (size == 0) {
                    readLine(in);
                    break;
                }
                out.write(readFully(in, size));
                readLine(in);
            }
        } else if (headers.containsKey("content-length")) {
            out.write(readFully(in, Integer.parseInt(headers.get("content-length"))));
        }
        byte[] bytes = out.toByteArray();
        if ("gzip".equalsIgnoreCase(headers.get("content-encoding")) && bytes.length > 0) {
            bytes = readAll(new GZIPInputStream(new ByteArrayInputStream(bytes)));
        }
        return bytes;
    }

    static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }

    static byte[] readFully(InputStream in, int size) throws IOException {
        byte[] bytes = new byte[size];
        int read = 0;
        while (read < size) {
            int n = in.read(bytes, read, size - read);
            if (n < 0) break;
            read += n;
        }
        return bytes;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    Response json(Response.Status status, Object body) {
        return newFixedLengthResponse(status, "application/json; charset=UTF-8", gson.toJson(body));
    }

    // A 204 has no body: with no content type NanoHTTPD neither gzips nor chunks one, which would
    // leave bytes on a kept-alive connection for the next answer to be read from
    Response noContent() {
        return newFixedLengthResponse(Response.Status.NO_CONTENT, null, null);
    }

    Response error(Response.Status status, String message) {
        JsonObject error = new JsonObject();
        // Graph puts a string such as itemNotFound in error.code; here code is always the numeric
        // status, and that string goes in message instead.
        error.addProperty("code", status.getRequestStatus());
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        // Dropbox reads error_summary
        body.addProperty("error_summary", message);
        return json(status, body);
    }

    Response bytes(IHTTPSession session, byte[] data) {
        String range = session.getHeaders().get("range");
        Response response;
        if (range != null && range.startsWith("bytes=") && data.length > 0) {
            String[] parts = range.substring(6).split("-");
            int from = Integer.parseInt(parts[0]);
            int to = parts.length > 1 && !parts[1].isEmpty() ? Math.min(Integer.parseInt(parts[1]), data.length - 1) : data.length - 1;
            byte[] part = java.util.Arrays.copyOfRange(data, from, to + 1);
            response = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, "application/octet-stream", new ByteArrayInputStream(part), part.length);
            response.addHeader("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        } else {
            response = newFixedLengthResponse(Response.Status.OK, "application/octet-stream", new ByteArrayInputStream(data), data.length);
        }
        return response;
    }

    // --- Dropbox v2 ---

    static final String TIME = "2024-01-01T00:00:00Z";

    Map<String, Object> dropboxMetadata(Node node) {
        Map<String, Object> md = new LinkedHashMap<>();
        md.put(".tag", node.isFolder() ? "folder" : "file");
        md.put("name", node.name);
        md.put("id", "id:" + node.id);
        md.put("path_lower", path(node).toLowerCase());
        md.put("path_display", path(node));
        if (!node.isFolder()) {
            // Every file gets the same fixed client and server times and the same rev here, while
            // Dropbox reports each file's own times and a rev that changes with each upload.
            md.put("client_modified", TIME);
            md.put("server_modified", TIME);
            md.put("rev", "0123456789abcdef0");
            md.put("size", node.data.length);
        }
        return md;
    }

    // Dropbox's route errors: 409 with the error's tags, e.g. path/not_found
    Response dropboxError(String outer, String inner) {
        Map<String, Object> lookup = new LinkedHashMap<>();
        lookup.put(".tag", inner);
        // A conflict is always tagged folder here, even when a file holds the path; Dropbox tags
        // it file or folder by what is there.
        if (inner.equals("conflict")) {
            Map<String, Object> conflict = new LinkedHashMap<>();
            conflict.put(".tag", "folder");
            lookup.put("conflict", conflict);
        }
        Map<String, Object> error = new LinkedHashMap<>();
        error.put(".tag", outer);
        error.put(outer, lookup);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error_summary", outer + "/" + inner + "/");
        body.put("error", error);
        return json(Response.Status.CONFLICT, body);
    }

    static Map<String, Object> wrap(Object metadata) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("metadata", metadata);
        return result;
    }

    Response dropbox(IHTTPSession session, String route, byte[] body) {
        String header = session.getHeaders().get("dropbox-api-arg");
        // a call with no argument (token revoke) sends the JSON null
        com.google.gson.JsonElement parsed = gson.fromJson(header != null ? header : new String(body), com.google.gson.JsonElement.class);
        JsonObject arg = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        switch (route) {
            case "files/list_folder": {
                Node folder = byPath(arg.get("path").getAsString());
                if (folder == null || !folder.isFolder()) return dropboxError("path", "not_found");
                List<Object> entries = new ArrayList<>();
                for (Node child : children(folder.id)) entries.add(dropboxMetadata(child));
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("entries", entries);
                // All entries come in one page with has_more false here; Dropbox pages long
                // folders through list_folder/continue, which has no route on this server.
                result.put("cursor", "c");
                result.put("has_more", false);
                return json(Response.Status.OK, result);
            }
            case "files/create_folder_v2": {
                String path = arg.get("path").getAsString();
                int slash = path.lastIndexOf('/');
                Node parent = byPath(path.substring(0, Math.max(slash, 0)));
                if (parent == null) return dropboxError("path", "not_found");
                if (badName(path.substring(slash + 1))) return dropboxError("path", "malformed_path");
                if (byPath(path) != null) return dropboxError("path", "conflict");
                return json(Response.Status.OK, wrap(dropboxMetadata(folder(parent.id, path.substring(slash + 1)))));
            }
            case "files/delete_v2": {
                Node node = byPath(arg.get("path").getAsString());
                if (node == null) return dropboxError("path_lookup", "not_found");
                Map<String, Object> metadata = dropboxMetadata(node);
                delete(node);
                return json(Response.Status.OK, wrap(metadata));
            }
            case "files/move_v2":
            case "files/copy_v2": {
                Node node = byPath(arg.get("from_path").getAsString());
                if (node == null) return dropboxError("from_lookup", "not_found");
                String to = arg.get("to_path").getAsString();
                int slash = to.lastIndexOf('/');
                Node parent = byPath(to.substring(0, Math.max(slash, 0)));
                if (parent == null) return dropboxError("to", "not_found");
                if (badName(to.substring(slash + 1))) return dropboxError("to", "malformed_path");
                if (byPath(to) != null) return dropboxError("to", "conflict");
                Node result = route.equals("files/copy_v2") ? copy(node, parent.id, to.substring(slash + 1)) : node;
                result.parent = parent.id;
                result.name = to.substring(slash + 1);
                return json(Response.Status.OK, wrap(dropboxMetadata(result)));
            }
            case "files/download":
            case "files/get_thumbnail_v2":
            case "files/get_thumbnail": {
                String path = arg.has("path") ? arg.get("path").getAsString() : arg.getAsJsonObject("resource").get("path").getAsString();
                Node node = byPath(path);
                if (node == null || node.isFolder()) return dropboxError("path", "not_found");
                // The thumbnail routes return the stored bytes unchanged here; Dropbox answers
                // them with an image rendered at the requested size and format.
                Response response = newFixedLengthResponse(Response.Status.OK, "application/octet-stream", new ByteArrayInputStream(node.data), node.data.length);
                response.addHeader("Dropbox-API-Result", gson.toJson(dropboxMetadata(node)));
                return response;
            }
            case "files/upload": {
                String path = arg.get("path").getAsString();
                int slash = path.lastIndexOf('/');
                Node parent = byPath(path.substring(0, Math.max(slash, 0)));
                // Errors here are a 400, not Dropbox's 409 route error, and a file already at the
                // path is always replaced whatever mode the argument names; Dropbox's default add
                // mode reports a conflict instead.
                if (parent == null || badName(path.substring(slash + 1))) return error(Response.Status.BAD_REQUEST, "malformed_path");
                Node existing = byPath(path);
                if (existing != null) delete(existing);
                return json(Response.Status.OK, dropboxMetadata(put(parent.id, path.substring(slash + 1), "application/octet-stream", body)));
            }
            case "sharing/create_shared_link_with_settings": {
                Node node = byPath(arg.get("path").getAsString());
                if (node == null) return dropboxError("path", "not_found");
                Map<String, Object> link = dropboxMetadata(node);
                // A new link is made on every call here; Dropbox answers a second call for the
                // same path with a 409 shared_link_already_exists.
                link.put("url", url() + "s/" + node.id + "/" + node.name);
                Map<String, Object> permissions = new LinkedHashMap<>();
                permissions.put("can_revoke", true);
                permissions.put("visibility_policies", new ArrayList<>());
                for (String flag : new String[] {"can_set_expiry", "can_remove_expiry", "allow_comments", "team_restricts_comments"}) permissions.put(flag, false);
                for (String flag : new String[] {"allow_download", "can_allow_download", "can_disallow_download"}) permissions.put(flag, true);
                link.put("link_permissions", permissions);
                return json(Response.Status.OK, link);
            }
            case "auth/token/revoke":
                return json(Response.Status.OK, null);
        }
        return error(Response.Status.NOT_FOUND, "no route " + route);
    }

    // --- Graph v1.0 (OneDrive) ---

    Map<String, Object> graphItem(Node node) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", node.id);
        item.put("name", node.name);
        Map<String, Object> parent = new LinkedHashMap<>();
        parent.put("id", node.parent);
        Node parentNode = node.parent == null ? null : get(node.parent);
        parent.put("path", "/drive/root:" + (parentNode == null ? "" : path(parentNode)));
        item.put("parentReference", parent);
        if (node.isFolder()) {
            Map<String, Object> folder = new LinkedHashMap<>();
            folder.put("childCount", children(node.id).size());
            item.put("folder", folder);
            item.put("size", 0);
        } else {
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("mimeType", node.mimeType);
            item.put("file", file);
            item.put("size", node.data.length);
        }
        return item;
    }

    Response graph(IHTTPSession session, String method, String route, byte[] body) {
        if (route.startsWith("me/drive/root:") && route.endsWith(":/createUploadSession") && method.equals("POST")) {
            String path = route.substring("me/drive/root:".length(), route.length() - ":/createUploadSession".length());
            int slash = path.lastIndexOf('/');
            Node parent = byPath(path.substring(0, Math.max(slash, 0)));
            String name = path.substring(slash + 1);
            if (parent == null || !parent.isFolder()) return error(Response.Status.NOT_FOUND, "itemNotFound");
            if (badName(name)) return error(Response.Status.BAD_REQUEST, "invalidRequest");
            String uploadId = "u" + nextId++;
            uploads.put(uploadId, new Node(uploadId, name, "application/octet-stream", parent.id, new byte[0]));
            uploadBytes.put(uploadId, new ByteArrayOutputStream());
            Map<String, Object> info = new LinkedHashMap<>();
            // as the service answers: the client strips the host and sends the chunks to the
            // upload host the setting points here
            info.put("uploadUrl", "https://api.onedrive.com/rup/" + uploadId);
            return json(Response.Status.OK, info);
        }
        String id;
        String rest;
        if (route.startsWith("me/drive/root/")) {
            id = "root";
            rest = route.substring("me/drive/root/".length());
        } else if (route.startsWith("me/drive/items/")) {
            String[] parts = route.substring("me/drive/items/".length()).split("/", 2);
            id = parts[0];
            rest = parts.length > 1 ? parts[1] : "";
        } else {
            return error(Response.Status.NOT_FOUND, "no route " + route);
        }
        Node node = get(id);
        if (node == null) return error(Response.Status.NOT_FOUND, "itemNotFound");
        switch (rest + " " + method) {
            case "children GET": {
                List<Object> items = new ArrayList<>();
                // All children come in one page with no @odata.nextLink here; Graph pages large
                // folders.
                for (Node child : children(node.id)) items.add(graphItem(child));
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("value", items);
                return json(Response.Status.OK, page);
            }
            case "children POST": {
                JsonObject request = gson.fromJson(new String(body), JsonObject.class);
                String name = request.has("name") ? request.get("name").getAsString() : null;
                if (badName(name)) return error(Response.Status.BAD_REQUEST, "invalidRequest");
                for (Node child : children(node.id)) {
                    if (child.name.equalsIgnoreCase(name)) return error(Response.Status.CONFLICT, "nameAlreadyExists");
                }
                return json(Response.Status.CREATED, graphItem(folder(node.id, name)));
            }
            case "content GET":
                if (node.isFolder()) return error(Response.Status.NOT_FOUND, "itemNotFound");
                return bytes(session, node.data);
            case "copy POST": {
                JsonObject request = gson.fromJson(new String(body), JsonObject.class);
                Node parent = get(request.getAsJsonObject("parentReference").get("id").getAsString());
                if (parent == null) return error(Response.Status.NOT_FOUND, "itemNotFound");
                String name = request.has("name") ? request.get("name").getAsString() : node.name;
                if (badName(name)) return error(Response.Status.BAD_REQUEST, "invalidRequest");
                // The copy is finished before the 202 goes out, and the monitor URL in Location
                // has no route on this server; on Graph the copy runs later and the monitor
                // reports its progress.
                copy(node, parent.id, name);
                Response response = newFixedLengthResponse(Response.Status.ACCEPTED, "application/json", "");
                response.addHeader("Location", url() + "monitor/" + node.id);
                return response;
            }
            case " PATCH": {
                JsonObject request = gson.fromJson(new String(body), JsonObject.class);
                if (request.has("parentReference") && request.getAsJsonObject("parentReference").has("id")) {
                    Node parent = get(request.getAsJsonObject("parentReference").get("id").getAsString());
                    if (parent == null || !parent.isFolder()) return error(Response.Status.NOT_FOUND, "itemNotFound");
                    node.parent = parent.id;
                }
                if (request.has("name")) {
                    String name = request.get("name").getAsString();
                    if (badName(name)) return error(Response.Status.BAD_REQUEST, "invalidRequest");
                    node.name = name;
                }
                return json(Response.Status.OK, graphItem(node));
            }
            case " DELETE":
                // Removal here is permanent, with no recycle bin as OneDrive keeps.
                delete(node);
                return noContent();
            case " GET":
                return json(Response.Status.OK, graphItem(node));
        }
        return error(Response.Status.NOT_FOUND, "no route " + method + " " + route);
    }

    // The chunks of an upload session: 202 until the last byte, then 201 with the new item
    Response graphUpload(IHTTPSession session, String method, String uploadId, byte[] body) {
        Node pending = uploads.get(uploadId);
        if (pending == null) return error(Response.Status.NOT_FOUND, "itemNotFound");
        if (method.equals("DELETE")) {
            uploads.remove(uploadId);
            uploadBytes.remove(uploadId);
            return noContent();
        }
        ByteArrayOutputStream received = uploadBytes.get(uploadId);
        // Each chunk is appended as it arrives and the start of its Content-Range is never
        // checked, whereas the service refuses a fragment that does not begin at the next expected
        // byte.
        received.write(body, 0, body.length);
        String contentRange = session.getHeaders().get("content-range");
        long total = contentRange != null && contentRange.contains("/") ? Long.parseLong(contentRange.substring(contentRange.indexOf('/') + 1)) : received.size();
        if (received.size() < total) {
            Map<String, Object> next = new LinkedHashMap<>();
            List<String> ranges = new ArrayList<>();
            ranges.add(received.size() + "-");
            next.put("nextExpectedRanges", ranges);
            return json(Response.Status.ACCEPTED, next);
        }
        uploads.remove(uploadId);
        uploadBytes.remove(uploadId);
        return json(Response.Status.CREATED, graphItem(put(pending.parent, pending.name, pending.mimeType, received.toByteArray())));
    }

    // --- Drive v3 ---

    Map<String, Object> driveFile(Node node) {
        // Every field is sent whatever the fields parameter asks; Drive v3 returns only kind, id,
        // name and mimeType unless fields names more.
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("kind", "drive#file");
        file.put("id", node.id);
        file.put("name", node.name);
        file.put("mimeType", node.mimeType);
        List<String> parents = new ArrayList<>();
        if (node.parent != null) parents.add(node.parent);
        file.put("parents", parents);
        if (!node.isFolder()) file.put("size", String.valueOf(node.data.length));
        file.put("webViewLink", url() + "file/d/" + node.id + "/view");
        return file;
    }

    String parentOf(JsonObject meta) {
        if (meta.has("parents") && meta.getAsJsonArray("parents").size() > 0) {
            return meta.getAsJsonArray("parents").get(0).getAsString();
        }
        return "root";
    }

    Response drive(IHTTPSession session, String method, String uri, byte[] body) {
        Map<String, String> params = session.getParms();
        String rest = uri.startsWith("/upload/") ? uri.substring("/upload/drive/v3/files".length()) : uri.substring("/drive/v3/files".length());
        String[] parts = rest.isEmpty() ? new String[0] : rest.substring(1).split("/");
        // uploads: the resumable protocol, started by a POST and sent by PUTs
        if (uri.startsWith("/upload/")) {
            if (method.equals("POST")) {
                JsonObject meta = gson.fromJson(new String(body), JsonObject.class);
                String name = meta.has("name") ? meta.get("name").getAsString() : null;
                if (badName(name)) return error(Response.Status.BAD_REQUEST, "Invalid name");
                if (get(parentOf(meta)) == null) return error(Response.Status.NOT_FOUND, "File not found: " + parentOf(meta));
                String uploadId = "u" + nextId++;
                String type = meta.has("mimeType") ? meta.get("mimeType").getAsString() : "application/octet-stream";
                uploads.put(uploadId, new Node(uploadId, name, type, parentOf(meta), new byte[0]));
                uploadBytes.put(uploadId, new ByteArrayOutputStream());
                Response response = newFixedLengthResponse(Response.Status.OK, "application/json", "");
                response.addHeader("Location", url() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
                return response;
            }
            String uploadId = params.get("upload_id");
            Node pending = uploads.get(uploadId);
            if (pending == null) return error(Response.Status.NOT_FOUND, "no upload " + uploadId);
            ByteArrayOutputStream received = uploadBytes.get(uploadId);
            // As with Graph uploads, the start of Content-Range is not checked; bytes are appended
            // in arrival order.
            received.write(body, 0, body.length);
            String contentRange = session.getHeaders().get("content-range");
            long total = received.size();
            if (contentRange != null && contentRange.contains("/") && !contentRange.endsWith("/*")) {
                total = Long.parseLong(contentRange.substring(contentRange.indexOf('/') + 1));
            }
            if (received.size() < total) {
                Response response = newFixedLengthResponse(RESUME_INCOMPLETE, "text/plain", "");
                response.addHeader("Range", "bytes=0-" + (received.size() - 1));
                return response;
            }
            uploads.remove(uploadId);
            uploadBytes.remove(uploadId);
            Node node = put(pending.parent, pending.name, pending.mimeType, received.toByteArray());
            return json(Response.Status.OK, driveFile(node));
        }
        if (parts.length == 0) {
            if (method.equals("GET")) {
                // q: "'<parent id>' in parents and trashed=false"
                String q = params.get("q");
                // Only the parent id at the start of q is read; trashed and any other clause are
                // ignored, and no nextPageToken is ever given, unlike Drive, which applies the
                // whole query and pages.
                String parent = q != null && q.startsWith("'") ? q.substring(1, q.indexOf('\'', 1)) : "root";
                if (get(parent) == null) return error(Response.Status.NOT_FOUND, "File not found: " + parent);
                List<Object> files = new ArrayList<>();
                for (Node node : children(parent)) files.add(driveFile(node));
                Map<String, Object> list = new LinkedHashMap<>();
                list.put("kind", "drive#fileList");
                list.put("files", files);
                return json(Response.Status.OK, list);
            }
            if (method.equals("POST")) {
                JsonObject meta = gson.fromJson(new String(body), JsonObject.class);
                String name = meta.has("name") ? meta.get("name").getAsString() : null;
                if (badName(name)) return error(Response.Status.BAD_REQUEST, "Invalid name");
                if (get(parentOf(meta)) == null) return error(Response.Status.NOT_FOUND, "File not found: " + parentOf(meta));
                String type = meta.has("mimeType") ? meta.get("mimeType").getAsString() : "application/octet-stream";
                Node node = put(parentOf(meta), name, type, FOLDER.equals(type) ? null : new byte[0]);
                return json(Response.Status.OK, driveFile(node));
            }
        }
        Node node = parts.length > 0 ? get(parts[0]) : null;
        if (node == null) return error(Response.Status.NOT_FOUND, "File not found: " + (parts.length > 0 ? parts[0] : ""));
        if (parts.length == 1) {
            switch (method) {
                case "GET":
                    if ("media".equals(params.get("alt"))) {
                        if (node.isFolder()) return error(Response.Status.FORBIDDEN, "Only files with binary content can be downloaded");
                        return bytes(session, node.data);
                    }
                    return json(Response.Status.OK, driveFile(node));
                case "PATCH": {
                    JsonObject meta = gson.fromJson(new String(body), JsonObject.class);
                    if (meta.has("name")) {
                        String name = meta.get("name").getAsString();
                        if (badName(name)) return error(Response.Status.BAD_REQUEST, "Invalid name");
                        node.name = name;
                    }
                    // addParents replaces the one parent here and removeParents is ignored; on
                    // Drive addParents adds a parent and removeParents takes one away.
                    String add = params.get("addParents");
                    if (add != null) {
                        if (get(add) == null) return error(Response.Status.NOT_FOUND, "File not found: " + add);
                        node.parent = add;
                    }
                    return json(Response.Status.OK, driveFile(node));
                }
                case "DELETE":
                    delete(node);
                    return noContent();
            }
        }
        if (parts.length == 2 && method.equals("GET") && parts[1].equals("export")) {
            if (node.isFolder()) return error(Response.Status.FORBIDDEN, "Export only supports Docs Editors files");
            // The stored bytes come back as they are and the mimeType parameter is ignored; Drive
            // converts a Docs Editors file to the requested format.
            return bytes(session, node.data);
        }
        if (parts.length == 2 && method.equals("POST") && parts[1].equals("copy")) {
            JsonObject meta = gson.fromJson(new String(body), JsonObject.class);
            String name = meta.has("name") ? meta.get("name").getAsString() : node.name;
            if (badName(name)) return error(Response.Status.BAD_REQUEST, "Invalid name");
            return json(Response.Status.OK, driveFile(copy(node, parentOf(meta), name)));
        }
        if (parts.length == 2 && method.equals("POST") && parts[1].equals("permissions")) {
            // The request body is ignored and the same anyone-reader permission is always
            // returned, unlike Drive, which creates the permission the body describes.
            Map<String, Object> permission = new LinkedHashMap<>();
            permission.put("kind", "drive#permission");
            permission.put("id", "anyoneWithLink");
            permission.put("type", "anyone");
            permission.put("role", "reader");
            return json(Response.Status.OK, permission);
        }
        return error(Response.Status.NOT_FOUND, "no route " + method + " " + uri);
    }
}
