// Backend stand-in (stubs/server): the shopping cart. Items of every kind are priced by the server (never from the
// client's figures), hold what they book, carry one promotion, and are paid by card or room credit, becoming bookings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

import static backend.Store.a;
import static backend.Store.arr;
import static backend.Store.d;
import static backend.Store.money;
import static backend.Store.n;
import static backend.Store.o;
import static backend.Store.plain;
import static backend.Store.round;
import static backend.Store.s;

class Carts {
    /** cart product ids (idProducto), as the app's package list uses them */
    static final String GOLF = "1", SPA = "2", TRANSPORTE = "4", MEAL = "5", HOTEL = "6", PBM = "7", MANT = "9";

    static void register(BackendServer b) {
        b.on("carrito/obtenerCarrito", r -> {
            JsonObject u = r.needUser();
            JsonObject cart = cartOf(r.store, s(u, "id"));
            if (cart != null && !r.s("cupon").isEmpty()) applyPromo(r, u, cart, r.s("cupon"), false);
            return view(r, cart);
        });
        b.on("carrito/eliminarProducto", r -> {
            JsonObject u = r.needUser();
            JsonObject cart = cartOf(r.store, s(u, "id"));
            if (cart == null || !s(cart, "idCarrito").equals(r.s("idCarrito"))) throw r.fail(4, "El carrito ya no existe", "The cart no longer exists");
            String detail = r.s("idDetalleCarrito", "detalle_Carrito_ID");
            if (!s(cart, "promocion_ID").isEmpty() && detail.equals(s(cart, "idDetallePromo"))) {
                cart.remove("promocion_ID");
                return o("mensaje", r.t("Promoción retirada", "Promotion removed"));
            }
            JsonArray items = items(cart), keep = new JsonArray();
            boolean removed = false;
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                boolean match = s(it, "idDetalleCarrito").equals(detail) || (r.s("idProducto").equals(MANT) && s(it, "idProducto").equals(MANT) && !hasDetail(items, detail));
                if (match) { r.store.release(it); removed = true; } else keep.add(it);
            }
            if (!removed) throw r.fail(4, "El producto ya no está en tu carrito", "The item is no longer in your cart");
            cart.add("items", keep);
            return o("mensaje", r.t("Producto eliminado del carrito", "Item removed from the cart"));
        });
        b.on("carrito/validarCredito", r -> {
            JsonObject u = r.needUser();
            JsonObject res = creditStay(r, u, r.s("cveProyecto"), r.s("noReservacion"));
            return o("montoCredito", money(credit(r.store, res), "USD"), "idDirectorio", "D-" + s(u, "id"), "noHabitacion", s(res, "habitacion"));
        });
        b.on("carrito/confirmarCarrito", Carts::pay);
        b.on("carrito/confirmarCarritoPBM", Carts::pay);

        // ---- adding ----
        b.on("carrito/agregarReservacion", r -> {
            JsonObject u = r.needUser();
            JsonObject cart = add(r, u, holdRoom(r, roomItem(r, null)));
            return o("idCarrito", n(cart, "idCarrito"), "urlPKPass", "", "mensaje", r.t("Habitación agregada a tu carrito", "Room added to your cart"));
        });
        b.on("carrito/agregarReservacionPaquete", r -> {
            JsonObject u = r.needUser();
            JsonObject cart = add(r, u, holdRoom(r, roomItem(r, r.need("idTarifa"))));
            if (!r.s("cupon").isEmpty()) applyPromo(r, u, cart, r.s("cupon"), false);
            return o("idCarrito", n(cart, "idCarrito"), "mensaje", r.t("Habitación agregada a tu carrito", "Room added to your cart"));
        });
        b.on("carrito/agregarReservacionPBM", Carts::addOwnerStay);
        b.on("carrito/agregarReservacionesGolf", r -> {
            JsonObject cart = addGolf(r);
            return o("idCarrito", n(cart, "idCarrito"), "no_message", "", "mensaje", r.t("Tu ronda de golf está en el carrito", "Your golf round is in the cart"));
        });
        b.on("carrito/agregarReservaGolf", r -> {
            addGolf(r);
            return o("urlPKPass", "", "mensaje", r.t("Tu ronda de golf está en el carrito", "Your golf round is in the cart"));
        });
        b.on("carrito/agregarspa", Carts::addSpa);
        b.on("carrito/agregarTransportacion", r -> {
            JsonObject u = r.needUser();
            JsonObject fac = Services.facility(r, "transporte");
            JsonObject dest = null;
            for (JsonElement e : a(fac, "destinos")) {
                JsonObject x = e.getAsJsonObject();
                if (s(x, "cveTransporte").equals(r.s("cveTransporte")) || s(x, "nombreTransporte").equalsIgnoreCase(r.s("nombreTransporte"))
                        || s(x, "nombreTransporte_eng").equalsIgnoreCase(r.s("nombreTransporte"))) dest = x;
            }
            if (dest == null) throw r.fail(4, "Transporte desconocido", "Unknown transport");
            String type = r.s("tipo").equals("OW") ? "OW" : "RW";
            int people = r.n("noPersonas");
            if (people < 1 || people > 50) throw r.fail(3, "Número de personas no válido", "Invalid number of people");
            if (r.s("fechaLlegada").isEmpty() && r.s("fechaSalida").isEmpty()) throw r.fail(3, "Indica la fecha del traslado", "Give the transfer date");
            JsonObject it = o("idProducto", TRANSPORTE, "cveProyecto", s(fac, "cveProyecto"), "nombreTransporte", Stays.tr(r, dest, "nombreTransporte"),
                    "tipo", type, "noPersonas", String.valueOf(people), "total", transportTotal(dest, type, people),
                    "fechaLlegada", r.s("fechaLlegada"), "horaLlegada", r.s("horaLlegada"), "aerolinea", r.s("aerolineaLlegada"), "vuelo", r.s("vueloLlegada"),
                    "fechaSalida", r.s("fechaSalida"), "horaSalida", r.s("horaSalida"), "aerolineaSalida", r.s("aerolineaSalida"), "vueloSalida", r.s("vueloSalida"),
                    "direccion", r.hotelName(s(fac, "cveProyecto")), "noReservacion", r.s("noReservacion"));
            JsonObject cart = add(r, u, it);
            if (!r.s("cupon").isEmpty()) applyPromo(r, u, cart, r.s("cupon"), false);
            return o("idCarrito", s(cart, "idCarrito"), "mensaje", r.t("Transportación agregada a tu carrito", "Transportation added to your cart"));
        });
        b.on("carrito/agregarmealplan", r -> {
            JsonObject u = r.needUser();
            JsonObject q = Services.mealQuote(r, u);
            JsonObject plan = q.getAsJsonObject("plan");
            JsonObject it = o("idProducto", MEAL, "cveProyecto", r.s("cveProyecto"), "idPlan", s(plan, "idPlan"), "nombrePlan", Stays.tr(r, plan, "nombrePlan"),
                    "seniors", n(q, "seniors"), "adultos", n(q, "adultos"), "ninos", n(q, "ninos"), "juniors", n(q, "juniors"),
                    "fechaInicio", s(q, "fechaInicio"), "fechaFin", s(q, "fechaFin"), "noReservacion", s(q, "noReservacion"), "total", d(q, "total"));
            JsonObject cart = add(r, u, it);
            if (!r.s("cupon").isEmpty()) applyPromo(r, u, cart, r.s("cupon"), false);
            return o("idCarrito", n(cart, "idCarrito"), "mensaje", r.t("Plan de alimentos agregado a tu carrito", "Meal plan added to your cart"));
        });
        b.on("carrito/agregarMantenimiento", r -> {
            JsonObject u = r.needUser();
            JsonObject cart = null;
            for (JsonElement g : r.list("listaContratos"))
                for (JsonElement c : a(g.getAsJsonObject(), "contratos")) cart = addMaintenance(r, u, c.getAsString());
            if (cart == null) throw r.fail(3, "Elige al menos un contrato", "Choose at least one contract");
            return o("idCarrito", s(cart, "idCarrito"), "mensaje", r.t("Mantenimiento agregado a tu carrito", "Maintenance added to your cart"));
        });
        b.on("carrito/agregarContrato", r -> {
            JsonObject cart = addMaintenance(r, r.needUser(), r.need("noContrato"));
            return o("idCarrito", s(cart, "idCarrito"), "mensaje", r.t("Mantenimiento agregado a tu carrito", "Maintenance added to your cart"));
        });
    }

    // ---- the cart ----
    static JsonObject cartOf(Store st, String userId) { return Store.find(st.carts, "usuario", userId); }
    static JsonArray items(JsonObject cart) { return a(cart, "items"); }
    private static boolean hasDetail(JsonArray items, String detail) { return Store.find(items, "idDetalleCarrito", detail) != null; }

    /** the room in the user's cart, as a stay (for meal plans, golf and spa that come with it) */
    static JsonObject cartRoom(Store st, String userId) {
        JsonObject cart = cartOf(st, userId);
        return cart == null ? null : Store.find(items(cart), "idProducto", HOTEL);
    }
    static boolean hasBookings(Store st, String userId) { return Store.find(st.bookings, "usuario", userId) != null; }

    private static JsonObject add(Req r, JsonObject u, JsonObject item) {
        JsonObject cart = cartOf(r.store, s(u, "id"));
        if (cart == null) r.store.carts.add(cart = o("idCarrito", Integer.parseInt(r.store.next()), "usuario", s(u, "id"), "items", new JsonArray()));
        String kind = s(item, "idProducto");
        if (!kind.equals(SPA) && !kind.equals(MANT) && Store.find(items(cart), "idProducto", kind) != null) {
            r.store.release(item);
            throw r.fail(804, "Ya tienes un producto de este tipo en tu carrito; págalo o elimínalo para agregar otro",
                    "You already have an item of this kind in your cart; pay or remove it to add another");
        }
        if ((kind.equals(HOTEL) && Store.find(items(cart), "idProducto", PBM) != null) || (kind.equals(PBM) && Store.find(items(cart), "idProducto", HOTEL) != null)) {
            r.store.release(item);
            throw r.fail(804, "Tu carrito ya tiene una estancia", "Your cart already holds a stay");
        }
        item.addProperty("idDetalleCarrito", r.store.next());
        item.addProperty("folio", "F" + s(item, "idDetalleCarrito"));
        cart.getAsJsonArray("items").add(item);
        return cart;
    }

    /** a room stay priced by the server from the request (rate package or plain rate) */
    static JsonObject roomItem(Req r, String idTarifa) {
        JsonObject h = r.store.hotelOrFail(r.need("cveProyecto"), r);
        JsonObject room = Stays.room(r, h, r.need("tipoUnidad"));
        LocalDate in = Stays.stayStart(r, "fechaInicio"), out = Stays.stayEnd(r, in, "fechaFin");
        JsonObject p = r.obj("personas");
        int rooms = Math.max(1, r.n("cuartos")), persons = Stays.persons(p);
        if (persons < 1) throw r.fail(3, "Indica al menos un adulto", "At least one adult");
        if (persons > n(room, "capacidad") * rooms) throw r.fail(3, "La habitación admite hasta " + n(room, "capacidad") + " personas", "The room takes up to " + n(room, "capacidad") + " people");
        JsonObject tarifa = idTarifa == null ? Store.find(a(h, "tarifas"), "descuento", "0") : Store.find(a(h, "tarifas"), "idTarifa", idTarifa);
        if (tarifa == null) throw r.fail(4, "Tarifa desconocida", "Unknown rate");
        for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1))
            if (r.store.used(Stays.roomKey(h, room, d)) + rooms > n(room, "inventario")) throw r.fail(7, "No hay disponibilidad el " + d, "Not available on " + d);
        JsonObject q = Stays.quote(r, h, room, tarifa, in, out, persons, rooms);
        return o("idProducto", HOTEL, "cveProyecto", s(h, "cveProyecto"), "nombreProyecto", s(h, "nombre"), "ubicacionId", s(h, "ubicacionId"),
                "tipoUnidad", s(room, "id"), "nombreHabitacion", s(room, "nombre"), "idTarifa", s(tarifa, "idTarifa"), "fechaInicio", in.toString(), "fechaFin", out.toString(),
                "cuartos", String.valueOf(rooms), "email", r.s("email"), "seniors", n(p, "no_seniors"), "adultos", n(p, "no_adultos"), "ninos", n(p, "no_ninos"),
                "juniors", n(p, "no_juniors"), "infantes", n(p, "no_infantes"), "requerimientosEspeciales", r.s("requerimientosEspeciales"),
                "total", d(q, "totalDlls"), "totalSinDescuento", d(q, "totalSinDescuentoDlls"));
    }
    private static JsonObject holdRoom(Req r, JsonObject item) {
        JsonObject h = r.store.hotel(s(item, "cveProyecto"));
        JsonObject room = Stays.room(r, h, s(item, "tipoUnidad"));
        for (LocalDate d = Store.date(s(item, "fechaInicio")); d.isBefore(Store.date(s(item, "fechaFin"))); d = d.plusDays(1))
            r.store.hold(item, Stays.roomKey(h, room, d), n(item, "cuartos"));
        return item;
    }

    private static JsonObject addOwnerStay(Req r) {
        JsonObject u = r.needUser();
        JsonObject c = Stays.ownContract(r);
        if (d(c, "adeudo") > 0) throw r.fail(9, "Tienes un adeudo de mantenimiento de " + money(d(c, "adeudo"), "USD") + "; págalo para reservar",
                "You owe " + money(d(c, "adeudo"), "USD") + " of maintenance; pay it to book");
        LocalDate day = Store.date(r.need("fechaInicio"));
        if (day == null) throw r.fail(3, "Fecha no válida", "Invalid date");
        LocalDate start = Stays.weekStart(day);
        if (start.isBefore(Store.today().plusDays(7))) throw r.fail(5, "Esa semana ya no se puede reservar", "That week can no longer be booked");
        int nights = 7;
        if (Stays.nightsLeft(r.store, c, start.getYear()) < nights) throw r.fail(5, "Ya usaste las noches de este año", "You already used this year's nights");
        String dest = r.n("intercambio") == 1 && !s(c, "_destino").isEmpty() ? s(c, "_destino") : s(c, "cveProyecto");
        JsonObject h = r.store.hotelOrFail(dest, r);
        String type = r.s("tipoHabitacion");
        JsonObject room = Store.find(a(h, "habitaciones"), "id", type);
        if (room == null) room = Store.find(a(h, "habitaciones"), "nombre", type);
        if (room == null) room = Stays.room(r, h, s(a(c, "habitaciones").size() > 0 ? a(c, "habitaciones").get(0).getAsJsonObject() : null, "tipoHabitacion"));
        JsonObject p = r.obj("personas");
        int persons = Stays.persons(p);
        if (persons < 1 || persons > n(room, "capacidad")) throw r.fail(3, "La habitación admite hasta " + n(room, "capacidad") + " personas", "The room takes up to " + n(room, "capacidad") + " people");
        JsonObject it = o("idProducto", PBM, "cveProyecto", dest, "nombreProyecto", s(h, "nombre"), "ubicacionId", s(h, "ubicacionId"), "noContrato", s(c, "noContrato"),
                "tipoUnidad", s(room, "id"), "tipoHabitacion", s(room, "nombre"), "noHabitacion", dest.equals(s(c, "cveProyecto")) ? r.s("noHabitacion") : "",
                "fechaInicio", start.toString(), "fechaFin", start.plusDays(nights).toString(), "noches", nights, "seniors", n(p, "no_seniors"), "adultos", n(p, "no_adultos"),
                "ninos", n(p, "no_ninos"), "juniors", n(p, "no_juniors"), "infantes", n(p, "no_infantes"), "requerimientosEspeciales", r.s("requerimientosEspeciales"),
                "total", round(d(r.store.config, "cuotaNocheSocio") * nights));
        for (LocalDate d = start; d.isBefore(start.plusDays(nights)); d = d.plusDays(1)) {
            if (r.store.used(Stays.roomKey(h, room, d)) + 1 > n(room, "inventario")) { r.store.release(it); throw r.fail(7, "Esa semana ya no está disponible", "That week is no longer available"); }
            r.store.hold(it, Stays.roomKey(h, room, d), 1);
        }
        JsonObject cart = add(r, u, it);
        return o("idCarrito", n(cart, "idCarrito"), "urlPKPass", "", "mensaje", r.t("Tu semana está en el carrito", "Your week is in the cart"));
    }

    /** golf and spa need a stay: the named reservation or a room in the cart, covering the day, in the facility's region */
    private static void needStay(Req r, JsonObject u, LocalDate day, JsonObject facility) {
        JsonObject stay = r.s("noReservacion").isEmpty() ? cartRoom(r.store, s(u, "id")) : r.store.reservation(null, r.s("noReservacion"));
        if (stay != null && !r.s("noReservacion").isEmpty() && !Stays.reservationsOf(r.store, u).contains(stay)) stay = null;
        JsonObject h = stay == null ? null : r.store.hotel(s(stay, "cveProyecto")), f = r.store.hotel(s(facility, "cveProyecto"));
        if (stay == null || !s(h, "ubicacion").equals(s(f, "ubicacion")))
            throw r.fail(523, "No cuentas con ninguna reservacion", "You have no reservation");
        if (day.isBefore(Store.date(s(stay, "fechaInicio"))) || day.isAfter(Store.date(s(stay, "fechaFin"))))
            throw r.fail(5, "Elige una fecha dentro de tu estancia", "Choose a date within your stay");
    }

    private static JsonObject addGolf(Req r) {
        JsonObject u = r.needUser();
        JsonObject golf = Services.facility(r, "golf");
        LocalDate day = Services.day(r, "fecha");
        needStay(r, u, day, golf);
        String campo = r.s("cveCampo").isEmpty() ? s(a(golf, "campos").get(0).getAsJsonObject(), "cveCampo") : r.s("cveCampo");
        String tipo = r.s("tipoCliente").isEmpty() ? ("D".equals(s(u, "tipo")) ? "1" : "2") : r.s("tipoCliente");
        JsonArray players = r.list("listaJugadores");
        if (players.size() == 0 || players.size() > 4) throw r.fail(3, "Elige de 1 a 4 jugadores", "Choose 1 to 4 players");
        JsonObject it = o("idProducto", GOLF, "cveProyecto", s(golf, "cveProyecto"), "cveCampo", campo, "fecha", day.toString(), "jugadores", players, "noReservacion", r.s("noReservacion"));
        double total = 0;
        String first = "";
        for (JsonElement e : players) {
            JsonObject p = e.getAsJsonObject();
            String hour = Services.hhmm(s(p, "horario")), key = Services.teeKey(golf, campo, day, hour, s(p, "jugador"));
            JsonObject round = Services.roundOf(golf, hour);
            if (round == null || !Services.upcoming(day, hour) || n(p, "jugador") < 1 || n(p, "jugador") > 4) { r.store.release(it); throw r.fail(4, "Horario no válido: " + hour, "Invalid tee time: " + hour); }
            if (r.store.used(key) > 0) { r.store.release(it); throw r.fail(7, "El lugar " + s(p, "jugador") + " de las " + hour + " ya está ocupado", "Seat " + s(p, "jugador") + " at " + hour + " is taken"); }
            r.store.hold(it, key, 1);
            total += Services.teeRate(round, tipo);
            if (first.isEmpty()) first = hour;
        }
        it.addProperty("hora", first);
        it.addProperty("total", round(total));
        JsonObject cart = add(r, u, it);
        if (!r.s("cupon").isEmpty()) applyPromo(r, u, cart, r.s("cupon"), false);
        return cart;
    }

    private static JsonObject addSpa(Req r) {
        JsonObject u = r.needUser();
        JsonObject fac = Services.facility(r, "spa");
        JsonObject spa = Services.spa(r);
        JsonObject svc = Services.spaService(r, spa, r.need("servicio_id"));
        LocalDate day = Services.day(r, "fecha");
        needStay(r, u, day, fac);
        LocalTime t;
        try { t = LocalTime.parse(Services.hhmm(r.need("hora"))); } catch (Exception e) { throw r.fail(3, "Hora no válida", "Invalid time"); }
        int minutes = n(svc, "duracion");
        if (!Services.spaHours(r.store, spa, day, minutes).contains(t.toString())) throw r.fail(7, "Ese horario ya no está disponible", "That time is no longer available");
        JsonObject it = o("idProducto", SPA, "cveProyecto", s(fac, "cveProyecto"), "cveSpa", s(spa, "cve_spa"), "servicio_id", s(svc, "servicio_id"),
                "categoria_id", r.s("categoria_id"), "nombreServicio", Stays.tr(r, svc, "descripcion"), "duracion", s(svc, "duracion"), "fecha", day.toString(),
                "hora", t.toString(), "nombre", r.s("nombre").isEmpty() ? s(u, "nombre") : r.s("nombre"), "apellidoPaterno", r.s("apellidoPaterno").isEmpty() ? s(u, "apellidoPaterno") : r.s("apellidoPaterno"),
                "apellidoMaterno", r.s("apellidoMaterno"), "email", r.s("email").isEmpty() ? s(u, "email") : r.s("email"), "noReservacion", r.s("noReservacion"), "total", d(svc, "precio"));
        for (LocalTime slot : Services.spaSlots(spa, t, minutes)) r.store.hold(it, Services.spaKey(spa, day, slot), 1);
        JsonObject cart = add(r, u, it);
        if (!r.s("cupon").isEmpty()) applyPromo(r, u, cart, r.s("cupon"), false);
        return o("idCarrito", n(cart, "idCarrito"), "urlPKPass", "", "mensaje", r.t("Tu servicio de spa está en el carrito", "Your spa service is in the cart"));
    }

    private static JsonObject addMaintenance(Req r, JsonObject u, String no) {
        JsonObject c = r.store.contract(no);
        if (c == null || !s(c, "_usuario").equals(s(u, "id"))) throw r.fail(4, "El contrato " + no + " no está en tu cuenta", "Contract " + no + " is not in your account");
        if (d(c, "adeudo") <= 0) throw r.fail(5, "El contrato " + no + " no tiene adeudo", "Contract " + no + " owes nothing");
        JsonObject cart = cartOf(r.store, s(u, "id"));
        if (cart != null) for (JsonElement e : items(cart)) if (s(e.getAsJsonObject(), "noContrato").equals(no) && s(e.getAsJsonObject(), "idProducto").equals(MANT)) return cart;
        return add(r, u, o("idProducto", MANT, "cveProyecto", s(c, "cveProyecto"), "noContrato", no, "compania", s(c, "compania"),
                "descripcionAdeudo", r.t("Mantenimiento contrato ", "Maintenance, contract ") + no, "total", d(c, "adeudo")));
    }

    private static double transportTotal(JsonObject dest, String type, int people) { return Services.transportPrice(dest, type, people); }

    // ---- promotions on the cart: one per cart, applied to the items of its product, used once ----
    private static void applyPromo(Req r, JsonObject u, JsonObject cart, String code, boolean strict) {
        JsonObject promo = Accounts.promoByIdOrCode(r, null, code);
        if (promo == null) return;
        JsonObject up = Accounts.userPromo(u, promo);
        if (up == null) { Accounts.grant(r, u, promo); up = Accounts.userPromo(u, promo); }
        if (!Accounts.usable(r, promo, up)) return;
        cart.addProperty("promocion_ID", s(promo, "promocion_ID"));
        if (!cart.has("idDetallePromo")) cart.addProperty("idDetallePromo", r.store.next());
    }
    static double discount(Req r, JsonObject cart) {
        JsonObject promo = Accounts.promoByIdOrCode(r, s(cart, "promocion_ID"), null);
        if (promo == null) return 0;
        double base = 0;
        for (JsonElement e : items(cart)) if (s(e.getAsJsonObject(), "idProducto").equals(s(promo, "producto_ID"))) base += d(e.getAsJsonObject(), "total");
        double off = n(promo, "tipo_Descuento") == 1 ? base * d(promo, "porcentaje_Descuento") / 100 : Math.min(base, d(promo, "monto_Descuento_DLL"));
        return round(off);
    }
    static double total(Req r, JsonObject cart) {
        double t = 0;
        for (JsonElement e : items(cart)) t += d(e.getAsJsonObject(), "total");
        return round(t - discount(r, cart));
    }

    private static JsonObject view(Req r, JsonObject cart) {
        if (cart == null || items(cart).size() == 0)
            return o("idCarrito", 0, "totalCarrito", money(0, "USD"), "totalCarritoConcepto", money(0, "USD"), "datosSpa", new JsonArray(),
                    "datosPromociones", new JsonArray(), "datosPromocionesCompra", new JsonArray());
        boolean es = r.es();
        JsonObject out = o("idCarrito", n(cart, "idCarrito"), "totalCarrito", money(total(r, cart), "USD"), "totalCarritoConcepto", money(total(r, cart), "USD"),
                "idDetalleCarrito", s(items(cart).get(0).getAsJsonObject(), "idDetalleCarrito"));
        JsonArray spa = new JsonArray(), mant = new JsonArray();
        double mantTotal = 0;
        for (JsonElement e : items(cart)) {
            JsonObject it = e.getAsJsonObject();
            String total = money(d(it, "total"), "USD");
            switch (s(it, "idProducto")) {
                case HOTEL:
                    out.add("datosReservacion", o("idDetalleCarrito", n(it, "idDetalleCarrito"), "idProducto", HOTEL, "idReservacion", s(it, "folio"), "nombreProyecto", s(it, "nombreProyecto"),
                            "cveProyecto", s(it, "cveProyecto"), "tipoUnidad", s(it, "nombreHabitacion"), "fechaInicio", Store.stayDate(s(it, "fechaInicio"), es),
                            "fechaFin", Store.stayDate(s(it, "fechaFin"), es), "cuartos", s(it, "cuartos"), "email", s(it, "email"), "seniors", s(it, "seniors"),
                            "adultos", s(it, "adultos"), "ninos", s(it, "ninos"), "juniors", s(it, "juniors"), "infantes", s(it, "infantes"), "edades", "",
                            "requerimientosEspeciales", s(it, "requerimientosEspeciales"), "ubicacionId", s(it, "ubicacionId"), "totalConcepto", total));
                    break;
                case PBM:
                    out.add("datosReservacionPBM", o("idDetalleCarrito", s(it, "idDetalleCarrito"), "idProducto", PBM, "idReservacion", s(it, "folio"), "cveProyecto", s(it, "cveProyecto"),
                            "nombreProyecto", s(it, "nombreProyecto"), "noContrato", s(it, "noContrato"), "tipoHabitacion", s(it, "tipoHabitacion"), "ubicacionId", s(it, "ubicacionId"),
                            "totalConcepto", total, "fechaInicio", Store.stayDate(s(it, "fechaInicio"), es), "fechaFin", Store.stayDate(s(it, "fechaFin"), es),
                            "seniors", s(it, "seniors"), "adultos", s(it, "adultos"), "ninos", s(it, "ninos"), "juniors", s(it, "juniors"), "infantes", s(it, "infantes")));
                    break;
                case TRANSPORTE:
                    JsonObject tr = Store.pub(it, "holds", "total", "tipo", "noReservacion", "folio");
                    tr.addProperty("totalConcepto", total);
                    out.add("datosTransportacion", tr);
                    break;
                case MEAL:
                    out.add("datosMealPlan", o("idDetalleCarrito", s(it, "idDetalleCarrito"), "idProducto", MEAL, "idMealPlan", s(it, "idPlan"), "idPlan", s(it, "idPlan"),
                            "folioMealPlan", s(it, "folio"), "nombrePlan", s(it, "nombrePlan"), "seniors", s(it, "seniors"), "adultos", s(it, "adultos"), "juniors", s(it, "juniors"),
                            "ninos", s(it, "ninos"), "fechaInicio", Store.stayDate(s(it, "fechaInicio"), es), "fechaFin", Store.stayDate(s(it, "fechaFin"), es),
                            "totalConcepto", total, "cveProyecto", s(it, "cveProyecto")));
                    break;
                case GOLF:
                    out.add("datosGolf", o("idDetalleCarrito", s(it, "idDetalleCarrito"), "idProducto", GOLF, "folio", s(it, "folio"), "fecha", s(it, "fecha") + " " + s(it, "hora"),
                            "totalConcepto", total, "cveProyecto", s(it, "cveProyecto")));
                    break;
                case SPA:
                    JsonObject sp = Store.pub(it, "holds", "total", "noReservacion");
                    sp.addProperty("totalConcepto", total);
                    spa.add(sp);
                    break;
                case MANT:
                    mantTotal += d(it, "total");
                    mant.add(o("idDetalleCarrito", s(it, "idDetalleCarrito"), "idProducto", MANT, "descripcionAdeudo", s(it, "descripcionAdeudo"), "noContrato", s(it, "noContrato"),
                            "compania", s(it, "compania"), "cveProyecto", s(it, "cveProyecto"), "montoAdeudo", total));
                    break;
                default:
            }
        }
        out.add("datosSpa", spa);
        if (mant.size() > 0) out.add("datosMantenimiento", o("idProducto", MANT, "totalConcepto", money(mantTotal, "USD"),
                "descripcionTotalAdeudo", r.t("Mantenimiento", "Maintenance"), "detalleMantenimiento", mant));
        JsonArray promos = new JsonArray();
        JsonObject promo = Accounts.promoByIdOrCode(r, s(cart, "promocion_ID"), null);
        if (promo != null && discount(r, cart) > 0) {
            String off = "-" + money(discount(r, cart), "USD");
            promos.add(o("idDetalleCarrito", s(cart, "idDetallePromo"), "detalle_Carrito_Promocion_ID", s(cart, "idDetallePromo"), "nombre", es ? s(promo, "nombre") : s(promo, "nombre_Eng"),
                    "promocion_ID", s(promo, "promocion_ID"), "producto_ID", s(promo, "producto_ID"), "descripcion", es ? s(promo, "descripcion") : s(promo, "descripcion_Eng"),
                    "usuario_Promocion_ID", "", "totalConcepto", off, "total", off));
        }
        out.add("datosPromociones", promos);
        out.add("datosPromocionesCompra", new JsonArray());
        return out;
    }

    // ---- paying ----
    static JsonObject creditStay(Req r, JsonObject u, String cve, String no) {
        JsonObject res = no.isEmpty() ? Stays.activeReservation(r.store, s(u, "id"), cve, true) : r.store.reservation(cve, no);
        if (res == null || !Stays.reservationsOf(r.store, u).contains(res) || !Stays.inHouse(res))
            throw r.fail(5, "Solo puedes cargar a tu habitación durante tu estancia", "You can only charge your room during your stay");
        return res;
    }
    static double credit(Store st, JsonObject res) {
        double used = 0;
        for (JsonElement e : a(res, "cargos")) used += d(e.getAsJsonObject(), "monto");
        return round(Math.max(0, d(st.config, "limiteCreditoHabitacion") - used));
    }

    private static JsonObject pay(Req r) {
        JsonObject u = r.needUser();
        JsonObject cart = cartOf(r.store, s(u, "id"));
        if (cart == null || items(cart).size() == 0) throw r.fail(8, "Tu carrito está vacío", "Your cart is empty");
        if (!r.s("idCarrito").isEmpty() && !s(cart, "idCarrito").equals(r.s("idCarrito"))) throw r.fail(4, "El carrito cambió; vuelve a abrirlo", "The cart changed; open it again");
        double total = total(r, cart);
        String how = r.s("tipoPago");
        JsonObject stay = null;
        if (how.equals("1")) {
            if (total > 0 && (r.s("val3").isEmpty() || r.s("val4").isEmpty() || r.s("val5").isEmpty() || !r.s("val16").matches("[123]") || r.s("tarjetaHabiente").isEmpty()))
                throw r.fail(9, "Los datos de la tarjeta están incompletos", "The card details are incomplete");
        } else if (how.equals("2")) {
            for (JsonElement e : items(cart))
                if (s(e.getAsJsonObject(), "idProducto").equals(HOTEL) || s(e.getAsJsonObject(), "idProducto").equals(PBM))
                    throw r.fail(9, "Las estancias no se pueden cargar a la habitación", "Stays cannot be charged to the room");
            stay = creditStay(r, u, r.s("cve_Proyecto", "cveProyecto"), r.s("noReservacion"));
            if (!r.s("noHabitacion").isEmpty() && !r.s("noHabitacion").equals(s(stay, "habitacion")))
                throw r.fail(9, "La habitación no corresponde a tu reservación", "The room does not match your reservation");
            if (credit(r.store, stay) < total) throw r.fail(9, "Tu crédito disponible no alcanza (" + money(credit(r.store, stay), "USD") + ")",
                    "Your available credit is not enough (" + money(credit(r.store, stay), "USD") + ")");
        } else {
            for (JsonElement e : items(cart))
                if (!s(e.getAsJsonObject(), "idProducto").equals(HOTEL) && !s(e.getAsJsonObject(), "idProducto").equals(PBM))
                    throw r.fail(9, "Elige una forma de pago", "Choose how to pay");
        }
        String order = "P" + r.store.next();
        JsonArray passes = new JsonArray();
        for (JsonElement e : items(cart)) {
            JsonObject it = e.getAsJsonObject();
            JsonObject bk = settle(r, u, it, order);
            if (!s(bk, "urlPKPass").isEmpty()) passes.add(s(bk, "urlPKPass"));
        }
        if (stay != null) {
            if (!stay.has("cargos")) stay.add("cargos", new JsonArray());
            stay.getAsJsonArray("cargos").add(o("nombre", r.t("Compra en la app", "App purchase"), "descripcion", order, "fecha", Store.today().toString(),
                    "hora", LocalTime.now(Store.ZONE).withNano(0).toString(), "monto", total));
        }
        JsonObject promo = Accounts.promoByIdOrCode(r, s(cart, "promocion_ID"), null);
        if (promo != null && discount(r, cart) > 0) Accounts.userPromo(u, promo).addProperty("estatus_ID", 20);
        r.store.carts.remove(cart);
        return o("folio", order, "urlPKPass", passes.size() > 0 ? passes.get(0).getAsString() : "", "listPKPass", passes,
                "mensaje", r.t("¡Listo! Tu compra " + order + " por " + money(total, "USD") + " quedó confirmada", "Done: your purchase " + order + " for " + money(total, "USD") + " is confirmed"));
    }

    /** one paid cart item becomes a booking (its held slots stay taken) */
    private static JsonObject settle(Req r, JsonObject u, JsonObject it, String order) {
        String kind = s(it, "idProducto");
        switch (kind) {
            case HOTEL: {
                JsonObject res = Stays.book(r, u, it);
                JsonObject bk = booking(r, u, "HOTEL", s(it, "cveProyecto"), s(res, "noReservacion"), s(it, "nombreProyecto"), s(it, "nombreHabitacion"),
                        s(it, "fechaInicio") + " / " + s(it, "fechaFin"), d(it, "total"), order);
                bk.addProperty("folio", s(res, "noReservacion"));
                return bk;
            }
            case PBM: {
                JsonObject res = Stays.book(r, u, it);
                JsonObject bk = booking(r, u, "PBM", s(it, "cveProyecto"), s(res, "noReservacion"), s(it, "nombreProyecto"), s(it, "tipoHabitacion"),
                        s(it, "fechaInicio") + " / " + s(it, "fechaFin"), d(it, "total"), order);
                bk.addProperty("noContrato", s(it, "noContrato"));
                bk.addProperty("noches", n(it, "noches"));
                bk.addProperty("fechaInicio", s(it, "fechaInicio"));
                return bk;
            }
            case MANT: {
                JsonObject c = r.store.contract(s(it, "noContrato"));
                c.addProperty("adeudo", round(Math.max(0, d(c, "adeudo") - d(it, "total"))));
                return booking(r, u, "MANTENIMIENTO", s(it, "cveProyecto"), "", s(it, "descripcionAdeudo"), s(it, "noContrato"), "", d(it, "total"), order);
            }
            case GOLF:
                return booking(r, u, "GOLF", s(it, "cveProyecto"), stayOf(r, u, it), r.t("Golf", "Golf"), s(it, "fecha") + " " + s(it, "hora"),
                        a(it, "jugadores").size() + r.t(" jugadores", " players"), d(it, "total"), order);
            case SPA:
                return booking(r, u, "SPA", s(it, "cveProyecto"), stayOf(r, u, it), s(it, "nombreServicio"), s(it, "fecha") + " " + s(it, "hora"),
                        s(it, "duracion") + " min", d(it, "total"), order);
            case TRANSPORTE:
                return booking(r, u, "TRANSPORTE", s(it, "cveProyecto"), stayOf(r, u, it), s(it, "nombreTransporte"),
                        (s(it, "fechaLlegada") + " " + s(it, "horaLlegada")).trim(), s(it, "noPersonas") + r.t(" personas", " people"), d(it, "total"), order);
            default:
                return booking(r, u, "MEALPLAN", s(it, "cveProyecto"), stayOf(r, u, it), s(it, "nombrePlan"), s(it, "fechaInicio") + " / " + s(it, "fechaFin"),
                        "", d(it, "total"), order);
        }
    }
    private static String stayOf(Req r, JsonObject u, JsonObject it) {
        if (!s(it, "noReservacion").isEmpty()) return s(it, "noReservacion");
        JsonObject res = Stays.activeReservation(r.store, s(u, "id"), s(it, "cveProyecto"), false);
        return res == null ? "" : s(res, "noReservacion");
    }

    static JsonObject booking(Req r, JsonObject u, String tipo, String cve, String noReservacion, String titulo, String detalle1, String detalle2, double total, String clave) {
        String folio = tipo.substring(0, 2) + r.store.next();
        JsonObject bk = o("folio", folio, "tipo", tipo, "usuario", s(u, "id"), "cveProyecto", cve, "noReservacion", noReservacion, "titulo", titulo,
                "subtitulo", r.hotelName(cve), "detalle1", detalle1, "detalle2", detalle2, "total", total, "clave", clave,
                "urlImagen", "{base}img/" + tipo.toLowerCase() + ".png", "fechaCompra", Store.today().toString());
        bk.addProperty("urlPKPass", issuePass(r, tipo, titulo, o("folio", folio, "detalle", detalle1)));
        r.store.bookings.add(bk);
        return bk;
    }

    // ---- wallet passes ----
    static String issuePass(Req r, String tipo, String titulo, JsonObject data) {
        String id = r.store.next();
        r.store.passes.add(o("id", id, "tipo", tipo, "titulo", titulo, "datos", data, "usuario", r.userId()));
        return "{base}wallet/pass/" + id + ".pkpass";
    }
    static JsonObject pass(BackendServer b, String file) {
        JsonObject p = Store.find(b.store.passes, "id", file.replace(".pkpass", ""));
        return p == null ? o("codigoRespuesta", 4, "mensaje", "pase desconocido") : p;
    }
    static JsonArray passUrls(BackendServer b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.store.passes) out.add("{base}wallet/pass/" + s(e.getAsJsonObject(), "id") + ".pkpass");
        return out;
    }
}
