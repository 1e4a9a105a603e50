package backend;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The chat as the app's socket.io client (0.6.0) speaks it: the room on connect, a desk answer, the history after the room closes. */
public class ChatServerTest {
    private static BackendServer server;

    @BeforeClass
    public static void start() { server = BackendServer.start(0); }

    @AfterClass
    public static void stop() { server.stop(); }

    @Test
    public void aGuestMessageIsAnsweredByTheDeskAndKeptInTheHistory() throws Exception {
        BlockingQueue<Object> rooms = new ArrayBlockingQueue<>(4), messages = new ArrayBlockingQueue<>(4);
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.query = "ns=01&id=1001&type=1";
        // outside Robolectric, OkHttp (the client's websocket) takes the android-all jar for a device; polling is plain HTTP
        options.transports = new String[]{"polling"};
        Socket socket = IO.socket(server.chatUrl(), options);
        socket.on("room", args -> rooms.add(args[0]));
        socket.on("message", args -> messages.add(args[0]));
        socket.connect();
        assertTrue(rooms.poll(10, TimeUnit.SECONDS) instanceof JSONArray);

        JSONObject user = new JSONObject().put("id", "1001").put("name", "Ana").put("last_name", "López").put("email", "ana.huesped@example.com").put("type", 1);
        socket.emit("message", new JSONObject().put("message", new JSONObject().put("body", "¿Tienen cuna?").put("time", new java.util.Date().toString())).put("user", user));
        socket.emit("notification", user);
        for (int i = 0; i < 50 && !server.deskMessage("1001", "Recepción", "Sí, se la llevamos en 10 minutos"); i++) Thread.sleep(100);

        JSONArray answer = (JSONArray) messages.poll(10, TimeUnit.SECONDS);
        assertNotNull(answer);
        assertEquals("Sí, se la llevamos en 10 minutos", answer.getJSONObject(0).getJSONArray("messages").getJSONObject(0).getString("body"));
        assertEquals("1001", answer.getJSONObject(0).getJSONObject("sender").getString("id"));

        socket.emit("destroy", new JSONObject().put("name", "1001").put("user", user));
        String history = "";
        for (int i = 0; i < 50 && !history.contains("cuna"); i++) {
            Thread.sleep(100);
            history = post("Chat/Historial", "1001");
        }
        assertTrue(history.contains("¿Tienen cuna?") && history.contains("se la llevamos"));
        socket.disconnect();
    }

    private static String post(String path, String user) throws Exception {
        JsonObject body = Store.o("token", BackendServer.dailyToken("TOKEN_SECRET_PLACEHOLDER", "1234", LocalDate.now(ZoneId.of("America/Mazatlan"))), "idUsuario", user);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) { os.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8)); }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
