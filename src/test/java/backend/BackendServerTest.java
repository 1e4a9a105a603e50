package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules of the backend stand-in that the app's jobs rest on, driven over plain HTTP as the app sends them. */
public class BackendServerTest {
    private static BackendServer server;
    private static final Gson GSON = new Gson();

    @BeforeClass
    public static void start() { server = BackendServer.start(0); }

    @AfterClass
    public static void stop() { server.stop(); }

    private static JsonObject call(String path, String user, Object... kv) throws Exception {
        JsonObject body = Store.o(kv);
        body.addProperty("token", BackendServer.dailyToken("TOKEN_SECRET_PLACEHOLDER", "1234", LocalDate.now(ZoneId.of("America/Mazatlan"))));
        body.addProperty("idioma", "Esp");
        body.addProperty("idUsuario", user);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) { os.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
        return GSON.fromJson(read(c.getInputStream()), JsonObject.class);
    }

    private static String get(String url) throws Exception { return read(new URL(url).openStream()); }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int code(JsonObject r) { return r.get("codigoRespuesta").getAsInt(); }

    @Test
    public void passwordIsCheckedAndRegistrationNeedsTheConfirmationLink() throws Exception {
        assertEquals(0, code(call("usuario/login", "0", "nombreUsuario", "ana.huesped@example.com", "contrasena", "Hotel2024")));
        assertEquals(2, code(call("usuario/login", "0", "nombreUsuario", "ana.huesped@example.com", "contrasena", "hotel2024")));

        JsonObject reg = call("usuario/registroUsuarioNO", "0", "email", "nuevo@example.com", "nombre", "Eva", "apellidoPaterno", "Soto", "genero", "F");
        assertEquals(0, code(reg));
        String password = reg.get("contrasena").getAsString();
        assertEquals(6, code(call("usuario/login", "0", "nombreUsuario", "nuevo@example.com", "contrasena", password)));
        assertEquals("0", call("usuario/obtenerEstatus", "0", "email", "nuevo@example.com").get("estatus").getAsString());

        JsonArray mails = server.outbox();
        String link = mails.get(mails.size() - 1).getAsJsonObject().get("liga").getAsString();
        assertTrue(get(link).contains("confirmada"));
        JsonObject status = call("usuario/obtenerEstatus", "0", "email", "nuevo@example.com");
        assertEquals("1", status.get("estatus").getAsString());
        JsonObject login = call("usuario/login", "0", "nombreUsuario", "nuevo@example.com", "contrasena", password);
        assertEquals(0, code(login));
        String id = login.get("id").getAsString();

        assertEquals(2, code(call("usuario/cambiarContrasena", id, "contrasenaActual", "equivocada", "contrasenaNueva", "Nueva123")));
        assertEquals(0, code(call("usuario/cambiarContrasena", id, "contrasenaActual", password, "contrasenaNueva", "Nueva123")));
        assertEquals(2, code(call("usuario/login", "0", "nombreUsuario", "nuevo@example.com", "contrasena", password)));
        assertEquals(0, code(call("usuario/login", "0", "nombreUsuario", "nuevo@example.com", "contrasena", "Nueva123")));
    }

    @Test
    public void aBookedTeeSeatIsNoLongerOfferedAndCannotBeBookedTwice() throws Exception {
        // Ana's reservation R1002 at hotel 07 starts 20 days from today
        String day = LocalDate.now(ZoneId.of("America/Mazatlan")).plusDays(21).toString();
        JsonObject sheet = call("golf/obtenerHorariosRondas", "1001", "cveProyecto", "07", "fecha", day, "cveCampo", "C1", "tipoCliente", "2");
        JsonObject tee = sheet.getAsJsonArray("listaHorarios").get(0).getAsJsonObject().getAsJsonArray("horarios").get(0).getAsJsonObject();
        String hour = tee.get("horario").getAsString();
        assertEquals("D", tee.getAsJsonObject("listaJugadores").get("jugador1").getAsString());

        JsonArray players = new JsonArray();
        players.add(Store.o("horario", hour, "jugador", "1", "cveRonda", "1"));
        JsonObject add = call("carrito/agregarReservacionesGolf", "1001", "cveProyecto", "07", "fecha", day, "cveCampo", "C1", "noReservacion", "R1002",
                "tipoCliente", "2", "listaJugadores", players);
        assertEquals(0, code(add));
        JsonObject cart = call("carrito/obtenerCarrito", "1001", "origen", "2");
        JsonObject paid = call("carrito/confirmarCarrito", "1001", "idCarrito", String.valueOf(cart.get("idCarrito").getAsInt()), "tipoPago", "1",
                "tarjetaHabiente", "ANA LOPEZ", "val3", "x1", "val4", "x2", "val5", "x3", "val16", "1");
        assertEquals(0, code(paid));

        JsonObject after = call("golf/obtenerHorariosRondas", "1001", "cveProyecto", "07", "fecha", day, "cveCampo", "C1", "tipoCliente", "2");
        JsonObject same = after.getAsJsonArray("listaHorarios").get(0).getAsJsonObject().getAsJsonArray("horarios").get(0).getAsJsonObject();
        assertEquals(hour, same.get("horario").getAsString());
        assertEquals("O", same.getAsJsonObject("listaJugadores").get("jugador1").getAsString());
        assertEquals("D", same.getAsJsonObject("listaJugadores").get("jugador2").getAsString());
        assertEquals(7, code(call("carrito/agregarReservacionesGolf", "1001", "cveProyecto", "07", "fecha", day, "cveCampo", "C1", "noReservacion", "R1002",
                "listaJugadores", players)));
        // without a stay the app is told it has no reservation
        assertEquals(523, code(call("carrito/agregarReservacionesGolf", "1002", "cveProyecto", "07", "fecha", day, "cveCampo", "C1", "noReservacion", "",
                "listaJugadores", players)));
    }

    @Test
    public void cartTotalsApplyAPromotionOnceAndRoomCreditPaysThem() throws Exception {
        String today = LocalDate.now(ZoneId.of("America/Mazatlan")).toString();
        String tomorrow = LocalDate.now(ZoneId.of("America/Mazatlan")).plusDays(1).toString();
        // Ana is in house at hotel 01 (R1001): a 50-minute massage ($120) and a shared transfer for 2, one way ($24 each)
        JsonObject hours = call("spa/obtenerHorarios", "1001", "cveProyecto", "01", "noReservacion", "R1001", "cveSpa", "SPA01", "fecha", tomorrow, "duracion", "50");
        String hour = hours.getAsJsonArray("listaHorarios").get(0).getAsString();
        assertEquals(0, code(call("carrito/agregarspa", "1001", "cveProyecto", "01", "cveSpa", "SPA01", "servicio_id", "101", "categoria_id", "1",
                "fecha", tomorrow, "hora", hour, "noReservacion", "R1001")));
        assertEquals(0, code(call("carrito/agregarTransportacion", "1001", "cveProyecto", "01", "tipo", "OW", "noPersonas", "2",
                "nombreTransporte", "Compartido aeropuerto - hotel", "fechaLlegada", today)));
        JsonObject cart = call("carrito/obtenerCarrito", "1001", "origen", "0", "cupon", "");
        assertEquals("$168.00 USD", cart.get("totalCarrito").getAsString());

        JsonObject discounted = call("carrito/obtenerCarrito", "1001", "origen", "0", "cupon", "SPA20");
        assertEquals("$144.00 USD", discounted.get("totalCarrito").getAsString());
        assertEquals("-$24.00 USD", discounted.getAsJsonArray("datosPromociones").get(0).getAsJsonObject().get("totalConcepto").getAsString());

        JsonObject credit = call("carrito/validarCredito", "1001", "cveProyecto", "01", "noReservacion", "R1001");
        assertEquals(0, code(credit));
        JsonObject paid = call("carrito/confirmarCarrito", "1001", "idCarrito", String.valueOf(discounted.get("idCarrito").getAsInt()), "tipoPago", "2",
                "cve_Proyecto", "01", "noReservacion", "R1001", "noHabitacion", credit.get("noHabitacion").getAsString(), "idDirectorio", credit.get("idDirectorio").getAsString());
        assertEquals(0, code(paid));
        JsonObject checkout = call("precheckout/consultar", "1001", "cveProyecto", "01", "noReservacion", "R1001");
        assertEquals("$208.50 USD", checkout.get("cargos").getAsString());

        // the promotion is used: the next cart gets no discount from the same code
        assertEquals(0, code(call("carrito/agregarspa", "1001", "cveProyecto", "01", "cveSpa", "SPA01", "servicio_id", "201", "categoria_id", "2",
                "fecha", tomorrow, "hora", hour, "noReservacion", "R1001")));
        assertEquals("$110.00 USD", call("carrito/obtenerCarrito", "1001", "origen", "0", "cupon", "SPA20").get("totalCarrito").getAsString());
    }
}
