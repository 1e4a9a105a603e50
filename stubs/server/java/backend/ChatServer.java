// Backend stand-in (stubs/server): the guest chat. netty-socketio speaks socket.io 1.x to the app's client
// (namespace /chat, query ns=<hotel>&id=<guest id>&type=1); the front desk answers through BackendServer.deskMessage.
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.ServerSocket;
import java.time.ZonedDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class ChatServer {
    private static final DateTimeFormatter ISO_Z = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private static final DateTimeFormatter HISTORY = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    private final BackendServer backend;
    private final Store store;
    private final int port;
    private SocketIOServer io;
    private SocketIONamespace ns;
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "chat-room");
        t.setDaemon(true);
        return t;
    });

    ChatServer(BackendServer backend) throws Exception {
        this.backend = backend;
        this.store = backend.store;
        try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
        backend.on("Chat/Historial", this::history);
    }

    int port() { return port; }

    void start() {
        Configuration cfg = new Configuration();
        cfg.setHostname("127.0.0.1");
        cfg.setPort(port);
        io = new SocketIOServer(cfg);
        ns = io.addNamespace("/chat");
        ns.addConnectListener(client -> {
            String id = guest(client);
            client.joinRoom(id);
            List<Object> open;
            synchronized (store) {
                JsonObject room = room(id, client.getHandshakeData().getSingleUrlParam("ns"));
                room.addProperty("conectado", true);
                open = new ArrayList<>();
                for (JsonElement m : Store.a(room, "abiertos")) open.add(roomMessage(m.getAsJsonObject()));
            }
            // sent once the namespace's connect packet is out: socket.io-client 0.6.0 hands events that arrive
            // before it to listeners with the event name as the first argument
            final List<Object> payload = open;
            later.schedule(() -> client.sendEvent("room", payload), 300, TimeUnit.MILLISECONDS);
        });
        ns.addDisconnectListener(client -> { synchronized (store) { room(guest(client), null).addProperty("conectado", false); } });
        ns.addEventListener("message", Map.class, (client, data, ack) -> {
            synchronized (store) {
                Map<?, ?> msg = (Map<?, ?>) data.get("message"), user = (Map<?, ?>) data.get("user");
                if (msg == null) return;
                JsonObject room = room(guest(client), null);
                String uid = user == null || user.get("id") == null ? guest(client) : String.valueOf(user.get("id"));
                Store.a(room, "abiertos").add(Store.o("mensajeId", store.next(), "body", String.valueOf(msg.get("body")),
                        "time", String.valueOf(msg.get("time")), "fecha", ZonedDateTime.now(Store.ZONE).format(HISTORY),
                        "usuarioId", uid, "tipoUsuario", 1, "name", user == null ? "" : String.valueOf(user.get("name")),
                        "last_name", user == null ? "" : String.valueOf(user.get("last_name"))));
            }
        });
        ns.addEventListener("notification", Map.class, (client, data, ack) -> {
            synchronized (store) { room(guest(client), null).addProperty("esperaAgente", true); }
        });
        ns.addEventListener("typing", Object.class, (client, data, ack) -> {
            synchronized (store) { room(guest(client), null).addProperty("escribiendo", data != null); }
        });
        ns.addEventListener("destroy", Map.class, (client, data, ack) -> {
            synchronized (store) { close(room(guest(client), null)); }
        });
        io.start();
    }

    void stop() {
        later.shutdownNow();
        if (io != null) io.stop();
    }

    private static String guest(SocketIOClient c) {
        String id = c.getHandshakeData().getSingleUrlParam("id");
        return id == null || id.isEmpty() ? "s" + c.getSessionId() : id;
    }

    private JsonObject room(String id, String hotel) {
        JsonObject room = Store.find(store.chat, "idUsuario", id);
        if (room == null) {
            room = Store.o("idUsuario", id, "cveProyecto", hotel == null ? "0" : hotel, "abiertos", new JsonArray(), "historial", new JsonArray());
            store.chat.add(room);
        }
        if (!room.has("abiertos")) room.add("abiertos", new JsonArray());
        if (!room.has("historial")) room.add("historial", new JsonArray());
        return room;
    }

    /** a closed conversation moves to the history that Chat/Historial serves */
    private void close(JsonObject room) {
        for (JsonElement m : Store.a(room, "abiertos")) room.getAsJsonArray("historial").add(m);
        room.add("abiertos", new JsonArray());
        room.addProperty("esperaAgente", false);
    }

    private static Map<String, Object> roomMessage(JsonObject m) {
        Map<String, Object> message = new LinkedHashMap<>(), user = new LinkedHashMap<>(), out = new LinkedHashMap<>();
        message.put("body", Store.s(m, "body"));
        message.put("time", Store.s(m, "time"));
        user.put("id", Store.s(m, "usuarioId").matches("-?\\d+") ? Store.s(m, "usuarioId") : "0");
        user.put("name", Store.s(m, "name"));
        user.put("last_name", Store.s(m, "last_name"));
        user.put("type", Store.n(m, "tipoUsuario"));
        out.put("message", message);
        out.put("user", user);
        return out;
    }

    /** front desk: a message into the guest's room, sent to the app as [{messages:[{body,time}], sender}] */
    boolean deskMessage(String guestId, String agent, String text) {
        JsonObject room = Store.find(store.chat, "idUsuario", guestId);
        if (room == null || text == null || text.trim().isEmpty()) return false;
        String time = ZonedDateTime.now(ZoneOffset.UTC).format(ISO_Z);
        String agentId = Store.s(store.config, "idAgenteChat");
        room.getAsJsonArray("abiertos").add(Store.o("mensajeId", store.next(), "body", text, "time", time,
                "fecha", ZonedDateTime.now(Store.ZONE).format(HISTORY), "usuarioId", agentId, "tipoUsuario", 2, "name", agent, "last_name", ""));
        room.addProperty("esperaAgente", false);
        Map<String, Object> message = new LinkedHashMap<>(), sender = new LinkedHashMap<>(), packet = new LinkedHashMap<>();
        message.put("body", text);
        message.put("time", time);
        // the app shows a "message" only when sender.id is its own user id (ChatFragment.onNewMessage)
        sender.put("id", guestId);
        sender.put("name", agent);
        sender.put("lastName", "");
        List<Object> messages = new ArrayList<>();
        messages.add(message);
        packet.put("messages", messages);
        packet.put("sender", sender);
        List<Object> args = new ArrayList<>();
        args.add(packet);
        if (ns != null) ns.getRoomOperations(guestId).sendEvent("message", args);
        return true;
    }

    /** front desk closes the conversation: the app gets "destroy" */
    boolean deskClose(String guestId) {
        JsonObject room = Store.find(store.chat, "idUsuario", guestId);
        if (room == null) return false;
        close(room);
        if (ns != null) ns.getRoomOperations(guestId).sendEvent("destroy", Store.s(room, "idUsuario"));
        return true;
    }

    private JsonObject history(Req r) {
        JsonObject user = r.needUser();
        JsonObject room = Store.find(store.chat, "idUsuario", Store.s(user, "id"));
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.a(room, "historial")) {
            JsonObject m = e.getAsJsonObject();
            out.add(Store.o("mensajeId", Store.s(m, "mensajeId"), "mensaje", Store.s(m, "body"), "fecha", Store.s(m, "fecha"),
                    "tipoUsuario", Store.n(m, "tipoUsuario"), "usuarioId", Store.n(m, "usuarioId")));
        }
        return Store.o("historial", out);
    }
}
