// Backend stand-in (stubs/server): one API call as the app sends it (the RequestGeneric envelope plus its own fields).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class Req {
    /** a refusal: becomes {codigoRespuesta: code, mensaje} */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    final String path;
    final JsonObject body;
    final Store store;
    final BackendServer server;

    Req(BackendServer server, String path, JsonObject body) {
        this.server = server;
        this.store = server.store;
        this.path = path;
        this.body = body == null ? new JsonObject() : body;
    }

    /** the first non-empty of the given keys (some request classes name one value in more than one way) */
    String s(String... keys) {
        for (String k : keys) { String v = Store.s(body, k); if (!v.isEmpty()) return v.trim(); }
        return "";
    }
    int n(String... keys) {
        String v = s(keys);
        try { return v.isEmpty() ? 0 : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }
    JsonObject obj(String k) { return body.has(k) && body.get(k).isJsonObject() ? body.getAsJsonObject(k) : new JsonObject(); }
    JsonArray list(String k) { return Store.a(body, k); }
    String need(String... keys) {
        String v = s(keys);
        if (v.isEmpty()) throw fail(3, "Falta el dato " + keys[0], "Missing " + keys[0]);
        return v;
    }

    boolean es() { return !"Eng".equals(Store.s(body, "idioma")); }
    String t(String es, String en) { return es() ? es : en; }
    Fail fail(int code, String es, String en) { return new Fail(code, t(es, en)); }

    /** the backend user id: idUsuario, or usuarioId where a request carries the envelope's default "0" beside it */
    String userId() {
        for (String k : new String[]{"idUsuario", "usuarioId"}) {
            String id = s(k);
            if (!id.isEmpty() && !id.equals("0") && !id.equals("null")) return id;
        }
        return "";
    }
    /** the signed-in user the call names, or null for a guest */
    JsonObject user() { return store.user(userId()); }
    JsonObject needUser() {
        JsonObject u = user();
        if (u == null) throw fail(401, "Inicia sesión para continuar", "Please sign in to continue");
        return u;
    }
    String hotelName(String cve) {
        JsonObject h = store.hotel(cve);
        return h == null ? "" : Store.s(h, "nombre");
    }
}
