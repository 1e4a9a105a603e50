// Backend stand-in (stubs/server): hotels and their modules, rooms and rate packages priced per night, reservations
// (owned, linked, shared, checked in), owners' contracts, weeks, exchanges, points and maintenance.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import static backend.Store.a;
import static backend.Store.arr;
import static backend.Store.d;
import static backend.Store.money;
import static backend.Store.n;
import static backend.Store.o;
import static backend.Store.plain;
import static backend.Store.round;
import static backend.Store.s;

class Stays {
    static void register(BackendServer b) {
        // ---- hotels ----
        b.on("hoteles/obtenerHoteles", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store.hotels.getAsJsonArray("hotels")) out.add(hotelView(e.getAsJsonObject()));
            return o("listaHotel", out, "imagenesCarrusel", r.store.config.get("imagenesCarrusel"));
        });
        b.on("hoteles/obtenerHotelesPorZonaID", r -> {
            String zona = r.need("cveProyecto");  // a hotel's key or a zone's ("zona" in the seed data)
            JsonObject h = r.store.hotel(zona);
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store.hotels.getAsJsonArray("hotels"))
                if (h != null ? s(e.getAsJsonObject(), "ubicacion").equals(s(h, "ubicacion")) : s(e.getAsJsonObject(), "zona").equals(zona)) out.add(hotelView(e.getAsJsonObject()));
            if (out.size() == 0) throw r.fail(10, "El hotel no existe", "Unknown hotel");
            return o("listaHotel", out, "imagenesCarrusel", r.store.config.get("imagenesCarrusel"));
        });
        b.on("hoteles/modulosHotel", r -> {
            JsonObject h = r.store.hotelOrFail(r.need("cveProyecto"), r);
            JsonObject u = r.user();
            JsonObject stay = u == null ? null : activeReservation(r.store, s(u, "id"), s(h, "cveProyecto"), false);
            JsonArray out = new JsonArray();
            for (JsonElement e : a(h, "modulos")) {
                JsonObject m = e.getAsJsonObject();
                String need = s(m, "requiere");
                boolean visible = need.isEmpty() || (need.equals("sesion") && u != null)
                        || (need.equals("reservacion") && stay != null)
                        || (need.equals("estancia") && stay != null && inHouse(stay))
                        || (need.equals("socio") && u != null && contractsOf(r.store, s(u, "id")).size() > 0);
                out.add(o("idModulo", n(m, "idModulo"), "nombreModulo", tr(r, m, "nombreModulo"), "urlImagen", s(m, "urlImagen"), "visible", visible ? 1 : 0));
            }
            return o("listaModulos", out, "noReservacion", stay == null ? "" : s(stay, "noReservacion"));
        });
        b.on("registroModulo", r -> {
            JsonObject h = r.store.hotel(r.s("cveProyecto"));
            if (h != null) {
                if (!h.has("_visitas")) h.add("_visitas", new JsonObject());
                JsonObject v = h.getAsJsonObject("_visitas");
                v.addProperty(r.s("modulo"), n(v, r.s("modulo")) + 1);
            }
            return new JsonObject();
        });
        b.on("contacto", r -> {
            JsonObject h = r.s("cveProyecto").isEmpty() ? r.store.hotels.getAsJsonArray("hotels").get(0).getAsJsonObject() : r.store.hotelOrFail(r.s("cveProyecto"), r);
            JsonArray hours = new JsonArray();
            for (JsonElement e : a(h, "horariosContacto")) hours.add(o("dias", tr(r, e.getAsJsonObject(), "dias"), "horario", s(e.getAsJsonObject(), "horario")));
            return o("listaTelefonos", h.get("telefonos"), "email", s(h, "email"), "listaHorarios", hours);
        });
        b.on("consultarActividades", r -> {
            JsonObject h = r.store.hotelOrFail(r.need("cveProyecto"), r);
            JsonArray out = new JsonArray();
            int dow = Store.today().getDayOfWeek().getValue();
            for (JsonElement e : a(h, "actividades")) {
                JsonObject act = e.getAsJsonObject();
                if (a(act, "dias").contains(Store.j(dow)))
                    out.add(o("nombre", s(act, "hora") + " " + tr(r, act, "nombre"), "urlImagen", s(act, "urlImagen"), "hora", s(act, "hora")));
            }
            if (out.size() == 0) throw r.fail(4, "Hoy no hay actividades programadas", "No activities today");
            return o("listaActividades", out);
        });

        // ---- rooms and packages ----
        b.on("reservaciones/tipoHabitacion", r -> {
            JsonObject h = r.store.hotelOrFail(r.need("cveProyecto"), r);
            JsonArray out = new JsonArray();
            for (JsonElement e : a(h, "habitaciones")) {
                JsonObject room = e.getAsJsonObject();
                double from = night(h, room, null, Store.today(), 2);
                out.add(o("id", s(room, "id"), "nombre", s(room, "nombre"), "descripcion", s(room, "descripcion"), "descripcionLarga", s(room, "descripcionLarga"),
                        "urlImagenes", Store.images(room), "descuentoHabilitado", "0", "precioFront", money(from, "USD"), "descripcionDescuento", "",
                        "porcentajeDescuentoFront", "-0.0%", "precioDescuentoFront", money(from, "USD"), "ahorrosFront", money(0, "USD")));
            }
            return o("listaTipoHabitaciones", out);
        });
        b.on("reservaciones/tipoHabitacionPaquete", Stays::packages);
        b.on("reservaciones/disponibilidadHabitacion", r -> {
            JsonObject h = r.store.hotelOrFail(r.need("cveProyecto"), r);
            JsonObject room = room(r, h, r.need("tipoUnidad"));
            LocalDate in = stayStart(r, "fechaInicio"), out = stayEnd(r, in, "fechaFin");
            int rooms = Math.max(1, r.n("cuartos"));
            JsonArray full = new JsonArray();
            double total = 0;
            for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) {
                if (r.store.used(roomKey(h, room, d)) + rooms > n(room, "inventario")) full.add(d.toString());
                total += night(h, room, null, d, persons(r.obj("personas"))) * rooms;
            }
            return o("noNoches", String.valueOf(ChronoUnit.DAYS.between(in, out)), "total", money(total, "USD"), "ahorroTotal", money(0, "USD"),
                    "listaDiasNoDisponibles", full);
        });
        b.on("reservaciones/confirmarReservacionH", r -> {
            JsonObject u = r.needUser();
            JsonObject item = Carts.roomItem(r, null);
            JsonObject res = book(r, u, item);
            return o("folio", s(res, "noReservacion"), "mensaje", r.t("Tu reservación " + s(res, "noReservacion") + " está confirmada", "Your reservation " + s(res, "noReservacion") + " is confirmed"));
        });

        // ---- reservations ----
        b.on("reservaciones/consultarReservacion", r -> {
            JsonObject u = r.needUser();
            JsonArray out = new JsonArray();
            boolean onlyCurrent = r.s("origen").equals("1") || r.s("origen").equals("2");
            for (JsonObject res : reservationsOf(r.store, u)) {
                if (!r.s("cveProyecto").isEmpty() && !s(res, "cveProyecto").equals(r.s("cveProyecto"))) continue;
                if (onlyCurrent && !vigente(res)) continue;
                out.add(reservationView(r, u, res));
            }
            return o("listaReservaciones", out);
        });
        b.on("reservaciones/acompanantes", r -> {
            JsonObject res = reservationOrFail(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : a(res, "acompanantes")) out.add(Store.pub(e.getAsJsonObject(), "permisos", "compartida"));
            return o("listaAcompanantes", out);
        });
        b.on("reservaciones/buscainvitado", r -> {
            JsonObject res = reservationOrFail(r);
            String email = r.need("email");
            JsonObject c = Store.find(a(res, "acompanantes"), "email", email);
            JsonObject u = r.store.userByEmail(email);
            if (c == null && u == null) throw r.fail(4, "No encontramos a esa persona", "We could not find that person");
            JsonObject dir = c != null ? Store.pub(c, "email", "permisos", "compartida")
                    : o("nombre", s(u, "nombre"), "apellido_paterno", s(u, "apellidoPaterno"), "apellido_materno", s(u, "apellidoMaterno"), "directorio", "U" + s(u, "id"));
            return o("directorio", dir);
        });
        b.on("reservaciones/asociarAmigo", r -> {
            JsonObject u = r.needUser();
            JsonObject res = reservationOrFail(r);
            if (!s(res, "titular").equals(s(u, "id"))) throw r.fail(5, "Solo el titular puede compartir la estancia", "Only the holder can share the stay");
            String email = r.need("email");
            JsonObject c = Store.find(a(res, "acompanantes"), "directorio", r.s("directorio"));
            if (c == null) {
                JsonObject friend = r.store.userByEmail(email);
                c = o("directorio", r.s("directorio").isEmpty() ? "D-" + r.store.next() : r.s("directorio"),
                        "nombre", friend == null ? "" : s(friend, "nombre"), "apellido_paterno", friend == null ? "" : s(friend, "apellidoPaterno"),
                        "apellido_materno", friend == null ? "" : s(friend, "apellidoMaterno"), "email", email);
                if (!res.has("acompanantes")) res.add("acompanantes", new JsonArray());
                res.getAsJsonArray("acompanantes").add(c);
            }
            c.addProperty("email", email);
            c.add("permisos", r.list("permisos"));
            c.addProperty("compartida", true);
            Accounts.mail(r, email, r.t("Te compartieron una estancia", "A stay was shared with you"), null).addProperty("noReservacion", s(res, "noReservacion"));
            return o("mensaje", r.t("Compartiste tu estancia con " + email, "You shared your stay with " + email));
        });
        b.on("reservaciones/generateQR", r -> {
            JsonObject res = r.store.reservation(null, r.need("noReservacion"));
            if (res == null) throw r.fail(4, "La reservación no existe", "Unknown reservation");
            return o("urlQR", r.server.baseUrl() + "qr?d=" + enc("PBQR:R:" + s(res, "cveProyecto") + ":" + s(res, "noReservacion") + ":" + s(res, "apellido")));
        });
        b.on("reservaciones/validaAsociarReservacion", r -> {
            JsonObject u = r.needUser();
            StringBuilder done = new StringBuilder();
            if (r.s("asociarReservacion").equals("1") || !r.s("noReservacion").isEmpty()) {
                JsonObject res = reservationOrFail(r);
                if (!s(res, "apellido").equalsIgnoreCase(r.s("apellidoPaterno", "apellido")))
                    throw r.fail(4, "El apellido no coincide con la reservación", "The last name does not match the reservation");
                if (!s(res, "titular").isEmpty() && !s(res, "titular").equals(s(u, "id")))
                    throw r.fail(5, "La reservación pertenece a otra cuenta", "The reservation belongs to another account");
                if (a(res, "_usuarios").contains(Store.j(s(u, "id")))) throw r.fail(6, "La reservación ya está en tu cuenta", "The reservation is already in your account");
                res.addProperty("titular", s(u, "id"));
                if (!res.has("_usuarios")) res.add("_usuarios", new JsonArray());
                res.getAsJsonArray("_usuarios").add(s(u, "id"));
                done.append(r.t("Reservación " + s(res, "noReservacion") + " agregada", "Reservation " + s(res, "noReservacion") + " added"));
            }
            if (r.s("asociarContrato").equals("1")) {
                JsonObject c = r.store.contract(r.need("noContrato"));
                if (c == null || !s(c, "apellido").equalsIgnoreCase(r.s("apellidoPaterno")))
                    throw r.fail(4, "Los datos del contrato no coinciden", "The contract details do not match");
                if (!s(c, "_usuario").isEmpty() && !s(c, "_usuario").equals(s(u, "id"))) throw r.fail(5, "El contrato ya está vinculado a otra cuenta", "The contract is linked to another account");
                c.addProperty("_usuario", s(u, "id"));
                u.addProperty("tipo", "D");
                done.append(done.length() > 0 ? ". " : "").append(r.t("Contrato " + s(c, "noContrato") + " vinculado", "Contract " + s(c, "noContrato") + " linked"));
            }
            if (done.length() == 0) throw r.fail(3, "Indica la reservación o el contrato", "Give the reservation or the contract");
            return o("mensaje", done.toString());
        });
        b.on("usuario/registroReservacion", r -> {
            JsonObject res = r.store.reservation(r.need("cveProyecto"), r.need("numReservacion"));
            if (res == null || !s(res, "apellido").equalsIgnoreCase(r.s("apellido")))
                throw r.fail(4, "No encontramos una reservación con esos datos", "No reservation matches those details");
            return guestInfo(r, res);
        });
        b.on("usuario/registroHabitacion", r -> {
            for (JsonElement e : r.store.reservations) {
                JsonObject res = e.getAsJsonObject();
                if (s(res, "cveProyecto").equals(r.s("cveProyecto")) && s(res, "habitacion").equals(r.need("numHabitacion"))
                        && inHouse(res) && s(res, "apellido").equalsIgnoreCase(r.s("apellido"))) return guestInfo(r, res);
            }
            throw r.fail(4, "No hay un huésped con esos datos en esa habitación", "No guest with those details in that room");
        });
        b.on("usuario/registroqr", r -> {
            String[] q = r.need("qr").split(":");
            if (q.length >= 4 && q[0].equals("PBQR") && q[1].equals("R")) {
                JsonObject res = r.store.reservation(q[2], q[3]);
                if (res != null) return guestInfo(r, res);
            }
            if (q.length >= 4 && q[0].equals("PBQR") && q[1].equals("C")) {
                JsonObject c = r.store.contract(q[3]);
                if (c != null) return o("tipo", "D", "tipoReservacion", "D", "nombre", s(c, "nombre"), "apellidoPaterno", s(c, "apellido"), "email", s(c, "email"),
                        "telefono", s(c, "telefono"), "direccion", s(c, "direccion"), "cveProyecto", s(c, "cveProyecto"), "contrato", s(c, "noContrato"), "pais", s(c, "pais"));
            }
            throw r.fail(4, "El código QR no es válido", "The QR code is not valid");
        });
        b.on("precheckin/generatelink", r -> {
            JsonObject res = reservationOrFail(r);
            if (!vigente(res)) throw r.fail(5, "La reservación ya no está vigente", "The reservation is no longer current");
            return o("url", r.server.baseUrl() + "precheckin/web?t=" + enc(s(res, "noReservacion")));
        });
        b.on("precheckin/guardar", r -> {
            JsonObject res = reservationOrFail(r);
            if (!vigente(res)) throw r.fail(5, "La reservación ya no está vigente", "The reservation is no longer current");
            if (s(res, "statusLlegada").equals("1")) throw r.fail(6, "Ya realizaste el check-in de esta reservación", "You already checked in for this reservation");
            res.addProperty("statusLlegada", "1");
            res.addProperty("requerimientosEspeciales", r.s("requerimientosEspeciales"));
            return o("urlPKPass", Carts.issuePass(r, "CHECKIN", s(res, "noReservacion"), o("noReservacion", s(res, "noReservacion"))),
                    "mensaje", r.t("Check-in registrado", "Check-in done"));
        });
        b.on("precheckout/consultar", r -> {
            JsonObject res = reservationOrFail(r);
            JsonArray lines = new JsonArray();
            double cargos = 0, abonos = 0;
            for (JsonElement e : a(res, "cargos")) {
                JsonObject c = e.getAsJsonObject();
                double m = d(c, "monto");
                if (m >= 0) cargos += m; else abonos -= m;
                String day = c.has("dias") ? Store.today().plusDays(n(c, "dias")).toString() : s(c, "fecha");
                lines.add(o("nombre", s(c, "nombre"), "descripcion", s(c, "descripcion"), "fecha_movimiento", day, "hora_movimiento", s(c, "hora"),
                        "folio_reservacion", s(res, "noReservacion"), "cargos", money(Math.max(m, 0), "USD"), "abonos", money(Math.max(-m, 0), "USD"),
                        "saldo", money(cargos - abonos, "USD")));
            }
            return o("cargos", money(cargos, "USD"), "abonos", money(abonos, "USD"), "saldo", money(cargos - abonos, "USD"), "listaDetalle", lines);
        });
        b.on("usuario/paquetesServicios", r -> {
            JsonObject u = r.needUser();
            JsonArray out = new JsonArray();
            boolean debt = debt(r.store, s(u, "id")) > 0;
            for (JsonObject res : reservationsOf(r.store, u)) {
                if (!vigente(res)) continue;
                JsonObject h = r.store.hotel(s(res, "cveProyecto"));
                JsonArray products = new JsonArray();
                for (JsonElement e : a(h, "modulos")) {
                    int id = n(e.getAsJsonObject(), "idModulo");
                    if (id >= 1 && id <= 5) products.add(o("idProducto", String.valueOf(id), "nombre", tr(r, e.getAsJsonObject(), "nombreModulo"), "descripcion", ""));
                }
                if (debt) products.add(o("idProducto", "9", "nombre", r.t("Pago de mantenimiento", "Maintenance payment"), "descripcion", ""));
                LocalDate in = Store.date(s(res, "fechaInicio")), out2 = Store.date(s(res, "fechaFin"));
                out.add(o("cveProyecto", s(res, "cveProyecto"), "nombre", s(h, "nombre"), "numeroReservacion", r.t("Reservación #", "Reservation #") + s(res, "noReservacion"),
                        "fechaInicio", in.toString(), "fechaFin", out2.toString(), "tipoHabitacion", roomName(h, s(res, "tipoHabitacion")),
                        "numeroPersonas", String.valueOf(people(res)), "fechaReservacionFormato1", Store.shortDate(in, r.es()) + " - " + Store.shortDate(out2, r.es()),
                        "fechaReservacionFormato2", Store.stayDate(in.toString(), r.es()) + " / " + Store.stayDate(out2.toString(), r.es()), "productos", products));
            }
            return o("listaReservaciones", out);
        });

        // ---- owners ----
        b.on("usuario/obtenerperfilpbm", r -> {
            JsonObject c = r.store.contract(r.need("noContrato"));
            if (c == null || !s(c, "cveProyecto").equals(r.s("cveProyecto")) || !s(c, "apellido").equalsIgnoreCase(r.s("apellido")))
                throw r.fail(4, "No encontramos un contrato con esos datos", "No contract matches those details");
            return o("listaContratos", arr(o("nombre", s(c, "nombre"), "apellidos", s(c, "apellido"), "email", s(c, "email"), "msisdn", s(c, "telefono"),
                    "telefono", s(c, "telefono"), "direccion", s(c, "direccion"), "noContrato", s(c, "noContrato"), "nombreProyecto", r.hotelName(s(c, "cveProyecto")),
                    "cveProyecto", s(c, "cveProyecto"), "compania", s(c, "compania"), "idDueno", s(c, "idDueno"), "pais", s(c, "pais"))));
        });
        b.on("usuario/obtenerContratos", r -> {
            JsonObject u = r.needUser();
            JsonArray out = new JsonArray();
            for (JsonObject c : contractsOf(r.store, s(u, "id"))) out.add(contractView(r, c));
            if (out.size() == 0) throw r.fail(4, "No tienes contratos vinculados", "You have no linked contracts");
            double debt = debt(r.store, s(u, "id"));
            return o("montoTotalAdeudo", debt, "descripcionTotalAdeudo", debt > 0 ? r.t("Adeudo de mantenimiento: ", "Maintenance due: ") + money(debt, "USD") : "", "listaContratos", out);
        });
        b.on("usuario/obtenerContratosByHotel", r -> {
            JsonObject u = r.needUser();
            JsonArray groups = new JsonArray();
            for (JsonObject c : contractsOf(r.store, s(u, "id"))) {
                JsonObject g = Store.find(groups, "cveProyecto", s(c, "cveProyecto"));
                if (g == null) groups.add(g = o("nombreProyecto", r.hotelName(s(c, "cveProyecto")), "cveProyecto", s(c, "cveProyecto"), "tipoHotel", "1", "listaContratos", new JsonArray()));
                g.getAsJsonArray("listaContratos").add(contractView(r, c));
            }
            if (groups.size() == 0) throw r.fail(4, "No tienes contratos vinculados", "You have no linked contracts");
            double debt = debt(r.store, s(u, "id"));
            return o("montoTotalAdeudo", money(debt, "USD"), "descripcionTotalAdeudo", debt > 0 ? r.t("Adeudo de mantenimiento", "Maintenance due") : "", "listaContratosByHotel", groups);
        });
        b.on("usuario/contratosMantenimientoPendiente", r -> {
            JsonObject u = r.needUser();
            JsonArray groups = new JsonArray();
            for (JsonObject c : contractsOf(r.store, s(u, "id"))) {
                if (d(c, "adeudo") <= 0) continue;
                JsonObject g = Store.find(groups, "cveProyecto", s(c, "cveProyecto"));
                if (g == null) groups.add(g = o("cveProyecto", s(c, "cveProyecto"), "nombreProyecto", r.hotelName(s(c, "cveProyecto")), "tipoHotel", "1",
                        "tipoContrato", String.valueOf(n(c, "tipoContrato")), "idDuenio", s(c, "idDueno"), "vigencia", s(c, "vigencia"), "contratos", new JsonArray()));
                g.getAsJsonArray("contratos").add(o("id", s(c, "noContrato"), "contrato", s(c, "noContrato"), "tipo", s(c, "tipo"), "puntos", points(c),
                        "unidad", s(c, "unidad"), "cuota", plain(d(c, "adeudo")), "tipoContrato", n(c, "tipoContrato")));
            }
            if (groups.size() == 0) throw r.fail(4, "No tienes pagos de mantenimiento pendientes", "You have no pending maintenance payments");
            return o("listaContratos", groups);
        });
        b.on("reservaciones/obtenernochesdisponibles", r -> {
            JsonObject c = ownContract(r);
            int left = nightsLeft(r.store, c, r.n("anio") == 0 ? Store.today().getYear() : r.n("anio"));
            JsonArray out = new JsonArray();
            if (n(c, "tipoContrato") == 2) { if (left >= 7) out.add("7"); }
            else for (int i = 3; i <= left; i++) out.add(String.valueOf(i));
            if (out.size() == 0) throw r.fail(5, "Ya usaste las noches de este año", "You already used this year's nights");
            return o("noches", out);
        });
        b.on("usuario/obtenerSemanasDisponibles", Stays::weeks);
        b.on("reservaciones/intercambio", r -> {
            JsonObject c = ownContract(r);
            if (n(c, "intercambio") != 1) throw r.fail(5, "Tu contrato no permite intercambio", "Your contract does not allow exchanges");
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store.hotels.getAsJsonArray("hotels"))
                if (!s(e.getAsJsonObject(), "cveProyecto").equals(s(c, "cveProyecto")))
                    out.add(o("cveProyecto", s(e.getAsJsonObject(), "cveProyecto"), "nombre", s(e.getAsJsonObject(), "nombre")));
            return o("hoteles", out, "url", r.server.baseUrl() + "img/politicas-intercambio.png");
        });
        b.on("reservaciones/intercambio/habitaciones", r -> {
            JsonObject h = r.store.hotelOrFail(r.need("cveProyecto"), r);
            JsonObject c = ownContract(r);
            if (!s(h, "cveProyecto").equals(s(c, "cveProyecto"))) c.addProperty("_destino", s(h, "cveProyecto"));
            int cap = 0;
            for (JsonElement e : a(c, "habitaciones")) cap = Math.max(cap, n(e.getAsJsonObject(), "capacidad"));
            JsonArray out = new JsonArray();
            for (JsonElement e : a(h, "habitaciones")) {
                JsonObject room = e.getAsJsonObject();
                if (cap == 0 || n(room, "capacidad") <= cap) out.add(o("name", s(room, "nombre"), "size", n(room, "capacidad"), "id", s(room, "id")));
            }
            return o("rooms", out);
        });
        b.on("reservaciones/obtenerHabitacionesPorPuntos", r -> {
            JsonObject h = r.store.hotelOrFail(r.need("cveProyecto"), r);
            int points = r.n("puntos");
            JsonArray out = new JsonArray();
            for (JsonElement e : a(h, "habitaciones"))
                if (n(e.getAsJsonObject(), "puntos") <= points) out.add(o("nombre", s(e.getAsJsonObject(), "nombre"), "puntos", s(e.getAsJsonObject(), "puntos")));
            if (out.size() == 0) throw r.fail(5, "Tus puntos no alcanzan para una habitación", "You do not have enough points for a room");
            return o("listaTiposHabitaciones", out);
        });
    }

    // ---- views ----
    static JsonObject hotelView(JsonObject h) {
        return o("cveProyecto", s(h, "cveProyecto"), "habilitado", n(h, "habilitado"), "nombre", s(h, "nombre"), "tipo", s(h, "tipo"), "urlImagenes", Store.images(h),
                "ubicacion", s(h, "ubicacion"), "descripcion", s(h, "descripcion"), "infantesPermitidos", s(h, "infantesPermitidos"), "nombreHotel", s(h, "nombreHotel"));
    }

    static String tr(Req r, JsonObject o, String k) { return !r.es() && !s(o, k + "_eng").isEmpty() ? s(o, k + "_eng") : s(o, k); }

    private static JsonObject reservationView(Req r, JsonObject u, JsonObject res) {
        JsonObject h = r.store.hotel(s(res, "cveProyecto"));
        boolean guest = !s(res, "titular").equals(s(u, "id"));
        LocalDate in = Store.date(s(res, "fechaInicio")), out = Store.date(s(res, "fechaFin")), today = Store.today();
        boolean current = vigente(res);
        JsonArray products = new JsonArray();
        for (JsonElement e : r.store.bookings) {
            JsonObject bk = e.getAsJsonObject();
            if (s(bk, "noReservacion").equals(s(res, "noReservacion")) && !s(bk, "tipo").equals("HOTEL") && !s(bk, "tipo").equals("PBM"))
                products.add(o("titulo", s(bk, "titulo"), "subtitulo", s(bk, "subtitulo"), "detalle1", s(bk, "detalle1"), "detalle2", s(bk, "detalle2"),
                        "detalle3", s(bk, "folio"), "urlImagen", s(bk, "urlImagen")));
        }
        String dates = Store.shortDate(in, r.es()) + " - " + Store.shortDate(out, r.es());
        return o("noReservacion", s(res, "noReservacion"), "cveProyecto", s(res, "cveProyecto"), "nombreProyecto", s(h, "nombre"), "titulo", s(h, "nombre"),
                "subtitulo", roomName(h, s(res, "tipoHabitacion")), "habitacion", s(res, "habitacion"), "tipoHabitacion", roomName(h, s(res, "tipoHabitacion")),
                "fechaInicio", Store.stayDate(in.toString(), r.es()), "fechaFin", Store.stayDate(out.toString(), r.es()), "personas", people(res),
                "status", inHouse(res) ? "H" : "R", "statusLlegada", s(res, "statusLlegada"), "vigente", current ? "1" : "0", "invitado", guest ? "1" : "0",
                "btnCompartirEstatus", guest ? "H" : current ? "E" : "D", "telContacto", s(a(h, "telefonos").get(0).getAsJsonObject(), "numero"),
                "emailContacto", s(h, "email"), "nombreContacto", r.t("Recepción", "Front desk"), "tel", s(a(h, "telefonos").get(0).getAsJsonObject(), "numero"),
                "email", s(h, "email"), "nochesRestantes", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(in.isAfter(today) ? in : today, out))),
                "diasRestantes", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(today, in))), "ubicacionId", s(h, "ubicacionId"),
                "detalle1", dates, "detalle2", r.t("Habitación ", "Room ") + s(res, "habitacion"), "detalle3", people(res) + r.t(" personas", " guests"),
                "urlImagen", a(h, "imagenes").size() > 0 ? a(h, "imagenes").get(0).getAsString() : "", "urlImagenes", Store.images(h), "productos", products);
    }

    private static JsonObject guestInfo(Req r, JsonObject res) {
        return o("nombre", s(res, "nombre"), "apellidoPaterno", s(res, "apellido"), "email", s(res, "email"), "telefono", s(res, "telefono"),
                "noReservacion", s(res, "noReservacion"), "tipoReservacion", "H", "tipo", "H", "cveProyecto", s(res, "cveProyecto"),
                "estatusReservacion", inHouse(res) ? "O" : "R", "direccion", "", "pais", "", "contrato", "");
    }

    /** A contract's points as the app reads them: only a points contract (tipoContrato 1) has any. */
    private static String points(JsonObject c) {
        return n(c, "tipoContrato") == 1 ? s(c, "puntos") : "";
    }

    private static JsonObject contractView(Req r, JsonObject c) {
        JsonArray years = new JsonArray();
        for (int y = Store.today().getYear(); y <= Store.today().getYear() + 2 && y <= n(c, "vigencia"); y++)
            if (n(c, "tipoContrato") == 1 || nightsLeft(r.store, c, y) >= (n(c, "tipoContrato") == 2 ? 7 : 3)) years.add(String.valueOf(y));
        JsonArray rooms = a(c, "habitaciones");
        return o("noContrato", s(c, "noContrato"), "vigencia", s(c, "vigencia"), "cveProyecto", s(c, "cveProyecto"), "nombreProyecto", r.hotelName(s(c, "cveProyecto")),
                "tipoContrato", n(c, "tipoContrato"), "puntos", points(c), "intercambio", n(c, "intercambio"), "listaAnios", years,
                "listaDatosHabitacion", rooms, "datosHabitacion", rooms.size() > 0 ? rooms.get(0) : null, "idDueño", s(c, "idDueno"), "id", s(c, "noContrato"),
                "tipo", s(c, "tipo"), "unidad", s(c, "unidad"), "adeudoMantenimiento", plain(d(c, "adeudo")), "cuotaDolares", n(c, "cuota"),
                "cuotaPesos", (int) r.store.mxn(d(c, "cuota")), "tipoHotel", "1", "descripcionProyecto", s(r.store.hotel(s(c, "cveProyecto")), "descripcion"));
    }

    // ---- room pricing and availability ----
    static JsonObject room(Req r, JsonObject h, String id) {
        JsonObject room = Store.find(a(h, "habitaciones"), "id", id);
        if (room == null) for (JsonElement e : a(h, "habitaciones")) if (s(e.getAsJsonObject(), "nombre").equalsIgnoreCase(id)) room = e.getAsJsonObject();
        if (room == null) throw r.fail(4, "Tipo de habitación desconocido", "Unknown room type");
        return room;
    }
    static String roomName(JsonObject h, String id) { JsonObject room = Store.find(a(h, "habitaciones"), "id", id); return room == null ? id : s(room, "nombre"); }
    static String roomKey(JsonObject h, JsonObject room, LocalDate d) { return "room|" + s(h, "cveProyecto") + "|" + s(room, "id") + "|" + d; }

    /** one night of one room: base price by season and weekend, plus the rate's per-person extra */
    static double night(JsonObject h, JsonObject room, JsonObject tarifa, LocalDate d, int persons) {
        double season = h.getAsJsonObject("temporadas").has(String.valueOf(d.getMonthValue())) ? h.getAsJsonObject("temporadas").get(String.valueOf(d.getMonthValue())).getAsDouble() : 1;
        boolean weekend = d.getDayOfWeek() == DayOfWeek.FRIDAY || d.getDayOfWeek() == DayOfWeek.SATURDAY;
        return round(d(room, "precio") * season * (weekend ? 1.15 : 1) + (tarifa == null ? 0 : d(tarifa, "extraPersonaNoche") * persons));
    }
    static int persons(JsonObject p) { return n(p, "no_seniors") + n(p, "no_adultos") + n(p, "no_ninos") + n(p, "no_juniors"); }
    static LocalDate stayStart(Req r, String... keys) {
        LocalDate in = Store.date(r.need(keys));
        if (in == null || in.isBefore(Store.today())) throw r.fail(3, "La fecha de llegada no es válida", "The arrival date is not valid");
        return in;
    }
    static LocalDate stayEnd(Req r, LocalDate in, String... keys) {
        LocalDate out = Store.date(r.need(keys));
        if (out == null || !out.isAfter(in)) throw r.fail(3, "La fecha de salida debe ser posterior a la llegada", "The departure must be after the arrival");
        if (ChronoUnit.DAYS.between(in, out) > 30) throw r.fail(3, "La estancia máxima es de 30 noches", "The longest stay is 30 nights");
        return out;
    }

    /** prices a rate package for a room type and dates: per-night ranges, totals with and without the discount */
    static JsonObject quote(Req r, JsonObject h, JsonObject room, JsonObject tarifa, LocalDate in, LocalDate out, int persons, int rooms) {
        double discount = d(tarifa, "descuento"), full = 0;
        JsonArray prices = new JsonArray();
        JsonObject range = null;
        for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) {
            double p = night(h, room, tarifa, d, persons) * rooms;
            full += p;
            if (range == null || d(range, "_p") != p) {
                range = o("_p", p, "precioDlls", plain(round(p * (1 - discount / 100))), "precioMX", plain(r.store.mxn(round(p * (1 - discount / 100)))),
                        "fechaInicio", d.toString(), "fechaFin", d.toString(), "precioFront", money(round(p * (1 - discount / 100)), "USD"));
                prices.add(range);
            }
            range.addProperty("fechaFin", d.toString());
        }
        JsonArray clean = new JsonArray();
        for (JsonElement e : prices) {
            JsonObject p = Store.pub(e.getAsJsonObject());
            LocalDate a = Store.date(s(p, "fechaInicio")), z = Store.date(s(p, "fechaFin"));
            p.addProperty("fechaFront", a.equals(z) ? Store.shortDate(a, r.es()) : Store.shortDate(a, r.es()) + " - " + Store.shortDate(z, r.es()));
            clean.add(p);
        }
        double total = round(full * (1 - discount / 100));
        String pct = "-" + String.format(java.util.Locale.US, "%.1f", discount) + "%";
        return o("idTarifa", s(tarifa, "idTarifa"), "id", s(tarifa, "idTarifa"), "titulo", tr(r, tarifa, "titulo"), "descripcion", tr(r, tarifa, "descripcion"),
                "totalDlls", plain(total), "totalMx", plain(r.store.mxn(total)), "totalFront", money(total, "USD"), "totalDescuentoDlls", plain(total),
                "totalDescuentoMx", plain(r.store.mxn(total)), "totalDescuentoFront", money(total, "USD"), "ahorroFront", money(round(full) - total, "USD"),
                "porcentajeDescuento", plain(discount), "porcentajeDescuentoFront", pct, "totalSinDescuentoDlls", plain(round(full)),
                "totalSinDescuentoMx", plain(r.store.mxn(round(full))), "totalSinDescuentoFront", money(round(full), "USD"), "precios", clean);
    }

    private static JsonObject packages(Req r) {
        JsonObject h = r.store.hotelOrFail(r.need("cveProyecto"), r);
        LocalDate in = stayStart(r, "fechaInicial", "fechaInicio"), out = stayEnd(r, in, "fechaFinal", "fechaFin");
        JsonObject personas = r.obj("personas");
        int persons = persons(personas);
        if (persons < 1) throw r.fail(3, "Indica al menos un adulto", "At least one adult");
        JsonArray types = new JsonArray();
        for (JsonElement e : a(h, "habitaciones")) {
            JsonObject room = e.getAsJsonObject();
            if (n(room, "capacidad") < persons) continue;
            boolean free = true;
            for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) if (r.store.used(roomKey(h, room, d)) + 1 > n(room, "inventario")) free = false;
            if (!free) continue;
            JsonArray packs = new JsonArray();
            double best = 0;
            for (JsonElement t : a(h, "tarifas")) {
                packs.add(quote(r, h, room, t.getAsJsonObject(), in, out, persons, 1));
                best = Math.max(best, d(t.getAsJsonObject(), "descuento"));
            }
            types.add(o("id", s(room, "id"), "nombre", s(room, "nombre"), "descripcion", s(room, "descripcion"), "descripcionLarga", s(room, "descripcionLarga"),
                    "descuentoHabilitado", best > 0 ? "1" : "0", "descripcionDescuento", best > 0 ? r.t("Hasta " + (int) best + "% de descuento", "Up to " + (int) best + "% off") : "",
                    "porcentajeDescuento", plain(best), "porcentajeDescuentoFront", "-" + String.format(java.util.Locale.US, "%.1f", best) + "%",
                    "urlImagenes", Store.images(room), "paquetes", packs));
        }
        return o("fechaInicial", in.toString(), "fechaFinal", out.toString(), "personas", personas, "listaTipoHabitaciones", types);
    }

    // ---- reservations ----
    static List<JsonObject> reservationsOf(Store st, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.reservations) {
            JsonObject res = e.getAsJsonObject();
            boolean shared = false;
            for (JsonElement c : a(res, "acompanantes"))
                if (c.getAsJsonObject().has("compartida") && s(c.getAsJsonObject(), "email").equalsIgnoreCase(s(u, "email"))) shared = true;
            if (a(res, "_usuarios").contains(Store.j(s(u, "id"))) || shared) out.add(res);
        }
        return out;
    }
    static boolean vigente(JsonObject res) { return !Store.date(s(res, "fechaFin")).isBefore(Store.today()); }
    static boolean inHouse(JsonObject res) {
        LocalDate t = Store.today();
        return s(res, "statusLlegada").equals("1") && !Store.date(s(res, "fechaInicio")).isAfter(t) && !Store.date(s(res, "fechaFin")).isBefore(t);
    }
    static int people(JsonObject res) { return n(res, "seniors") + n(res, "adultos") + n(res, "ninos") + n(res, "juniors") + n(res, "infantes"); }
    /** the user's current reservation at a hotel (in house first), or null */
    static JsonObject activeReservation(Store st, String userId, String cve, boolean inHouseOnly) {
        JsonObject u = st.user(userId);
        if (u == null) return null;
        JsonObject found = null;
        for (JsonObject res : reservationsOf(st, u)) {
            if (!vigente(res) || (cve != null && !cve.isEmpty() && !s(res, "cveProyecto").equals(cve))) continue;
            if (inHouse(res)) return res;
            if (!inHouseOnly && found == null) found = res;
        }
        return found;
    }
    static JsonObject reservationOrFail(Req r) {
        JsonObject res = r.store.reservation(r.s("cveProyecto"), r.need("noReservacion", "numReservacion"));
        if (res == null) throw r.fail(4, "La reservación no existe", "Unknown reservation");
        return res;
    }

    /** turns a paid hotel or owner cart item into a reservation of the user */
    static JsonObject book(Req r, JsonObject u, JsonObject item) {
        JsonObject res = o("noReservacion", "R" + r.store.next(), "cveProyecto", s(item, "cveProyecto"), "_usuarios", arr(s(u, "id")), "titular", s(u, "id"),
                "apellido", s(u, "apellidoPaterno"), "nombre", s(u, "nombre"), "email", s(u, "email"), "telefono", s(u, "telefono"),
                "habitacion", s(item, "noHabitacion"), "tipoHabitacion", s(item, "tipoUnidad"), "fechaInicio", s(item, "fechaInicio"), "fechaFin", s(item, "fechaFin"),
                "seniors", n(item, "seniors"), "adultos", n(item, "adultos"), "ninos", n(item, "ninos"), "juniors", n(item, "juniors"), "infantes", n(item, "infantes"),
                "statusLlegada", "0", "acompanantes", new JsonArray(), "cargos", new JsonArray(), "requerimientosEspeciales", s(item, "requerimientosEspeciales"));
        if (!item.has("holds")) {
            JsonObject h = r.store.hotel(s(item, "cveProyecto"));
            JsonObject room = room(r, h, s(item, "tipoUnidad"));
            for (LocalDate d = Store.date(s(item, "fechaInicio")); d.isBefore(Store.date(s(item, "fechaFin"))); d = d.plusDays(1)) {
                if (r.store.used(roomKey(h, room, d)) + 1 > n(room, "inventario")) throw r.fail(7, "Ya no hay disponibilidad para esas fechas", "No longer available for those dates");
                r.store.take(roomKey(h, room, d), 1);
            }
        }
        r.store.reservations.add(res);
        return res;
    }

    // ---- owners ----
    static List<JsonObject> contractsOf(Store st, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.contracts) if (!userId.isEmpty() && s(e.getAsJsonObject(), "_usuario").equals(userId)) out.add(e.getAsJsonObject());
        return out;
    }
    static double debt(Store st, String userId) { double t = 0; for (JsonObject c : contractsOf(st, userId)) t += d(c, "adeudo"); return round(t); }
    static JsonObject ownContract(Req r) {
        JsonObject u = r.needUser();
        JsonObject c = r.store.contract(r.need("noContrato", "contractNumber"));
        if (c == null || !s(c, "_usuario").equals(s(u, "id"))) throw r.fail(4, "El contrato no está en tu cuenta", "The contract is not in your account");
        return c;
    }
    static int nightsLeft(Store st, JsonObject c, int year) {
        int used = 0;
        for (JsonElement e : st.bookings) {
            JsonObject bk = e.getAsJsonObject();
            if (s(bk, "noContrato").equals(s(c, "noContrato")) && s(bk, "fechaInicio").startsWith(year + "-")) used += n(bk, "noches");
        }
        return 7 - used;
    }
    /** the week (Saturday to Saturday) that holds a day */
    static LocalDate weekStart(LocalDate d) { return d.with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY)); }

    private static JsonObject weeks(Req r) {
        JsonObject c = ownContract(r);
        boolean exchange = r.n("intercambio") == 1;
        JsonObject h = r.store.hotelOrFail(r.s("cveProyecto").isEmpty() ? s(c, "cveProyecto") : r.s("cveProyecto"), r);
        if (exchange && !s(h, "cveProyecto").equals(s(c, "cveProyecto"))) c.addProperty("_destino", s(h, "cveProyecto"));
        int month = r.n("mes"), year = r.n("anio");
        if (month < 1 || month > 12 || year < Store.today().getYear()) throw r.fail(3, "Mes o año no válido", "Invalid month or year");
        int nights = n(c, "tipoContrato") == 2 ? 7 : Math.max(3, r.n("noNoches"));
        JsonObject room = Store.find(a(h, "habitaciones"), "id", r.s("tipoHabitacion"));
        if (room == null) room = Store.find(a(h, "habitaciones"), "id", s(a(c, "habitaciones").size() > 0 ? a(c, "habitaciones").get(0).getAsJsonObject() : null, "tipoHabitacion"));
        if (room == null) room = a(h, "habitaciones").get(0).getAsJsonObject();
        JsonArray out = new JsonArray();
        for (LocalDate start = LocalDate.of(year, month, 1).with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY)); start.getMonthValue() == month; start = start.plusWeeks(1)) {
            LocalDate end = start.plusDays(nights);
            boolean mine = false;
            for (JsonElement e : r.store.bookings)
                if (s(e.getAsJsonObject(), "noContrato").equals(s(c, "noContrato")) && s(e.getAsJsonObject(), "fechaInicio").equals(start.toString())) mine = true;
            boolean blocked = start.isBefore(Store.today().plusDays(7)) || nightsLeft(r.store, c, year) < nights
                    || (n(c, "tipoContrato") == 2 && !exchange && start.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) != n(c, "semanaFija"));
            for (LocalDate d = start; d.isBefore(end) && !blocked; d = d.plusDays(1))
                if (r.store.used(roomKey(h, room, d)) + 1 > n(room, "inventario")) blocked = true;
            // idSemana is the calendar's week id: week of the year, Sunday first, of the week's first day
            out.add(o("idSemana", String.valueOf(start.get(java.time.temporal.WeekFields.of(DayOfWeek.SUNDAY, 1).weekOfWeekBasedYear())), "fechaInicio", start.toString(), "fechaFin", end.toString(),
                    "descripcion", Store.shortDate(start, r.es()) + " - " + Store.shortDate(end, r.es()), "bloqueada", blocked && !mine ? "true" : "false", "asignada", mine));
        }
        return o("listaSemanas", out, "mostrarDias", n(c, "tipoContrato") == 3 ? "true" : "false");
    }

    private static String enc(String v) { try { return URLEncoder.encode(v, "UTF-8"); } catch (Exception e) { return v; } }
}
