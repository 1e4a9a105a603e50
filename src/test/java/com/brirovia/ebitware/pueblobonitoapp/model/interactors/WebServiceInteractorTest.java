/*
 * Starts a local HttpServer on a free loopback port that records each request's path and body and
 * answers with the status and JSON last set through answer. It then wires a WebServiceInteractor
 * to that server through ClientModule's Gson, OkHttp and Retrofit providers. Each callback pushes
 * an Object array tagged success, error, errorCode, generic or timeout onto a queue, and next runs
 * the main looper until one arrives. Each test sets a reply, calls one interactor method, then
 * checks the event's tag, service id and payload, and sometimes the recorded request.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.interactors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.brirovia.ebitware.pueblobonitoapp.core.dagger.modules.ClientModule;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.AppInfo;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestConfirmShoppingCart;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGetReservations;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestPayShoppingCart;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestRegisterOwner;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConfirmShoppingCart;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponsePayShoppingCart;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

/**
 * The response rule of WebServiceInteractor, through the real Retrofit client against a local HTTP
 * server: codigoRespuesta 0 is success, 523/804/805 are errors with their code, any other code is
 * an error without it, a null body or an HTTP error is the generic error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebServiceInteractorTest {

    private HttpServer server;
    /**
     * Written by the test thread in answer and read by the server's handler thread, so status and
     * reply are volatile.
     */
    private volatile int status;
    private volatile String reply;
    /**
     * Each entry is the request path, one space, then the raw body; tests split with limit 2 so
     * spaces inside the JSON stay in the body part.
     */
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    /**
     * Element 0 is the tag, 1 the service id, 2 the response, message or finish flag, and 3 the
     * response code for errorCode events only.
     */
    private final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
    private WebServiceInteractor interactor;
    private SharePreferencesInteractor preferences;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back below through getAddress; a backlog
        // of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the request body in 4096-byte chunks until read stops returning bytes.
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            // Recorded before the reply is sent, so once a callback is seen its request is already
            // queued.
            requests.add(exchange.getRequestURI().getPath() + " " + body.toString("UTF-8"));
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The body length is sent up front, so a 500 status still carries the JSON body.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();

        ClientModule client = new ClientModule();
        // Relative service paths resolve under /appmovil/, so hoteles/obtenerHoteles reaches the
        // server as /appmovil/hoteles/obtenerHoteles, as the first test asserts.
        Retrofit retrofit = client.provideRetrofit(
                "http://127.0.0.1:" + server.getAddress().getPort() + "/appmovil/",
                client.provideGsonConverterFactory(client.provideGson()),
                client.provideOkHttpClient(30, client.provideLoginInterceptor()));

        Context context = RuntimeEnvironment.getApplication();
        preferences = new SharePreferencesInteractor(context.getSharedPreferences("test", Context.MODE_PRIVATE));
        // Language es is what makes the first request carry idioma Esp.
        preferences.setLanguage("es");

        // These values go into each request's appInfo; versionApp 1.0 is asserted in the first
        // test.
        interactor = new WebServiceInteractor(new AppInfo("1.0", "15"));
        interactor.setServicesManager(client.provideServiceManager(retrofit));
        interactor.setSharePreferencesInteractor(preferences);
        // Every callback only records an event, so the tests see outcomes in arrival order
        // whatever thread delivers them.
        interactor.setCallBack(new CallBackInteractor<Object>() {
            @Override public void onResponseSuccess(Object response, String idService) {
                events.add(new Object[]{"success", idService, response});
            }
            @Override public void onErrorService(String message, String idService) {
                events.add(new Object[]{"error", idService, message});
            }
            @Override public void onErrorService(String message, String idService, int responseCode) {
                events.add(new Object[]{"errorCode", idService, message, responseCode});
            }
            @Override public void onErrorServiceGeneric(boolean isFinishView, String idService) {
                events.add(new Object[]{"generic", idService, isFinishView});
            }
            @Override public void onTimeOutPlatform(boolean isFinishView, String idService) {
                events.add(new Object[]{"timeout", idService, isFinishView});
            }
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The reply stays until changed, so one answer can serve several calls in a test.
     */
    private void answer(int httpStatus, String json) {
        status = httpStatus;
        reply = json;
    }

    /**
     * Up to 200 rounds of idling the looper and a 50 ms poll give a callback about 10 seconds
     * before the assertion fails.
     */
    private Object[] next() throws InterruptedException {
        Object[] event = null;
        // on Android (and under the launcher) the callbacks come on the main looper
        for (int i = 0; i < 200 && event == null; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            event = events.poll(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull("no callback arrived", event);
        return event;
    }

    @Test
    public void codeZeroIsSuccessWithTheParsedBodyAndSendsTheEnvelope() throws Exception {
        answer(200, "{\"codigoRespuesta\":0,\"listaHoteles\":[]}");
        interactor.getHotelService(new RequestGetHotels());

        Object[] event = next();
        assertEquals("success", event[0]);
        assertEquals("hoteles/obtenerHoteles", event[1]);
        assertTrue(event[2] instanceof ResponseGetHotels);

        // poll waits up to one second, though the request is normally already there.
        String[] request = requests.poll(1, TimeUnit.SECONDS).split(" ", 2);
        assertEquals("/appmovil/hoteles/obtenerHoteles", request[0]);
        JsonObject json = new JsonParser().parse(request[1]).getAsJsonObject();
        // Spanish maps to Esp here and English to Eng below, which shows the language is read on
        // each call rather than fixed at setup.
        assertEquals("Esp", json.get("idioma").getAsString());
        assertEquals("1.0", json.getAsJsonObject("appInfo").get("versionApp").getAsString());
        // With no location set on the request, latitud goes out as 0.
        assertEquals("0", json.get("latitud").getAsString());

        preferences.setLanguage("en");
        interactor.getHotelService(new RequestGetHotels());
        // The event is drained only so the next request taken from the queue belongs to this call.
        next();
        request = requests.poll(1, TimeUnit.SECONDS).split(" ", 2);
        assertEquals("Eng", new JsonParser().parse(request[1]).getAsJsonObject().get("idioma").getAsString());
    }

    @Test
    public void codes523And804And805AreErrorsThatCarryTheirCode() throws Exception {
        // Every code is sent with HTTP 200, so only codigoRespuesta selects the errorCode path;
        // for 804 the message m804 comes back with code 804.
        for (int code : new int[]{523, 804, 805}) {
            answer(200, "{\"codigoRespuesta\":" + code + ",\"mensaje\":\"m" + code + "\"}");
            interactor.getHotelService(new RequestGetHotels());
            Object[] event = next();
            assertEquals("errorCode", event[0]);
            assertEquals("hoteles/obtenerHoteles", event[1]);
            assertEquals("m" + code, event[2]);
            assertEquals(code, event[3]);
        }
    }

    @Test
    public void otherCodesAreErrorsWithoutCodeAndANullMessageBecomesEmpty() throws Exception {
        // Code 7 is none of 0, 523, 804 or 805, so the message arrives without a code.
        answer(200, "{\"codigoRespuesta\":7,\"mensaje\":\"Usuario no encontrado\"}");
        interactor.getHotelService(new RequestGetHotels());
        Object[] event = next();
        assertEquals("error", event[0]);
        assertEquals("Usuario no encontrado", event[2]);

        // With no mensaje field, the callback gets an empty string rather than null.
        answer(200, "{\"codigoRespuesta\":1}");
        interactor.getHotelService(new RequestGetHotels());
        event = next();
        assertEquals("error", event[0]);
        assertEquals("", event[2]);
    }

    @Test
    public void nullBodyAndHttpErrorAreGenericErrorsThatKeepTheFinishFlag() throws Exception {
        // A literal null body parses to no response and takes the generic path, with finish flag
        // false for the hotel service.
        answer(200, "null");
        interactor.getHotelService(new RequestGetHotels());
        Object[] event = next();
        assertEquals("generic", event[0]);
        assertEquals("hoteles/obtenerHoteles", event[1]);
        assertEquals(false, event[2]);

        // HTTP 500 is generic even though the body says code 0; registerOwner reports under
        // usuario/obtenerperfilpbm with finish flag true, so the flag depends on the service.
        answer(500, "{\"codigoRespuesta\":0}");
        interactor.registerOwner(new RequestRegisterOwner());
        event = next();
        assertEquals("generic", event[0]);
        assertEquals("usuario/obtenerperfilpbm", event[1]);
        assertEquals(true, event[2]);
    }

    @Test
    public void manualCallsReportAnyBodyAsSuccessAndListsAreRoutedById() throws Exception {
        // Code 9 would be an error for getHotelService, but the reservations call reports any
        // parsed body as success.
        answer(200, "{\"codigoRespuesta\":9,\"listaReservaciones\":[]}");
        interactor.runServiceGetReservations(new RequestGetReservations());
        Object[] event = next();
        assertEquals("success", event[0]);
        assertTrue(event[2] instanceof ResponseReservations);

        // A bare JSON array becomes a List and is routed by the service id asserted below.
        answer(200, "[\"https://passes/1\"]");
        interactor.getSimplePasses();
        event = next();
        assertEquals("success", event[0]);
        assertEquals("wallet/test/lcv/2/87478", event[1]);
        assertEquals("https://passes/1", ((List<?>) event[2]).get(0));
    }

    @Test
    public void cartConfirmationAndCartPaymentAnswerUnderDifferentIds() throws Exception {
        // One reply serves both calls, and each call parses it into its own response type.
        answer(200, "{\"codigoRespuesta\":0,\"folio\":\"F1\"}");
        interactor.runServiceConfirmShoppingCart(new RequestConfirmShoppingCart());
        Object[] confirm = next();
        interactor.buyShoppingCart(new RequestPayShoppingCart());
        Object[] pay = next();

        assertTrue(confirm[2] instanceof ResponseConfirmShoppingCart);
        assertTrue(pay[2] instanceof ResponsePayShoppingCart);
        // Payment reports under carrito/confirmarCarrito, and confirmation under some other id, as
        // the inequality asserts.
        assertEquals("carrito/confirmarCarrito", pay[1]);
        assertNotEquals(pay[1], confirm[1]);
    }
}
