/*
 * Stand-in for the app's API servers (messages, pictures, categories, videos and their files),
 * used by the tests and the start only. It answers on 127.0.0.1 from a small data set of its own
 * (below), computing each answer from the request, in pages of 20, newest (highest id) first.
 */
package standin.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import app.category.CategoryFetcher;
import app.request.ServerRequest;
import app.video.VideoListFetcher;

/**
 * start() binds an HttpServer to a free loopback port the first time it is called, keeps its
 * address in baseUrl, and on every call points the static server and retry URL fields of
 * ServerRequest, CategoryFetcher and VideoListFetcher at that address. handle() sends paths under
 * img/ to png(), which draws a one-colour picture from the number in the name, and paths under
 * video/ to video(), which returns a fixed MP4 header. Any other path has its JSON body, or an
 * empty object when there is no body, routed by answer() to a builder. That builder makes the
 * whole list from the constant arrays and hands it to page(), which sorts it by id, highest first,
 * and keeps up to PAGE entries below the cursor. Each answer that holds a link builds it from
 * baseUrl, and any exception becomes a 500 reply.
 */
public class ApiStandIn {

    /** Message categories, their names, message counts and the text their messages are made of. */
    static final int[] CATS = {1, 2, 3, 4, 5, 6, 16, 7};
    static final String[] NAMES = {"विनोद", "प्रेम", "शायरी", "सुविचार", "शुभेच्छा", "मैत्री", "स्टेटस", "चित्रे"};
    static final int[] COUNTS = {25, 8, 25, 6, 21, 5, 22, 6};
    static final String[] TEXTS = {
            "गुरुजी म्हणाले उद्या लवकर या, बंड्या म्हणाला मग आज लवकर घरी जाऊ का?",
            "तुझ्या एका हास्याने माझे सारे जीवन उजळून निघते.",
            "शब्दांना अर्थ तुझ्यामुळे आला, मनाला सूर तुझ्यामुळे मिळाला.",
            "कष्ट करणाऱ्याच्या जीवनात यश नक्की येते.",
            "तुम्हाला आणि तुमच्या कुटुंबाला सणाच्या हार्दिक शुभेच्छा!",
            "खरा मित्र संकटात साथ सोडत नाही.",
            "आज मन प्रसन्न आहे, कारण आई हसली.",
            "सुंदर सकाळ"};
    static final String[] POSTERS = {"सचिन", "प्रिया", "अमोल"};
    /** Sub-categories 1..5; sub-category s holds 4 * s + 1 messages. */
    static final int SUBS = 5;
    /** Image categories 8..21; category 8 holds 25 pictures, the others 3 + id % 4. */
    static final int FIRST_IMAGE_CATEGORY = 8, LAST_IMAGE_CATEGORY = 21;
    static final int VIDEOS = 24, PAGE = 20;

    private static String baseUrl;

    public static synchronized String start() {
        if (baseUrl == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", ApiStandIn::handle);
                server.start();
                int port = server.getAddress().getPort();
                baseUrl = "http://127.0.0.1:" + port + "/";
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        ServerRequest.serverUrl = baseUrl;
        ServerRequest.backupServerUrl = baseUrl;
        CategoryFetcher.serverUrl = baseUrl;
        VideoListFetcher.serverUrl = baseUrl;
        ServerRequest.retryUrls = new String[]{baseUrl, baseUrl};
        ServerRequest.backupRetryUrls = new String[]{baseUrl, baseUrl};
        CategoryFetcher.retryUrls = new String[]{baseUrl, baseUrl};
        VideoListFetcher.retryUrls = new String[]{baseUrl, baseUrl};
        return baseUrl;
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String[] parts = path.split("/");
        try {
            if (parts.length == 2 && parts[0].equals("img")) {
                send(exchange, "image/png", png(Long.parseLong(parts[1].replace(".png", ""))));
                return;
            }
            if (parts.length == 2 && parts[0].equals("video")) {
                send(exchange, "video/mp4", video());
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject answer = answer(parts, body.isEmpty() ? new JSONObject() : new JSONObject(body));
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            send(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    static JSONObject answer(String[] p, JSONObject q) throws Exception {
        String path = String.join("/", p);
        switch (path) {
            case "api/getMessageList":
                return messages(q.optInt("tid"), q.optLong("did"));
            case "api/subCatSMS":
                return subMessages(q.optInt("sub_id"), q.optLong("did"));
            case "api/getSearchListData":
                return search(q.optString("keyword"), q.optLong("id"));
            case "api/getPictureList":
                return pictures(0, "id", q.optLong("id"));
            case "api/getImageByCategory":
                return pictures(q.optInt("categoryId"), "messageId", q.optLong("messageId"));
            case "video/api/v1/getvideos":
                return videos(q.optInt("type"), q.optLong("id"));
        }
        if (p.length < 5 || !path.startsWith("category/api/v1/")) {
            return null;
        }
        int c = Integer.parseInt(p[4]);
        if (p[3].equals("getcategory") || p[3].equals("getcategoryicon")) {
            return categories(c, p[3].equals("getcategory"));
        }
        if (p[3].equals("getcategorymessage") && p.length == 7) {
            return statusMessages(c, Integer.parseInt(p[5]), Long.parseLong(p[6]));
        }
        return null;
    }

    /** Messages of category tid (0: every text category; 7 is all pictures), id below did. */
    static JSONObject messages(int tid, long did) throws Exception {
        if (tid != 0 && index(tid) < 0) {
            return error();
        }
        List<JSONObject> all = new ArrayList<>();
        for (int i = 0; i < CATS.length; i++) {
            if (CATS[i] == tid || tid == 0 && CATS[i] != 7) {
                for (int n = 1; n <= COUNTS[i]; n++) {
                    long id = n * 100L + CATS[i];
                    JSONObject o = new JSONObject().put("did", id).put("tid", CATS[i])
                            .put("postby", POSTERS[n % 3]).put("uid", "u" + n % 3);
                    if (CATS[i] == 7) {
                        o.put("cid", 2).put("image_msg", baseUrl + "img/" + id + ".png")
                                .put("base", Base64.getEncoder().encodeToString(png(id)));
                    } else {
                        o.put("cid", 1).put("text_msg", text(i, n));
                    }
                    all.add(o);
                }
            }
        }
        return page(all, "did", did, 0);
    }

    /** Sub-category s: message k (id k * 10 + s) takes its text from category (s + k) % 7. */
    static JSONObject subMessages(int s, long did) throws Exception {
        if (s < 1 || s > SUBS) {
            return error();
        }
        List<JSONObject> all = new ArrayList<>();
        for (int k = 1; k <= 4 * s + 1; k++) {
            all.add(new JSONObject().put("did", k * 10L + s).put("cid", 1).put("text_msg", text((s + k) % 7, k)));
        }
        return page(all, "did", did, 0);
    }

    /** The text messages (as getMessageList numbers them) whose text holds the keyword. */
    static JSONObject search(String keyword, long id) throws Exception {
        if (keyword.trim().isEmpty()) {
            return error();
        }
        List<JSONObject> all = new ArrayList<>();
        for (int i = 0; i < CATS.length - 1; i++) {
            for (int n = 1; n <= COUNTS[i]; n++) {
                if (text(i, n).contains(keyword.trim())) {
                    all.add(new JSONObject().put("id", n * 100L + CATS[i]).put("msg", text(i, n)));
                }
            }
        }
        return page(all, "id", id, 0);
    }

    /** Pictures of an image category (0: of all of them); picture k of category c has id c * 100 + k. */
    static JSONObject pictures(int c, String idKey, long cursor) throws Exception {
        if (c != 0 && (c < FIRST_IMAGE_CATEGORY || c > LAST_IMAGE_CATEGORY)) {
            return error();
        }
        List<JSONObject> all = new ArrayList<>();
        for (int cat = FIRST_IMAGE_CATEGORY; cat <= LAST_IMAGE_CATEGORY; cat++) {
            int count = cat == FIRST_IMAGE_CATEGORY ? 25 : 3 + cat % 4;
            for (int k = 1; k <= count && (c == 0 || c == cat); k++) {
                all.add(new JSONObject().put(idKey, cat * 100L + k).put("url", baseUrl + "img/" + (cat * 100 + k) + ".png"));
            }
        }
        return page(all, idKey, cursor, 0);
    }

    /** Videos 1..24 (type 0 only), id below the cursor; each with its file and a picture. */
    static JSONObject videos(int type, long id) throws Exception {
        if (type != 0) {
            return error();
        }
        List<JSONObject> all = new ArrayList<>();
        for (int v = 1; v <= VIDEOS; v++) {
            all.add(new JSONObject().put("id", v).put("url", baseUrl + "video/" + v + ".mp4")
                    .put("image", baseUrl + "img/" + (900 + v) + ".png"));
        }
        return page(all, "id", id, 0);
    }

    /** getcategory / getcategoryicon: 0 lists every category but the pictures one, else just that one. */
    static JSONObject categories(int c, boolean names) throws Exception {
        if (c != 0 && (index(c) < 0 || c == 7)) {
            return error();
        }
        JSONArray data = new JSONArray();
        for (int i = 0; i < CATS.length - 1; i++) {
            if (c == 0 || c == CATS[i]) {
                JSONObject o = new JSONObject().put("id", CATS[i]);
                data.put(names ? o.put("name", NAMES[i]) : o.put("icon", baseUrl + "img/" + CATS[i] + ".png"));
            }
        }
        return new JSONObject().put("error", 0).put("data", data);
    }

    /**
     * getcategorymessage/{category}/{page}/{item}: the messages of a category (0: of all), every
     * fourth one a picture ("image", else "text"); item > 0 gives the ids below it, else page
     * (from 1) counts pages of 20.
     */
    static JSONObject statusMessages(int c, int page, long item) throws Exception {
        if (c != 0 && (index(c) < 0 || c == 7)) {
            return error();
        }
        List<JSONObject> all = new ArrayList<>();
        for (int i = 0; i < CATS.length - 1; i++) {
            for (int n = 1; n <= COUNTS[i] && (c == 0 || c == CATS[i]); n++) {
                long id = n * 100L + CATS[i];
                JSONObject o = new JSONObject().put("id", id).put("category", CATS[i]);
                all.add(n % 4 == 0 ? o.put("image", baseUrl + "img/" + id + ".png") : o.put("text", text(i, n)));
            }
        }
        return page(all, "id", item, item > 0 ? 0 : Math.max(page - 1, 0) * PAGE);
    }

    static JSONObject page(List<JSONObject> all, String idKey, long cursor, int skip) throws Exception {
        all.sort((a, b) -> Long.compare(b.optLong(idKey), a.optLong(idKey)));
        JSONArray data = new JSONArray();
        for (JSONObject o : all) {
            if ((cursor <= 0 || o.optLong(idKey) < cursor) && skip-- <= 0 && data.length() < PAGE) {
                data.put(o);
            }
        }
        return new JSONObject().put("error", 0).put("data", data);
    }

    static String text(int i, int n) {
        return TEXTS[i] + " (" + n + ")";
    }

    static int index(int c) {
        for (int i = 0; i < CATS.length; i++) {
            if (CATS[i] == c) {
                return i;
            }
        }
        return -1;
    }

    static JSONObject error() throws Exception {
        return new JSONObject().put("error", 1);
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** A 24 x 24 PNG of one colour, worked out from n. */
    static byte[] png(long n) throws IOException {
        int w = 24, h = 24, rgb = (int) (n * 2654435761L) | 0x404040;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int at = y * (1 + w * 3) + 1 + x * 3;
                raw[at] = (byte) (rgb >> 16);
                raw[at + 1] = (byte) (rgb >> 8);
                raw[at + 2] = (byte) rgb;
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(zipped)) {
            deflater.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(12 + data.length).putInt(data.length)
                .put(type.getBytes(StandardCharsets.US_ASCII)).put(data).putInt((int) crc.getValue()).array());
    }

    /** A tiny MP4 file: its file-type box and an empty free box. */
    static byte[] video() {
        return ByteBuffer.allocate(32).putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII)).putInt(8)
                .put("free".getBytes(StandardCharsets.US_ASCII)).array();
    }
}
