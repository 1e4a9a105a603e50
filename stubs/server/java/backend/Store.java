// Backend stand-in (stubs/server): the state of the stand-in server and the helpers every handler shares.
// Seed data comes from stubs/server/data/*.json (system property backend.data); everything else lives in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final ZoneId ZONE = ZoneId.of("America/Mazatlan");

    final JsonObject config, hotels, services, geography, promos;
    /** users, reservations, contracts, pushes, carts, bookings, mails, chat: all mutable state */
    final JsonArray users, reservations, contracts, pushes, carts, bookings = new JsonArray(),
            mails = new JsonArray(), passes = new JsonArray(), chat, coupons, promotions;
    /** slots taken: key -> amount (rooms per night, tee seats, spa cabins, shuttle seats, tables) */
    final Map<String, Integer> taken = new HashMap<>();
    private int seq = 5000;

    Store(File dir) {
        config = read(dir, "config.json");
        hotels = read(dir, "hotels.json");
        services = read(dir, "services.json");
        geography = read(dir, "geography.json");
        promos = read(dir, "promotions.json");
        JsonObject people = read(dir, "users.json");
        users = people.getAsJsonArray("users");
        reservations = people.getAsJsonArray("reservations");
        contracts = people.getAsJsonArray("contracts");
        pushes = people.getAsJsonArray("pushes");
        chat = people.getAsJsonArray("chat");
        carts = people.has("carts") ? people.getAsJsonArray("carts") : new JsonArray();
        coupons = promos.getAsJsonArray("coupons");
        promotions = promos.getAsJsonArray("promotions");
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            setPassword(u, s(u, "contrasena"));
            u.remove("contrasena");
            for (JsonElement p : a(u, "promociones")) {
                JsonObject up = p.getAsJsonObject();
                up.addProperty("fecha_Creacion", today().plusDays(up.get("fecha_Creacion").getAsInt()).atStartOfDay(ZONE).toInstant().toEpochMilli());
            }
        }
        for (JsonElement e : reservations) {
            JsonObject r = e.getAsJsonObject();
            datesFromToday(r, "noches");
            for (LocalDate d = date(s(r, "fechaInicio")); d.isBefore(date(s(r, "fechaFin"))); d = d.plusDays(1))
                take("room|" + s(r, "cveProyecto") + "|" + s(r, "tipoHabitacion") + "|" + d, 1);
        }
        for (JsonElement c : carts)
            for (JsonElement e : a(c.getAsJsonObject(), "items")) datesFromToday(e.getAsJsonObject(), "dias");
    }

    /** seed stays and cart items are given as day offsets from today ("inicio" and a length), so the seed is always current */
    private static void datesFromToday(JsonObject o, String length) {
        o.addProperty("fechaInicio", today().plusDays(o.get("inicio").getAsInt()).toString());
        o.addProperty("fechaFin", today().plusDays(o.get("inicio").getAsInt() + o.get(length).getAsInt()).toString());
    }

    static JsonObject read(File dir, String name) {
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(dir, name).toPath()), StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed file " + name + ": " + e, e);
        }
    }

    static void setPassword(JsonObject u, String password) { u.addProperty("_clave", hash(s(u, "id") + ":" + password)); }
    static boolean passwordOk(JsonObject u, String password) { return s(u, "_clave").equals(hash(s(u, "id") + ":" + password)); }
    static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized String next() { return String.valueOf(++seq); }

    // ---- slots ----
    int used(String key) { Integer v = taken.get(key); return v == null ? 0 : v; }
    void take(String key, int n) { taken.put(key, used(key) + n); }
    /** takes n of key for a cart item, remembering it so that removing the item gives it back */
    void hold(JsonObject item, String key, int n) {
        take(key, n);
        if (!item.has("holds")) item.add("holds", new JsonArray());
        item.getAsJsonArray("holds").add(o("k", key, "n", n));
    }
    void release(JsonObject item) {
        if (!item.has("holds")) return;
        for (JsonElement h : item.getAsJsonArray("holds"))
            take(s(h.getAsJsonObject(), "k"), -h.getAsJsonObject().get("n").getAsInt());
    }

    // ---- lookups ----
    JsonObject hotel(String cve) { return find(hotels.getAsJsonArray("hotels"), "cveProyecto", cve); }
    JsonObject hotelOrFail(String cve, Req r) {
        JsonObject h = hotel(cve);
        if (h == null) throw r.fail(10, "El hotel no existe", "Unknown hotel");
        return h;
    }
    JsonObject user(String id) { return find(users, "id", id); }
    JsonObject userByEmail(String email) {
        for (JsonElement e : users) if (s(e.getAsJsonObject(), "email").equalsIgnoreCase(email == null ? "" : email.trim())) return e.getAsJsonObject();
        return null;
    }
    JsonObject reservation(String cve, String no) {
        for (JsonElement e : reservations) {
            JsonObject r = e.getAsJsonObject();
            if (s(r, "noReservacion").equals(no) && (cve == null || cve.isEmpty() || s(r, "cveProyecto").equals(cve))) return r;
        }
        return null;
    }
    JsonObject contract(String no) { return find(contracts, "noContrato", no); }
    JsonObject service(String family, String cve) { return find(services.getAsJsonArray(family), "cveProyecto", cve); }

    // ---- JSON helpers ----
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }
    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) { JsonArray a = new JsonArray(); for (Object x : (Iterable<?>) v) a.add(j(x)); return a; }
        return new JsonPrimitive(v.toString());
    }
    static JsonArray arr(Object... items) { JsonArray a = new JsonArray(); for (Object x : items) a.add(j(x)); return a; }
    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static int n(JsonObject o, String k) {
        String v = s(o, k).trim();
        try { return v.isEmpty() ? 0 : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }
    static double d(JsonObject o, String k) {
        String v = s(o, k).replace("$", "").replace(",", "").replace("USD", "").replace("MXN", "").trim();
        try { return v.isEmpty() ? 0 : Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }
    static JsonArray a(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }
    static JsonObject find(JsonArray a, String k, String v) {
        if (a == null || v == null) return null;
        for (JsonElement e : a) if (e.isJsonObject() && s(e.getAsJsonObject(), k).equals(v)) return e.getAsJsonObject();
        return null;
    }
    /** a copy without the stand-in's own bookkeeping keys (those start with '_') */
    static JsonObject pub(JsonObject src, String... drop) {
        JsonObject c = new JsonObject();
        outer:
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            for (String k : drop) if (k.equals(e.getKey())) continue outer;
            c.add(e.getKey(), e.getValue());
        }
        return c;
    }
    static JsonArray images(JsonObject src) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a(src, "imagenes")) out.add(o("urlImagen", e.getAsString()));
        return out;
    }

    // ---- dates and money ----
    static LocalDate today() { return LocalDate.now(ZONE); }
    /** the time of day the stand-in goes by: its clock's, or -Dbackend.time=HH:mm so that a run does not depend on the hour */
    static java.time.LocalTime timeOfDay() { String t = System.getProperty("backend.time"); return t == null ? java.time.LocalTime.now(ZONE) : java.time.LocalTime.parse(t); }
    static LocalDate date(String v) {
        v = v == null ? "" : v.trim();
        if (v.length() > 10 && v.charAt(10) == 'T') v = v.substring(0, 10);
        for (String p : new String[]{"y-M-d", "d-M-y", "d/M/y"}) {
            try { return LocalDate.parse(v, DateTimeFormatter.ofPattern(p)); } catch (Exception ignored) { }
        }
        // the stay formats the server itself sends (dd-MMM-yy in Spanish, MMM-dd-yy in English) come back from the app too
        java.util.regex.Matcher es = java.util.regex.Pattern.compile("(\\d{1,2})-([A-Za-z]{3})[a-z.]*-(\\d{2})").matcher(v);
        java.util.regex.Matcher en = java.util.regex.Pattern.compile("([A-Za-z]{3})[a-z.]*-(\\d{1,2})-(\\d{2})").matcher(v);
        try {
            if (es.matches()) return LocalDate.of(2000 + Integer.parseInt(es.group(3)), month(es.group(2)), Integer.parseInt(es.group(1)));
            if (en.matches()) return LocalDate.of(2000 + Integer.parseInt(en.group(3)), month(en.group(1)), Integer.parseInt(en.group(2)));
        } catch (Exception ignored) { }
        return null;
    }
    private static int month(String abbr) {
        String m = abbr.toLowerCase();
        int i = "ene feb mar abr may jun jul ago sep oct nov dic".indexOf(m);
        if (i < 0) i = "jan feb mar apr may jun jul aug sep oct nov dec".indexOf(m);
        if (i < 0) throw new IllegalArgumentException(abbr);
        return i / 4 + 1;
    }
    /** the stay dates as the app parses them: dd-MMM-yy in Spanish ("sep" for September), MMM-dd-yy in English */
    static String stayDate(String iso, boolean es) {
        LocalDate d = date(iso);
        if (d == null) return "";
        if (!es) return d.format(DateTimeFormatter.ofPattern("MMM-dd-yy", Locale.US));
        String m = d.format(DateTimeFormatter.ofPattern("MMM", new Locale("es", "MX"))).replace(".", "").toLowerCase();
        return String.format("%02d-%s-%02d", d.getDayOfMonth(), m.length() > 3 ? m.substring(0, 3) : m, d.getYear() % 100);
    }
    static String longDate(LocalDate d, boolean es) {
        return d.format(DateTimeFormatter.ofPattern(es ? "EEEE d 'de' MMMM" : "EEEE, MMMM d", es ? new Locale("es", "MX") : Locale.US));
    }
    static String shortDate(LocalDate d, boolean es) {
        return d.format(DateTimeFormatter.ofPattern(es ? "EEE d MMM" : "EEE MMM d", es ? new Locale("es", "MX") : Locale.US));
    }
    static double round(double v) { return Math.round(v * 100) / 100.0; }
    static String money(double v, String cur) {
        return "$" + new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(v) + " " + cur;
    }
    static String plain(double v) { return String.format(Locale.US, "%.2f", v); }
    double mxn(double usd) { return round(usd * config.get("tipoCambio").getAsDouble()); }
}
