// Stand-in for the Aliyun OSS bucket that net/oss/UploadPic uploads pictures to: a
// JDK HttpServer playing the bucket at a local endpoint. Given http://localhost:PORT, the OSS SDK 2.9.5
// sends PUT http://localhost:PORT//<key> (as for an IP endpoint; the bucket goes in the Host header it
// is configured with, or with a custom domain PUT /<key>), and presignPublicObjectURL gives
// http://localhost/<key>, to which UploadPic adds the port; GET there serves the object back.
// Signatures are not checked; answers carry what the SDK reads (ETag, x-oss-request-id; OSS's XML
// error body on failure).
package stub.oss;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class OssServer {
    private final HttpServer server;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();

    private OssServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static OssServer start(int port) {
        try {
            OssServer s = new OssServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The endpoint to give UploadPic (the "business.oss.endpoint" setting). */
    public String getEndpoint() { return "http://localhost:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public static void main(String[] args) {
        OssServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8401);
        System.out.println("OSS stand-in listening on " + s.getEndpoint());
    }

    private void handle(HttpExchange ex) throws IOException {
        // as sent: "//key" would read as an authority to URI.getPath()
        String key = ex.getRequestURI().toString().replaceFirst("^/+", "").replaceFirst("[?#].*", "");
        byte[] body = readAll(ex.getRequestBody());
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        if (key.isEmpty()) {
            error(ex, 400, "InvalidObjectName", "The specified object is not valid.");
        } else if ("PUT".equals(ex.getRequestMethod())) {
            objects.put(key, body);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            types.put(key, type == null ? "application/octet-stream" : type);
            ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            send(ex, 200, new byte[0]);
        } else if ("GET".equals(ex.getRequestMethod())) {
            byte[] data = objects.get(key);
            if (data == null) {
                error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            ex.getResponseHeaders().set("Content-Type", types.get(key));
            ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            send(ex, 200, data);
        } else {
            error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    private static void error(HttpExchange ex, int status, String code, String message) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + ex.getResponseHeaders().getFirst("x-oss-request-id") + "</RequestId></Error>";
        send(ex, status, xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] data) throws IOException {
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
