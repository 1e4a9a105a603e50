// Backend stand-in (stubs/server): spa, golf, transportation, shuttle, restaurants and meal plans: what is offered,
// what is still free (a booked tee seat, spa hour, shuttle seat or table is no longer offered) and what it costs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import static backend.Store.a;
import static backend.Store.d;
import static backend.Store.money;
import static backend.Store.n;
import static backend.Store.o;
import static backend.Store.round;
import static backend.Store.s;

class Services {
    static void register(BackendServer b) {
        // ---- spa ----
        b.on("spa/obtenerLista", r -> {
            JsonObject fac = facility(r, "spa");
            JsonArray out = new JsonArray();
            for (JsonElement e : a(fac, "spas")) out.add(o("cve_spa", s(e.getAsJsonObject(), "cve_spa"), "nombre_spa", s(e.getAsJsonObject(), "nombre_spa"), "urlImagen", s(e.getAsJsonObject(), "urlImagen")));
            return o("listaSpa", out, "urlBanner", s(fac, "urlBanner"));
        });
        b.on("spa/obtenerCategoriasServicios", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : a(spa(r), "categorias")) {
                JsonObject c = e.getAsJsonObject();
                out.add(o("categoria_id", s(c, "categoria_id"), "descripcion", Stays.tr(r, c, "descripcion"), "urlImagenCategoria", s(c, "urlImagenCategoria"),
                        "listaServicios", serviceList(r, c)));
            }
            return o("listaCategoria", out);
        });
        b.on("spa/obtenerServicios", r -> {
            JsonObject c = Store.find(a(spa(r), "categorias"), "categoria_id", r.need("categoriaId", "categoria_id"));
            if (c == null) throw r.fail(4, "Categoría desconocida", "Unknown category");
            return o("listaServicios", serviceList(r, c));
        });
        b.on("spa/obtenerHorarios", r -> {
            JsonObject spa = spa(r);
            LocalDate day = day(r, "fecha");
            stayCovers(r, day, facility(r, "spa"));
            List<String> hours = spaHours(r.store, spa, day, Math.max(30, r.n("duracion")));
            if (hours.isEmpty()) throw r.fail(5, "No hay horarios disponibles para ese día", "No times left that day");
            return o("listaHorarios", Store.j(hours));
        });
        b.on("spa/obtenerFechas", r -> dates(r, "spa"));

        // ---- golf ----
        b.on("golf/obtenerCarrousel", r -> o("preImagesGolf", a(r.store.services.getAsJsonArray("golf").get(0).getAsJsonObject(), "carrusel")));
        b.on("golf/obtenerFechas", r -> dates(r, "golf"));
        b.on("golf/obtenerCampos", r -> o("listaGolf", a(facility(r, "golf"), "campos")));
        b.on("golf/obtenerRondas", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : a(facility(r, "golf"), "rondas")) out.add(o("cveRonda", s(e.getAsJsonObject(), "cveRonda"), "descripcion", s(e.getAsJsonObject(), "descripcion")));
            return o("listaRondas", out);
        });
        b.on("golf/obtenerHorarios", r -> {
            JsonObject golf = facility(r, "golf");
            JsonObject round = Store.find(a(golf, "rondas"), "cveRonda", r.need("cveRonda"));
            if (round == null) throw r.fail(4, "Ronda desconocida", "Unknown round");
            return o("listaHorarios", teeSheet(r, golf, round, day(r, "fecha")));
        });
        b.on("golf/obtenerHorariosRondas", r -> {
            JsonObject golf = facility(r, "golf");
            LocalDate day = day(r, "fecha");
            JsonArray out = new JsonArray();
            for (JsonElement e : a(golf, "rondas")) out.add(o("cveRonda", s(e.getAsJsonObject(), "cveRonda"), "horarios", teeSheet(r, golf, e.getAsJsonObject(), day)));
            return o("listaHorarios", out);
        });

        // ---- transportation ----
        b.on("transportacion/obtenerAerolineas", r -> o("listaAerolineas", r.store.services.getAsJsonArray("aerolineas")));
        b.on("transportacion/transportesDestinos", r -> {
            JsonObject fac = facility(r, "transporte");
            String type = r.s("cveTransporte").equals("OW") ? "OW" : "RW";
            int people = Math.max(1, r.n("personas"));
            JsonArray out = new JsonArray();
            for (JsonElement e : a(fac, "destinos")) {
                double usd = transportPrice(e.getAsJsonObject(), type, people);
                out.add(o("cveTransporte", s(e.getAsJsonObject(), "cveTransporte"), "nombreTransporte", Stays.tr(r, e.getAsJsonObject(), "nombreTransporte"),
                        "tarifa", money(r.store.mxn(usd), "MXN"), "tarifa_dlls", money(usd, "USD")));
            }
            return o("listaTransportes", out);
        });

        // ---- shuttle ----
        b.on("shuttle/obtenerRutas", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : a(facility(r, "shuttle"), "rutas")) out.add(Store.pub(e.getAsJsonObject(), "salidas", "asientos"));
            return o("listaRutas", out);
        });
        b.on("shuttle/obtenerHorarios", r -> {
            JsonObject route = route(r);
            LocalDate day = day(r, "fecha");
            int people = Math.max(1, r.n("personas"));
            JsonArray out = new JsonArray();
            for (JsonElement e : a(route, "salidas"))
                if (upcoming(day, e.getAsString()) && seatsLeft(r.store, route, day, e.getAsString()) >= people) out.add(e.getAsString());
            if (out.size() == 0) throw r.fail(5, "No hay salidas con lugares para " + people + " personas", "No departures with seats for " + people);
            return o("listaHorarios", out);
        });
        b.on("shuttle/disponibilidadAsientos", r -> {
            JsonObject route = route(r);
            return o("asientosDisponibles", String.valueOf(seatsLeft(r.store, route, day(r, "fecha"), hhmm(r.need("hora")))));
        });
        b.on("shuttle/confirmacionReserva", r -> {
            JsonObject u = r.needUser();
            JsonObject route = route(r);
            LocalDate day = day(r, "fecha");
            String hour = hhmm(r.need("hora"));
            int people = r.n("noPersonas");
            JsonObject res = ownStay(r, u, r.s("noReservacion"), day);
            if (people < 1 || people > 15) throw r.fail(3, "De 1 a 15 pasajeros", "From 1 to 15 passengers");
            if (!a(route, "salidas").contains(Store.j(hour)) || !upcoming(day, hour)) throw r.fail(4, "Esa salida no existe", "No such departure");
            if (seatsLeft(r.store, route, day, hour) < people) throw r.fail(7, "Ya no hay lugares suficientes en esa salida", "Not enough seats left on that departure");
            r.store.take("shuttle|" + s(route, "ruta_id") + "|" + day + "|" + hour, people);
            JsonObject bk = Carts.booking(r, u, "SHUTTLE", s(res, "cveProyecto"), s(res, "noReservacion"), s(route, "descripcion_ruta"),
                    day + " " + hour, people + r.t(" pasajeros", " passengers"), 0, s(route, "ruta_id"));
            return o("folio", s(bk, "folio"), "urlPKPass", s(bk, "urlPKPass"), "mensaje", r.t("Reservación de shuttle confirmada", "Shuttle booking confirmed"));
        });

        // ---- restaurants ----
        b.on("restaurantes/obtenerRestaurantes", r -> {
            JsonArray out = restaurants(r, r.need("cveProyecto"));
            if (out.size() == 0) throw r.fail(4, "Este hotel no tiene restaurantes registrados", "This hotel has no restaurants");
            return o("listaRestaurante", out);
        });
        b.on("restaurantes/consultarRestaurantes", r -> {
            JsonObject h = r.s("cveProyecto").isEmpty() ? null : r.store.hotelOrFail(r.s("cveProyecto"), r);
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store.hotels.getAsJsonArray("hotels")) {
                JsonObject x = e.getAsJsonObject();
                if (h != null && !s(x, "ubicacion").equals(s(h, "ubicacion"))) continue;
                JsonArray list = restaurants(r, s(x, "cveProyecto"));
                if (list.size() > 0) out.add(o("nombreHotel", s(x, "nombre"), "cveProyecto", s(x, "cveProyecto"), "listaRestaurante", list));
            }
            if (out.size() == 0) throw r.fail(4, "No hay restaurantes en la zona", "No restaurants in this area");
            return o("listaHoteles", out);
        });
        b.on("restaurantes/obtenerMenu", r -> {
            JsonArray menus = a(restaurant(r), "menus");
            if (menus.size() == 0) throw r.fail(4, "El menú no está disponible", "The menu is not available");
            return o("listaMenus", menus);
        });
        b.on("restaurantes/obtenerRestauranteHorarios", r -> {
            JsonObject rest = restaurant(r);
            LocalDate day = day(r, "fecha");
            if (!r.s("noReservacion").isEmpty()) {
                JsonObject res = r.store.reservation(null, r.s("noReservacion"));
                if (res == null || day.isBefore(Store.date(s(res, "fechaInicio"))) || day.isAfter(Store.date(s(res, "fechaFin"))))
                    throw r.fail(5, "Elige una fecha dentro de tu estancia", "Choose a date within your stay");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : a(rest, "horas")) if (upcoming(day, e.getAsString()) && tablesLeft(r.store, rest, day, e.getAsString()) > 0) out.add(e.getAsString());
            if (out.size() == 0) throw r.fail(5, "No hay mesas disponibles ese día", "No tables left that day");
            return o("listaHorarios", out);
        });
        b.on("restaurantes/confirmacionReserva", r -> {
            JsonObject u = r.needUser();
            JsonObject rest = restaurant(r);
            LocalDate day = day(r, "fecha");
            String hour = hhmm(r.need("hora"));
            int people = r.n("noPersonas");
            JsonObject res = ownStay(r, u, r.s("noReservacion"), day);
            if (!"1".equals(s(rest, "reservacion"))) throw r.fail(4, "Este restaurante no recibe reservaciones", "This restaurant takes no bookings");
            if (people < 1 || people > 8) throw r.fail(3, "De 1 a 8 personas", "From 1 to 8 people");
            if (!a(rest, "horas").contains(Store.j(hour)) || !upcoming(day, hour)) throw r.fail(4, "Ese horario no existe", "No such time");
            if (tablesLeft(r.store, rest, day, hour) < 1) throw r.fail(7, "Ya no hay mesas a esa hora", "No tables left at that time");
            r.store.take(tableKey(rest, day, hour), 1);
            String extra = "";
            JsonObject promo = Accounts.promoByIdOrCode(r, null, r.s("cupon"));
            JsonObject up = promo == null || n(promo, "producto_ID") != 3 ? null : Accounts.userPromo(u, promo);
            if (up != null && Accounts.usable(r, promo, up)) { up.addProperty("estatus_ID", 20); extra = " · " + s(promo, "nombre"); }
            JsonObject bk = Carts.booking(r, u, "MESA", s(rest, "cveProyecto"), s(res, "noReservacion"), s(rest, "nombre") + extra,
                    day + " " + hour, people + r.t(" personas", " people"), 0, s(rest, "cveRestaurante"));
            bk.addProperty("no_personas", String.valueOf(people));
            bk.addProperty("fecha", day.toString());
            bk.addProperty("hora", hour);
            return o("folio", s(bk, "folio"), "urlPKPass", s(bk, "urlPKPass"), "mensaje", r.t("Tu mesa en " + s(rest, "nombre") + " está reservada", "Your table at " + s(rest, "nombre") + " is booked"));
        });
        b.on("restaurantes/obtenerReservaciones", r -> {
            JsonObject u = r.user() != null ? r.user() : r.store.userByEmail(r.s("nombreUsuario"));
            if (u == null) throw r.fail(401, "Inicia sesión para continuar", "Please sign in to continue");
            LocalDate from = Store.date(r.s("fechaLlegada")), to = Store.date(r.s("fechaSalida"));
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store.bookings) {
                JsonObject bk = e.getAsJsonObject();
                if (!s(bk, "tipo").equals("MESA") || !s(bk, "usuario").equals(s(u, "id"))) continue;
                if (!r.s("cveRestaurante").isEmpty() && !s(bk, "clave").equals(r.s("cveRestaurante"))) continue;
                LocalDate d = Store.date(s(bk, "fecha"));
                if ((from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) continue;
                out.add(o("folio", s(bk, "folio"), "fecha", s(bk, "fecha") + " " + s(bk, "hora"), "cve_restaurante", s(bk, "clave"), "nombre_restaurante", s(bk, "titulo"),
                        "nombre_hotel", r.hotelName(s(bk, "cveProyecto")), "no_personas", s(bk, "no_personas")));
            }
            return o("listaReservaciones", out);
        });

        // ---- meal plans ----
        b.on("mealplan/planes", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : a(facility(r, "mealplans"), "planes"))
                out.add(o("idPlan", s(e.getAsJsonObject(), "idPlan"), "nombrePlan", Stays.tr(r, e.getAsJsonObject(), "nombrePlan"), "minimoNoches", s(e.getAsJsonObject(), "minimoNoches")));
            return o("listaPlanes", out);
        });
        b.on("mealplan/obtenerprecios", r -> {
            JsonObject q = mealQuote(r, r.needUser());
            JsonObject out = o("total", money(d(q, "total"), "USD"));
            for (String k : new String[]{"seniors", "adultos", "ninos", "juniors"})
                out.add(k, o("cantidad", n(q, k), "costo", money(d(q.getAsJsonObject("precios"), k), "USD")));
            return out;
        });
    }

    // ---- where a service is: the hotel's own, or the one in its region ----
    static JsonObject facility(Req r, String family) {
        String cve = r.need("cveProyecto");
        JsonObject own = r.store.service(family, cve);
        if (own != null) return own;
        JsonObject h = r.store.hotelOrFail(cve, r);
        for (JsonElement e : r.store.services.getAsJsonArray(family)) {
            JsonObject other = r.store.hotel(s(e.getAsJsonObject(), "cveProyecto"));
            if (other != null && s(other, "ubicacion").equals(s(h, "ubicacion"))) return e.getAsJsonObject();
        }
        throw r.fail(4, "Este servicio no está disponible en el hotel", "This service is not offered at the hotel");
    }

    static LocalDate day(Req r, String key) {
        LocalDate d = Store.date(r.need(key));
        if (d == null || d.isBefore(Store.today())) throw r.fail(3, "La fecha no es válida", "The date is not valid");
        return d;
    }
    static String hhmm(String v) { return v.length() >= 5 ? v.substring(0, 5) : v; }
    static boolean upcoming(LocalDate day, String hour) {
        return day.isAfter(Store.today()) || LocalTime.parse(hhmm(hour)).isAfter(Store.timeOfDay());
    }

    /** the reservation a booking rests on: the named one (the user's, current, covering the day) */
    static JsonObject ownStay(Req r, JsonObject u, String no, LocalDate day) {
        JsonObject res = no.isEmpty() ? Stays.activeReservation(r.store, s(u, "id"), r.s("cveProyecto"), false) : r.store.reservation(null, no);
        if (res == null || !Stays.reservationsOf(r.store, u).contains(res) || !Stays.vigente(res))
            throw r.fail(523, "No cuentas con ninguna reservacion", "You have no reservation");
        if (day.isBefore(Store.date(s(res, "fechaInicio"))) || day.isAfter(Store.date(s(res, "fechaFin"))))
            throw r.fail(5, "Elige una fecha dentro de tu estancia", "Choose a date within your stay");
        return res;
    }

    /** a stay covering the day: the named reservation, or a room in the user's cart (golf and spa may come with a room) */
    static void stayCovers(Req r, LocalDate day, JsonObject facility) {
        if (r.s("noReservacion").isEmpty()) return;
        JsonObject res = r.store.reservation(null, r.s("noReservacion"));
        if (res != null && (day.isBefore(Store.date(s(res, "fechaInicio"))) || day.isAfter(Store.date(s(res, "fechaFin")))))
            throw r.fail(5, "Elige una fecha dentro de tu estancia", "Choose a date within your stay");
    }

    // ---- spa ----
    static JsonObject spa(Req r) {
        JsonObject fac = facility(r, "spa");
        JsonObject spa = r.s("cveSpa").isEmpty() ? a(fac, "spas").get(0).getAsJsonObject() : Store.find(a(fac, "spas"), "cve_spa", r.s("cveSpa"));
        if (spa == null) throw r.fail(4, "Spa desconocido", "Unknown spa");
        return spa;
    }
    static JsonObject spaService(Req r, JsonObject spa, String id) {
        for (JsonElement c : a(spa, "categorias")) {
            JsonObject svc = Store.find(a(c.getAsJsonObject(), "servicios"), "servicio_id", id);
            if (svc != null) return svc;
        }
        throw r.fail(4, "Servicio desconocido", "Unknown service");
    }
    private static JsonArray serviceList(Req r, JsonObject cat) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a(cat, "servicios")) {
            JsonObject svc = e.getAsJsonObject();
            out.add(o("servicio_id", s(svc, "servicio_id"), "descripcion", Stays.tr(r, svc, "descripcion"), "duracion", s(svc, "duracion"),
                    "precio", money(d(svc, "precio"), "USD"), "urlImagenServicio", s(svc, "urlImagenServicio")));
        }
        return out;
    }
    static String spaKey(JsonObject spa, LocalDate day, LocalTime t) { return "spa|" + s(spa, "cve_spa") + "|" + day + "|" + t; }
    /** the slots (of the spa's interval) a treatment starting at t occupies */
    static List<LocalTime> spaSlots(JsonObject spa, LocalTime t, int minutes) {
        List<LocalTime> out = new ArrayList<>();
        int step = n(spa, "intervalo");
        for (int m = 0; m < minutes; m += step) out.add(t.plusMinutes(m));
        return out;
    }
    static List<String> spaHours(Store st, JsonObject spa, LocalDate day, int minutes) {
        List<String> out = new ArrayList<>();
        LocalTime open = LocalTime.parse(s(spa, "abre")), close = LocalTime.parse(s(spa, "cierra"));
        for (LocalTime t = open; !t.plusMinutes(minutes).isAfter(close); t = t.plusMinutes(n(spa, "intervalo"))) {
            boolean free = upcoming(day, t.toString());
            for (LocalTime slot : spaSlots(spa, t, minutes)) if (st.used(spaKey(spa, day, slot)) >= n(spa, "cabinas")) free = false;
            if (free) out.add(t.toString());
        }
        return out;
    }

    // ---- golf ----
    static String teeKey(JsonObject golf, String campo, LocalDate day, String hour, String player) {
        return "golf|" + s(golf, "cveProyecto") + "|" + campo + "|" + day + "|" + hhmm(hour) + "|" + player;
    }
    static JsonObject roundOf(JsonObject golf, String hour) {
        LocalTime t = LocalTime.parse(hhmm(hour));
        for (JsonElement e : a(golf, "rondas")) {
            JsonObject rd = e.getAsJsonObject();
            if (!t.isBefore(LocalTime.parse(s(rd, "desde"))) && !t.isAfter(LocalTime.parse(s(rd, "hasta")))) return rd;
        }
        return null;
    }
    static double teeRate(JsonObject round, String tipoCliente) {
        return d(round.getAsJsonObject("tarifa"), "1".equals(tipoCliente) ? "1" : "2");
    }
    private static JsonArray teeSheet(Req r, JsonObject golf, JsonObject round, LocalDate day) {
        String campo = r.s("cveCampo").isEmpty() ? s(a(golf, "campos").get(0).getAsJsonObject(), "cveCampo") : r.s("cveCampo");
        if (Store.find(a(golf, "campos"), "cveCampo", campo) == null) throw r.fail(4, "Campo desconocido", "Unknown course");
        String tipo = r.s("tipoCliente");
        if (tipo.isEmpty() && r.user() != null) tipo = "D".equals(s(r.user(), "tipo")) ? "1" : "2";
        JsonArray out = new JsonArray();
        for (LocalTime t = LocalTime.parse(s(round, "desde")); !t.isAfter(LocalTime.parse(s(round, "hasta"))); t = t.plusMinutes(n(golf, "intervalo"))) {
            if (!upcoming(day, t.toString())) continue;
            JsonObject players = new JsonObject();
            for (int p = 1; p <= 4; p++) players.addProperty("jugador" + p, r.store.used(teeKey(golf, campo, day, t.toString(), String.valueOf(p))) > 0 ? "O" : "D");
            out.add(o("horario", t.toString(), "tarifa", money(teeRate(round, tipo), "USD"), "listaJugadores", players, "cve_golf", campo));
        }
        return out;
    }

    // ---- dates strip for spa and golf ----
    private static JsonObject dates(Req r, String family) {
        JsonObject fac = facility(r, family);
        LocalDate today = Store.today(), from, to;
        JsonObject res = r.s("noReservacion").isEmpty() ? null : r.store.reservation(null, r.s("noReservacion"));
        if (res != null) {
            from = Store.date(s(res, "fechaInicio"));
            to = Store.date(s(res, "fechaFin"));
        } else {
            LocalDate at = Store.date(r.s("fechaInicio"));
            if (at == null) at = today;
            from = at.minusDays(3);
            to = at.plusDays(3);
        }
        JsonArray out = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            boolean open = !d.isBefore(today) && (family.equals("golf") ? golfOpen(r, fac, d) : spaOpen(r.store, fac, d));
            out.add(o("fecha", d.toString(), "disponible", open ? "D" : "O", "fechaFormato1", Store.longDate(d, r.es()), "fechaFormato2", Store.shortDate(d, r.es())));
        }
        return o("listaFechas", out);
    }
    private static boolean spaOpen(Store st, JsonObject fac, LocalDate d) {
        for (JsonElement e : a(fac, "spas")) if (!spaHours(st, e.getAsJsonObject(), d, 30).isEmpty()) return true;
        return false;
    }
    private static boolean golfOpen(Req r, JsonObject golf, LocalDate d) {
        if (d.isAfter(Store.today().plusDays(n(golf, "diasAdelante")))) return false;
        for (JsonElement c : a(golf, "campos"))
            for (JsonElement e : a(golf, "rondas")) {
                JsonObject rd = e.getAsJsonObject();
                for (LocalTime t = LocalTime.parse(s(rd, "desde")); !t.isAfter(LocalTime.parse(s(rd, "hasta"))); t = t.plusMinutes(n(golf, "intervalo")))
                    if (upcoming(d, t.toString()))
                        for (int p = 1; p <= 4; p++) if (r.store.used(teeKey(golf, s(c.getAsJsonObject(), "cveCampo"), d, t.toString(), String.valueOf(p))) == 0) return true;
            }
        return false;
    }

    // ---- transport ----
    /** shared rides are priced per person; private ones per vehicle (as many as the group needs) */
    static double transportPrice(JsonObject dest, String type, int people) {
        if (dest.has("tarifaPersonaOW")) return round(d(dest, "tarifaPersona" + type) * people);
        int vehicles = (people + n(dest, "capacidad") - 1) / n(dest, "capacidad");
        return round(d(dest, "tarifa" + type) * vehicles);
    }

    // ---- shuttle ----
    static JsonObject route(Req r) {
        String id = r.need("rutaID");
        for (JsonElement f : r.store.services.getAsJsonArray("shuttle")) {
            JsonObject route = Store.find(a(f.getAsJsonObject(), "rutas"), "ruta_id", id);
            if (route != null) return route;
        }
        throw r.fail(4, "Ruta desconocida", "Unknown route");
    }
    static int seatsLeft(Store st, JsonObject route, LocalDate day, String hour) {
        return n(route, "asientos") - st.used("shuttle|" + s(route, "ruta_id") + "|" + day + "|" + hhmm(hour));
    }

    // ---- restaurants ----
    private static JsonArray restaurants(Req r, String cve) {
        JsonObject fac = r.store.service("restaurantes", cve);
        JsonArray out = new JsonArray();
        for (JsonElement e : a(fac, "lista")) {
            JsonObject x = Store.pub(e.getAsJsonObject(), "horas", "mesas", "menus", "imagenes");
            x.addProperty("nombreHotel", r.hotelName(cve));
            x.add("urlImagenes", Store.images(e.getAsJsonObject()));
            out.add(x);
        }
        return out;
    }
    static JsonObject restaurant(Req r) {
        JsonObject fac = r.store.service("restaurantes", r.need("cveProyecto"));
        JsonObject rest = Store.find(a(fac, "lista"), "cveRestaurante", r.need("cveRestaurante"));
        if (rest == null) throw r.fail(4, "Restaurante desconocido", "Unknown restaurant");
        return rest;
    }
    static String tableKey(JsonObject rest, LocalDate day, String hour) { return "mesa|" + s(rest, "cveProyecto") + "|" + s(rest, "cveRestaurante") + "|" + day + "|" + hhmm(hour); }
    static int tablesLeft(Store st, JsonObject rest, LocalDate day, String hour) { return n(rest, "mesas") - st.used(tableKey(rest, day, hour)); }

    // ---- meal plans ----
    /** prices a plan for the guests of the stay (a reservation, or the room in the cart) over noDias nights */
    static JsonObject mealQuote(Req r, JsonObject u) {
        JsonObject plan = Store.find(a(facility(r, "mealplans"), "planes"), "idPlan", r.need("idPlan"));
        if (plan == null) throw r.fail(4, "Plan desconocido", "Unknown plan");
        JsonObject stay = r.s("noReservacion").isEmpty() ? null : r.store.reservation(null, r.s("noReservacion"));
        if (stay != null && !Stays.reservationsOf(r.store, u).contains(stay)) stay = null;
        if (stay == null) stay = Carts.cartRoom(r.store, s(u, "id"));
        if (stay == null) throw r.fail(523, "No cuentas con ninguna reservacion", "You have no reservation");
        int days = r.n("noDias");
        if (days < n(plan, "minimoNoches")) throw r.fail(3, "El plan requiere al menos " + s(plan, "minimoNoches") + " noches", "The plan needs at least " + s(plan, "minimoNoches") + " nights");
        LocalDate start = Store.date(r.s("fechaInicial"));
        if (start == null) start = Store.date(s(stay, "fechaInicio"));
        if (start.isBefore(Store.date(s(stay, "fechaInicio"))) || start.plusDays(days).isAfter(Store.date(s(stay, "fechaFin"))))
            throw r.fail(5, "El plan debe quedar dentro de tu estancia", "The plan must fit within your stay");
        JsonObject prices = plan.getAsJsonObject("precios");
        double total = 0;
        for (String k : new String[]{"seniors", "adultos", "ninos", "juniors"}) total += n(stay, k) * d(prices, k) * days;
        return o("plan", plan, "precios", prices, "total", round(total), "seniors", n(stay, "seniors"), "adultos", n(stay, "adultos"), "ninos", n(stay, "ninos"),
                "juniors", n(stay, "juniors"), "fechaInicio", start.toString(), "fechaFin", start.plusDays(days).toString(), "noReservacion", s(stay, "noReservacion"));
    }
}
