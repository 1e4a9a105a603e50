/*
 * Runs DataBaseInteractor against a real DBHelper under Robolectric. Each test gets a fresh helper
 * in setUp, closed in tearDown. Small builders create users, reservations and chat messages with
 * only the fields the assertions read. The helper is also queried directly, so stored row counts
 * are checked without going through the interactor.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.interactors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.brirovia.ebitware.pueblobonitoapp.model.database.DBHelper;
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.ChatMessages;
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Reservation;
import com.brirovia.ebitware.pueblobonitoapp.model.database.dao.Usuario;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The local store behind the presenters: one user at a time, the reservation list replaced on
 * every save with the active one found by vigente, and chat messages read back per user in date
 * order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBaseInteractorTest {

    /**
     * Kept in a field so tests can count rows through its DAO and close it after each test.
     */
    private DBHelper helper;
    private DataBaseInteractor interactor;

    @Before
    public void setUp() {
        helper = new DBHelper(RuntimeEnvironment.getApplication());
        interactor = new DataBaseInteractor(helper);
    }

    @After
    public void tearDown() {
        helper.close();
    }

    private static Usuario user(String name) {
        Usuario usuario = new Usuario();
        usuario.setName(name);
        // The backend id is derived from the name: "Eva" gives "id-Eva", which the first test
        // reads back.
        usuario.setIdBackEnd("id-" + name);
        return usuario;
    }

    private static ResponseReservations.ListaReservaciones reservation(String number, String vigente, String image) {
        ResponseReservations.ListaReservaciones item = new ResponseReservations.ListaReservaciones();
        item.setNoReservacion(number);
        item.setVigente(vigente);
        // Stored as 2.0; the interactor is expected to return it as the string "2".
        item.setPersonas(2.0);
        // A null image leaves urlImagenes unset, which the test expects to read back as an empty
        // project image URL.
        if (image != null) {
            ResponseReservations.UrlImagenes url = new ResponseReservations.UrlImagenes();
            url.setUrlImagen(image);
            item.setUrlImagenes(Arrays.asList(url));
        }
        return item;
    }

    private static ResponseReservations reservations(ResponseReservations.ListaReservaciones... items) {
        ResponseReservations response = new ResponseReservations();
        response.setListaReservaciones(new ArrayList<>(Arrays.asList(items)));
        return response;
    }

    /**
     * Parses the date with the fixed pattern. A malformed date throws ParseException, which is why
     * the test methods declare throws Exception.
     */
    private static ChatMessages message(String userId, String text, String date) throws Exception {
        ChatMessages message = new ChatMessages();
        message.setUserId(userId);
        message.setMessage(text);
        message.setType("OUTGOING");
        message.setCreationDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date));
        return message;
    }

    @Test
    public void savingAUserReplacesThePreviousOneAndSurvivesADroppedDatabase() throws Exception {
        // A new database has no user, so getUser returns null instead of throwing.
        assertNull(interactor.getUser());
        interactor.saveUser(user("Ana"));
        interactor.saveUser(user("Luis"));
        assertEquals("Luis", interactor.getUser().getName());
        // Two saves leave one row, showing that the second save replaced the first.
        assertEquals(1, helper.getUsuarioDao().countOf());

        interactor.deleteDataBase();
        assertNull(interactor.getUser());
        // After deleteDataBase a save must still work, so the tables have to be usable again.
        interactor.saveUser(user("Eva"));
        assertEquals("id-Eva", interactor.getUser().getIdBackEnd());
    }

    @Test
    public void reservationsAreReplacedOnSaveAndTheActiveOneIsTheFirstVigente() {
        // R1 is not vigente and both R2 and R3 are. The active one must be R2, the first vigente
        // reservation in list order.
        interactor.saveReservations(reservations(
                reservation("R1", "0", null),
                reservation("R2", "1", "https://img/2.jpg"),
                reservation("R3", "1", null)));
        assertEquals(3, interactor.getReservationsCount());
        Reservation active = interactor.getReservationActive();
        assertEquals("R2", active.getNoReservacion());
        assertEquals("2", active.getPersonas());
        assertEquals("https://img/2.jpg", active.getUrlImagenProyecto());
        assertEquals("", interactor.getReservations().get(0).getUrlImagenProyecto());

        // The second save holds one non-vigente reservation, so the count drops from 3 to 1 and no
        // active reservation remains.
        interactor.saveReservations(reservations(reservation("R4", "0", null)));
        assertEquals(1, interactor.getReservationsCount());
        assertNull(interactor.getReservationActive());

        interactor.cleanReservations();
        assertEquals(0, interactor.getReservationsCount());
    }

    @Test
    public void chatMessagesAreReadPerUserOldestFirstAndAnEmptyIdReadsGuestMessages() throws Exception {
        // Inserted out of date order and mixed with another user, so the assertions check both the
        // filtering and the oldest-first sort.
        interactor.addChatMessages(Arrays.asList(
                message("7", "second", "2024-03-01 10:05:00"),
                message("0", "guest", "2024-03-01 10:03:00"),
                message("7", "first", "2024-03-01 10:01:00")));

        List<ChatMessages> conversation = interactor.getConversationByUser("7");
        assertEquals(2, conversation.size());
        assertEquals("first", conversation.get(0).getMessage());
        assertEquals("second", conversation.get(1).getMessage());

        // Asserts that an empty id returns only the message stored under user id "0".
        List<ChatMessages> guest = interactor.getConversationByUser("");
        assertEquals(1, guest.size());
        assertEquals("guest", guest.get(0).getMessage());
    }
}
