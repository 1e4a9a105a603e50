// Backend stand-in (stubs/server): users (registration with a confirmation link, login, profile, password),
// profile steps, countries and postal codes, pushes, promotions, coupons and the app's general texts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;

import static backend.Store.a;
import static backend.Store.arr;
import static backend.Store.n;
import static backend.Store.o;
import static backend.Store.s;

class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer b) {
        // ---- general ----
        b.on("obtenerPaises", r -> o("listaPaises", r.store.geography.getAsJsonArray("paises")));
        b.on("obtenerEstados", r -> {
            JsonArray states = new JsonArray();
            for (JsonElement e : a(r.store.geography.getAsJsonObject("estados"), r.need("idPais")))
                states.add(o("idEstado", n(e.getAsJsonObject(), "idEstado"), "name", s(e.getAsJsonObject(), "name"), "nombreEstado", s(e.getAsJsonObject(), "name")));
            if (states.size() == 0) throw r.fail(4, "No hay estados para este país", "No states for this country");
            return o("listaEstados", states);
        });
        b.on("geography/geographyByCode", r -> {
            String iso = r.s("isoPais").isEmpty() ? "MX" : r.s("isoPais");
            JsonObject byCountry = r.store.geography.getAsJsonObject("codigosPostales").getAsJsonObject(iso);
            JsonObject cp = byCountry == null ? null : byCountry.getAsJsonObject(r.need("codigoPostal"));
            if (cp == null) throw r.fail(4, "Código postal no encontrado", "Postal code not found");
            JsonObject country = Store.find(r.store.geography.getAsJsonArray("paises"), "isopais", iso);
            return o("ciudades", cp.get("ciudades"), "colonias", cp.get("colonias"), "paises", arr(s(country, "nombrePais")), "estado", s(cp, "estado"));
        });
        b.on("AppDetails", r -> {
            // code 0 tells the app to offer an update; any other code means it is current
            String installed = s(r.obj("appInfo"), "versionApp");
            if (!installed.isEmpty() && compareVersions(installed, s(r.store.config, "versionApp")) < 0)
                return o("mensaje", r.t("Hay una nueva versión disponible", "A new version is available"), "version", s(r.store.config, "versionApp"));
            throw r.fail(1, "La aplicación está actualizada", "The app is up to date");
        });
        b.on("preguntasFrecuentes", r -> {
            JsonObject faq = r.store.config.getAsJsonObject("faq");
            return o("html", r.es() ? s(faq, "html") : s(faq, "html_eng"), "link", s(faq, "link"));
        });
        b.on("promociones/politicas", r -> r.store.config.getAsJsonObject("politicas").deepCopy());
        b.on("enviarmailtc", r -> {
            String mail = r.need("mail", "email");
            if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw r.fail(3, "Correo no válido", "Invalid e-mail");
            mail(r, mail, r.t("Términos y condiciones", "Terms and conditions"), null);
            return o("mensaje", r.t("Te enviamos los términos y condiciones a " + mail, "We sent the terms and conditions to " + mail));
        });
        b.on("usuario/guardarTokenOneSignal", r -> {
            JsonObject u = r.user();
            if (u != null) u.addProperty("tokenOneSignal", r.s("tokenOneSignal"));
            return new JsonObject();
        });
        b.on("geofence/getGeofenceById", r -> {
            JsonObject fence = Store.find(r.store.config.getAsJsonArray("geocercas"), "id", r.need("geofenceId", "geocercaID"));
            if (fence == null) throw r.fail(4, "Geocerca desconocida", "Unknown geofence");
            if (!inside(a(fence, "coordenadas"), parse(r.s("latitud")), parse(r.s("longitud"))))
                throw r.fail(2, "Estás fuera de la zona", "You are outside the area");
            return o("mensaje", r.t("Estás dentro de la zona", "You are inside the area"));
        });
        b.on("push/monitorGeofence", r -> {
            JsonObject push = Store.find(r.store.pushes, "push_ID", r.s("pushID"));
            if (push != null) {
                if (!push.has("_geocerca")) push.add("_geocerca", new JsonArray());
                push.getAsJsonArray("_geocerca").add(o("usuario", r.s("idUsuario"), "geocercaID", r.s("geocercaID"), "dentro", r.n("isInGeofence")));
            }
            return new JsonObject();
        });
        b.on("clima/obtenerClima", Accounts::weather);

        // ---- registration and sign-in ----
        b.on("usuario/registroUsuarioNO", Accounts::registerGuest);
        b.on("usuario/usuario/registroUsuarioTCI", r -> registerOwner(r, r.s("nombre"), r.s("apellido")));
        b.on("usuario/usuario/registroUsuario", r -> registerOwner(r, null, r.s("apellido")));
        b.on("usuario/obtenerEstatus", r -> {
            JsonObject u = r.s("email").isEmpty() ? r.user() : r.store.userByEmail(r.s("email"));
            if (u == null) throw r.fail(4, "No encontramos una cuenta con ese correo", "No account with that e-mail");
            boolean confirmed = s(u, "estatus").equals("1");
            boolean cart = Carts.cartOf(r.store, s(u, "id")) != null && Carts.items(Carts.cartOf(r.store, s(u, "id"))).size() > 0;
            return o("estatus", confirmed ? "1" : "0", "id", s(u, "id"), "tieneCarrito", cart,
                    "mensaje", confirmed ? r.t("¡Tu cuenta ha sido confirmada! Bienvenido(a), " + s(u, "nombre"), "Your account is confirmed. Welcome, " + s(u, "nombre"))
                            : r.t("Tu cuenta está pendiente de confirmación", "Your account is waiting for confirmation"));
        });
        b.on("usuario/reenvioCorreo", r -> {
            JsonObject u = r.store.userByEmail(r.need("email"));
            if (u == null) throw r.fail(4, "No encontramos una cuenta con ese correo", "No account with that e-mail");
            if (s(u, "estatus").equals("1")) throw r.fail(5, "Tu cuenta ya está confirmada", "Your account is already confirmed");
            mail(r, s(u, "email"), r.t("Confirma tu cuenta", "Confirm your account"), r.server.baseUrl() + "usuario/confirmar?t=" + s(u, "_confirmacion"));
            return o("mensaje", r.t("Te reenviamos el correo de confirmación", "We sent the confirmation e-mail again"));
        });
        b.on("usuario/recuperarContrasena", r -> {
            JsonObject u = r.store.userByEmail(r.need("email"));
            if (u == null) throw r.fail(4, "No encontramos una cuenta con ese correo", "No account with that e-mail");
            String pw = password();
            Store.setPassword(u, pw);
            u.addProperty("restablecePass", "1");
            mail(r, s(u, "email"), r.t("Tu contraseña temporal", "Your temporary password"), null).addProperty("contrasena", pw);
            return o("mensaje", r.t("Te enviamos una contraseña temporal a " + s(u, "email"), "We sent a temporary password to " + s(u, "email")));
        });
        b.on("usuario/login", r -> {
            JsonObject u = r.store.userByEmail(r.need("nombreUsuario", "email"));
            if (u == null || !Store.passwordOk(u, r.s("contrasena")))
                throw r.fail(2, "Usuario o contraseña incorrectos", "Wrong user or password");
            if (!s(u, "estatus").equals("1"))
                throw r.fail(6, "Confirma tu cuenta con el enlace que te enviamos por correo", "Confirm your account with the link we e-mailed you");
            return profile(u);
        });
        b.on("usuario/perfil", r -> {
            JsonObject p = profile(r.needUser());
            p.addProperty("mensaje", r.t("Perfil actualizado", "Profile updated"));
            return p;
        });
        b.on("usuario/redSocial", r -> {
            String net = r.s("redSocial"), token = r.need("tokenAcceso");
            for (JsonElement e : r.store.users) {
                JsonObject u = e.getAsJsonObject();
                if (token.equals(s(u.getAsJsonObject("redes"), net)) && s(u, "estatus").equals("1")) {
                    JsonObject p = profile(u);
                    p.addProperty("id", n(u, "id"));
                    p.addProperty("proceso", 0);
                    p.addProperty("idUsuarioRedSocial", token);
                    return p;
                }
            }
            return o("proceso", 1, "id", 0, "idUsuarioRedSocial", token, "idRedSocial", net);
        });
        b.on("usuario/updateData", r -> {
            JsonObject u = r.needUser();
            set(u, "isoPais", r.s("isoPais"));
            set(u, "telefono", r.s("telefono"));
            set(u, "zipCode", r.s("cp"));
            set(u, "street", r.s("calle"));
            set(u, "number", r.s("numero"));
            set(u, "suburb", r.s("colonia"));
            set(u, "city", r.s("ciudad"));
            set(u, "genero", r.s("genero"));
            JsonObject c = Store.find(r.store.geography.getAsJsonArray("paises"), "isopais", s(u, "isoPais"));
            if (c != null) u.addProperty("pais", s(c, "nombrePais"));
            return o("mensaje", r.t("Tus datos se actualizaron", "Your details were updated"));
        });
        b.on("usuario/cambiarContrasena", r -> {
            JsonObject u = r.user() != null ? r.user() : r.store.userByEmail(r.s("email"));
            if (u == null) throw r.fail(4, "No encontramos tu cuenta", "Account not found");
            if (!Store.passwordOk(u, r.s("contrasenaActual"))) throw r.fail(2, "La contraseña actual no es correcta", "The current password is wrong");
            String pw = r.s("contrasenaNueva");
            if (pw.length() < 6) throw r.fail(3, "La nueva contraseña debe tener al menos 6 caracteres", "The new password needs at least 6 characters");
            Store.setPassword(u, pw);
            u.addProperty("restablecePass", "0");
            return o("mensaje", r.t("Tu contraseña se cambió", "Your password was changed"), "restablecePass", "0");
        });

        // ---- profile steps ----
        b.on("tracking/historyTracking", r -> {
            JsonArray done = new JsonArray(), pending = new JsonArray();
            for (JsonObject st : steps(r)) (st.get("hecho").getAsBoolean() ? done : pending).add(o("id", s(st, "id"), "description", s(st, "description")));
            return o("pendingTracking", pending, "finishTracking", done);
        });
        b.on("tracking/informationTracking", r -> {
            int done = 0;
            JsonObject[] all = steps(r);
            for (JsonObject st : all) if (st.get("hecho").getAsBoolean()) done++;
            return o("trackingCompleted", done, "totalTracking", all.length);
        });
        b.on("tracking/addPermissionApp", r -> {
            r.needUser().addProperty("permisoNotificaciones", r.n("estatus"));
            return new JsonObject();
        });
        b.on("tracking/updateHotelUserAddress", r -> {
            JsonObject u = r.needUser();
            set(u, "zipCode", r.s("codigoPostal"));
            set(u, "street", r.s("calle"));
            set(u, "number", r.s("numeroExt"));
            set(u, "suburb", r.s("colonia"));
            set(u, "city", r.s("ciudad"));
            set(u, "pais", r.s("pais"));
            set(u, "genero", r.s("genero"));
            set(u, "edad", r.s("edad"));
            return o("mensaje", r.t("Tu domicilio se guardó", "Your address was saved"));
        });
        b.on("tracking/addContractUser", r -> {
            JsonObject u = r.needUser();
            JsonObject c = r.store.contract(r.need("numeroContrato", "noContrato"));
            if (c == null || !s(c, "cveProyecto").equals(r.s("cveProyecto")) || !s(c, "apellido").equalsIgnoreCase(r.s("apellidoPaterno", "apellido")))
                throw r.fail(4, "Los datos del contrato no coinciden", "The contract details do not match");
            if (!s(c, "_usuario").isEmpty() && !s(c, "_usuario").equals(s(u, "id")))
                throw r.fail(5, "El contrato ya está vinculado a otra cuenta", "The contract is linked to another account");
            c.addProperty("_usuario", s(u, "id"));
            u.addProperty("tipo", "D");
            u.addProperty("tipoDescripcion", r.t("Socio", "Owner"));
            return o("mensaje", r.t("Contrato " + s(c, "noContrato") + " vinculado a tu cuenta", "Contract " + s(c, "noContrato") + " linked to your account"));
        });

        // ---- pushes ----
        b.on("push/getPushByUser", r -> {
            JsonArray out = new JsonArray();
            String id = r.userId();
            for (JsonElement e : r.store.pushes) {
                JsonObject p = e.getAsJsonObject();
                if (s(p, "usuario_app_ID").equals("0") || s(p, "usuario_app_ID").equals(id)) {
                    JsonObject c = Store.pub(p);
                    if (s(p, "usuario_app_ID").equals("0") && a(p, "_leidoPor").contains(Store.j(id))) c.addProperty("estatus_ID", "18");
                    out.add(c);
                }
            }
            return o("push", out);
        });
        b.on("push/setPushChecked", r -> {
            markRead(r, r.s("pushID"));
            return new JsonObject();
        });
        b.on("push/setPushCheckedFull", r -> {
            markRead(r, r.s("pushID"));
            JsonObject promo = promoByIdOrCode(r, r.s("promocion_ID"), r.s("cupon"));
            if (promo == null) throw r.fail(4, "La promoción no existe", "Unknown promotion");
            grant(r, r.needUser(), promo);
            return o("urlPKPass", Carts.issuePass(r, "PROMO", s(promo, "nombre"), o("promocion_ID", n(promo, "promocion_ID"))));
        });

        // ---- promotions and coupons ----
        b.on("promociones/getPromosByUser", r -> {
            JsonObject u = r.needUser();
            JsonArray out = new JsonArray();
            for (JsonElement e : a(u, "promociones")) out.add(promoView(r, e.getAsJsonObject()));
            return o("codigoInvitacion", s(u, "codigoInvitacion"), "promociones", out);
        });
        b.on("promociones/promoUsuarioNuevo", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            boolean fresh = u == null || (userPromo(u, newUserPromo(r)) == null && !Carts.hasBookings(r.store, s(u, "id")));
            if (fresh && newUserPromo(r) != null) out.add(promoView(r, o("promocion_ID", n(newUserPromo(r), "promocion_ID"), "estatus_ID", 19,
                    "fecha_Creacion", Instant.now().toEpochMilli())));
            return o("promociones", out);
        });
        b.on("promociones/agregarCodigo", r -> {
            JsonObject u = r.needUser();
            String code = r.need("codigo");
            JsonObject promo = promoByIdOrCode(r, null, code);
            if (promo == null) {
                JsonObject friend = Store.find(r.store.users, "codigoInvitacion", code.toUpperCase());
                if (friend == null) throw r.fail(4, "El código no es válido", "The code is not valid");
                if (friend == u) throw r.fail(5, "No puedes usar tu propio código", "You cannot use your own code");
                JsonObject referral = Store.find(r.store.promotions, "referido", "true");
                if (userPromo(u, referral) != null) throw r.fail(6, "Ya usaste un código de invitación", "You already used an invitation code");
                grant(r, u, referral);
                grant(r, friend, referral);
                return o("mensaje", r.t("¡Código aplicado! Tú y " + s(friend, "nombre") + " recibieron una promoción", "Code applied: you and " + s(friend, "nombre") + " got a promotion"));
            }
            if (userPromo(u, promo) != null) throw r.fail(6, "Ya tienes esta promoción", "You already have this promotion");
            grant(r, u, promo);
            return o("mensaje", r.t("Promoción agregada: " + s(promo, "nombre"), "Promotion added: " + s(promo, "nombre_Eng")));
        });
        b.on("promociones/enviarCorreoPromo", r -> {
            JsonObject u = r.needUser();
            String to = r.need("email");
            if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw r.fail(3, "Correo no válido", "Invalid e-mail");
            mail(r, to, r.t(s(u, "nombre") + " te invita", s(u, "nombre") + " invites you"), null).addProperty("codigo", s(u, "codigoInvitacion"));
            return o("mensaje", r.t("Invitación enviada a " + to, "Invitation sent to " + to));
        });
        b.on("promociones/generateWallet", r -> {
            JsonObject u = r.needUser();
            JsonObject promo = promoByIdOrCode(r, r.need("promocion_ID"), null);
            JsonObject up = userPromo(u, promo);
            if (up == null) throw r.fail(4, "No tienes esta promoción", "You do not have this promotion");
            if (!usable(r, promo, up)) throw r.fail(5, "La promoción ya no está vigente", "The promotion is no longer valid");
            return o("urlPKPass", Carts.issuePass(r, "PROMO", s(promo, "nombre"), o("promocion_ID", n(promo, "promocion_ID"), "usuario", s(u, "id"))));
        });
        b.on("coupon/getDataQR", r -> {
            JsonObject c = Store.find(r.store.coupons, "qr", r.need("qr"));
            if (c == null) throw r.fail(4, "El código QR no es un cupón válido", "The QR code is not a valid coupon");
            JsonObject u = r.user();
            if (u != null && a(u, "cupones").contains(c.get("cuponId"))) throw r.fail(5, "Ya canjeaste este cupón", "You already redeemed this coupon");
            return o("cuponId", n(c, "cuponId"), "descripcion", r.es() ? s(c, "descripcion") : s(c, "descripcion_Eng"), "imagenURL", s(c, "imagenURL"));
        });
        b.on("coupon/generateWallet", r -> {
            JsonObject u = r.needUser();
            JsonObject c = Store.find(r.store.coupons, "cuponId", r.need("cuponId"));
            // a coupon of the promotions list (tipo_Cupon 2) comes by its promocion_ID
            JsonObject promo = c == null ? promoByIdOrCode(r, r.need("cuponId"), null) : null, up = promo == null ? null : userPromo(u, promo);
            if (up != null && status(r, promo, up) == 44)
                return o("urlPKPass", Carts.issuePass(r, "CUPON", s(promo, "nombre"), o("promocion_ID", n(promo, "promocion_ID"), "usuario", s(u, "id"))));
            if (c == null) throw r.fail(4, "Cupón no válido", "Invalid coupon");
            if (a(u, "cupones").contains(c.get("cuponId"))) throw r.fail(5, "Ya canjeaste este cupón", "You already redeemed this coupon");
            if (!u.has("cupones")) u.add("cupones", new JsonArray());
            u.getAsJsonArray("cupones").add(c.get("cuponId"));
            return o("urlPKPass", Carts.issuePass(r, "CUPON", s(c, "descripcion"), o("cuponId", n(c, "cuponId"), "usuario", s(u, "id"))));
        });
    }

    // ---- users ----
    static JsonObject profile(JsonObject u) {
        String dir = (s(u, "street") + " " + s(u, "number") + ", " + s(u, "suburb") + ", " + s(u, "city")).replaceAll("^[ ,]+|[ ,]+$", "");
        return o("id", s(u, "id"), "nombre", s(u, "nombre"), "apellidoPaterno", s(u, "apellidoPaterno"), "apellidoMaterno", s(u, "apellidoMaterno"),
                "email", s(u, "email"), "telefono", s(u, "telefono"), "tipo", s(u, "tipo"), "tipoDescripcion", s(u, "tipoDescripcion"),
                "urlImagen", s(u, "urlImagen"), "genero", s(u, "genero"), "pais", s(u, "pais"), "isoPais", s(u, "isoPais"), "direccion", dir,
                "city", s(u, "city"), "suburb", s(u, "suburb"), "zipCode", s(u, "zipCode"), "number", s(u, "number"), "street", s(u, "street"),
                "estatus", s(u, "estatus"), "restablecePass", s(u, "restablecePass"));
    }

    private static JsonObject newUser(Req r, String email) {
        if (email.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw r.fail(3, "Correo no válido", "Invalid e-mail");
        if (r.store.userByEmail(email) != null) throw r.fail(2, "Ya existe una cuenta con ese correo", "An account with that e-mail already exists");
        int max = 1000;
        for (JsonElement e : r.store.users) max = Math.max(max, n(e.getAsJsonObject(), "id"));
        String id = String.valueOf(max + 1);
        JsonObject u = o("id", id, "email", email.trim(), "estatus", "0", "_confirmacion", Store.hash(id + email + RANDOM.nextLong()).substring(0, 24),
                "promociones", new JsonArray(), "cupones", new JsonArray(), "permisoNotificaciones", 0, "fechaCreacion", Store.today().toString());
        u.addProperty("codigoInvitacion", (email.replaceAll("[^A-Za-z]", "") + "XXXX").substring(0, 4).toUpperCase() + id);
        r.store.users.add(u);
        String invite = r.s("codigoInvitacion");
        JsonObject friend = invite.isEmpty() ? null : Store.find(r.store.users, "codigoInvitacion", invite.toUpperCase());
        JsonObject referral = Store.find(r.store.promotions, "referido", "true");
        if (friend != null && referral != null) { grant(r, u, referral); if (userPromo(friend, referral) == null) grant(r, friend, referral); }
        if (r.n("idRedSocial") > 0 && !r.s("usuarioRedSocialID").isEmpty())
            u.add("redes", o(r.s("idRedSocial"), r.s("tokenRedSocial").isEmpty() ? r.s("usuarioRedSocialID") : r.s("tokenRedSocial")));
        return u;
    }

    /** sends the confirmation link and the generated password; the account is usable once the link is opened */
    private static JsonObject finishRegistration(Req r, JsonObject u) {
        String pw = password();
        Store.setPassword(u, pw);
        JsonObject m = mail(r, s(u, "email"), r.t("Confirma tu cuenta", "Confirm your account"), r.server.baseUrl() + "usuario/confirmar?t=" + s(u, "_confirmacion"));
        m.addProperty("contrasena", pw);
        return o("idUsuario", s(u, "id"), "contrasena", pw, "nombreCompleto", (s(u, "nombre") + " " + s(u, "apellidoPaterno")).trim(),
                "mensaje", r.t("Te enviamos un correo a " + s(u, "email") + " para confirmar tu cuenta", "We sent an e-mail to " + s(u, "email") + " to confirm your account"));
    }

    private static JsonObject registerGuest(Req r) {
        JsonObject u = newUser(r, r.s("email"));
        boolean legacy = r.s("apellidoPaterno").isEmpty() && !r.s("apellido").isEmpty();
        u.addProperty("nombre", r.s("nombre"));
        u.addProperty("apellidoPaterno", legacy ? r.s("apellido") : r.s("apellidoPaterno"));
        u.addProperty("apellidoMaterno", r.s("apellidoMaterno"));
        u.addProperty("telefono", r.s("telefono", "celular"));
        String g = r.s("genero");
        // two gender code sets reach this path: M/F and H(ombre)/M(ujer)
        u.addProperty("genero", legacy ? (g.equals("H") ? "M" : g.equals("M") ? "F" : g) : g);
        u.addProperty("tipo", "H");
        u.addProperty("tipoDescripcion", r.t("Huésped", "Guest"));
        u.addProperty("pais", r.s("pais"));
        u.addProperty("isoPais", r.s("pais").length() == 2 ? r.s("pais") : "");
        u.addProperty("zipCode", r.s("codigoPostal"));
        u.addProperty("street", r.s("calle", "direccion"));
        u.addProperty("number", r.s("numExt"));
        u.addProperty("suburb", r.s("colonia"));
        u.addProperty("city", r.s("ciudad"));
        u.addProperty("estado", r.s("estado"));
        u.addProperty("edad", r.s("edad"));
        u.addProperty("urlImagen", r.s("imagen").startsWith("http") ? r.s("imagen") : "{base}img/perfil" + s(u, "id") + ".png");
        return finishRegistration(r, u);
    }

    /** an owner signs up with a contract: the contract's details must match */
    private static JsonObject registerOwner(Req r, String nombre, String apellido) {
        JsonObject c = r.store.contract(r.need("noContrato"));
        if (c == null || !s(c, "cveProyecto").equals(r.s("cveProyecto")) || !s(c, "apellido").equalsIgnoreCase(apellido))
            throw r.fail(4, "Los datos del contrato no coinciden", "The contract details do not match");
        if (!s(c, "_usuario").isEmpty()) throw r.fail(5, "El contrato ya tiene una cuenta", "The contract already has an account");
        JsonObject u = newUser(r, r.s("email").isEmpty() ? s(c, "email") : r.s("email"));
        u.addProperty("nombre", nombre == null || nombre.isEmpty() ? s(c, "nombre") : nombre);
        u.addProperty("apellidoPaterno", s(c, "apellido"));
        u.addProperty("telefono", r.s("telefono").isEmpty() ? s(c, "telefono") : r.s("telefono"));
        u.addProperty("tipo", "D");
        u.addProperty("tipoDescripcion", r.t("Socio", "Owner"));
        u.addProperty("pais", r.s("pais").isEmpty() ? s(c, "pais") : r.s("pais"));
        u.addProperty("urlImagen", "{base}img/perfil" + s(u, "id") + ".png");
        c.addProperty("_usuario", s(u, "id"));
        return finishRegistration(r, u);
    }

    /** GET usuario/confirmar?t=…: the link in the confirmation mail, which the app opens */
    static JsonObject confirm(BackendServer b, String token) {
        JsonObject u = token.isEmpty() ? null : Store.find(b.store.users, "_confirmacion", token);
        if (u == null) return o("codigoRespuesta", 4, "mensaje", "El enlace no es válido");
        u.addProperty("estatus", "1");
        return o("codigoRespuesta", 0, "mensaje", "¡Gracias, " + s(u, "nombre") + "! Tu cuenta quedó confirmada.");
    }

    static JsonObject mail(Req r, String to, String subject, String link) {
        JsonObject m = o("para", to, "asunto", subject, "liga", link, "fecha", Instant.now().toString());
        r.store.mails.add(m);
        return m;
    }

    private static String password() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    private static void set(JsonObject u, String k, String v) { if (v != null && !v.isEmpty()) u.addProperty(k, v); }

    private static JsonObject[] steps(Req r) {
        JsonObject u = r.needUser();
        boolean owner = Stays.contractsOf(r.store, s(u, "id")).size() > 0;
        boolean usedPromo = false;
        for (JsonElement e : a(u, "promociones")) if (n(e.getAsJsonObject(), "estatus_ID") == 20) usedPromo = true;
        return new JsonObject[]{
                o("id", "1", "description", r.t("Completa tu domicilio", "Complete your address"), "hecho", !s(u, "zipCode").isEmpty() && !s(u, "street").isEmpty()),
                o("id", "2", "description", r.t("Activa las notificaciones", "Turn on notifications"), "hecho", n(u, "permisoNotificaciones") == 1),
                o("id", "3", "description", r.t("Vincula tu contrato de socio", "Link your owner contract"), "hecho", owner),
                o("id", "4", "description", r.t("Usa tu primera promoción", "Use your first promotion"), "hecho", usedPromo)};
    }

    // ---- pushes ----
    private static void markRead(Req r, String pushId) {
        JsonObject p = Store.find(r.store.pushes, "push_ID", pushId);
        if (p == null) return;
        if (s(p, "usuario_app_ID").equals("0")) {
            if (!p.has("_leidoPor")) p.add("_leidoPor", new JsonArray());
            p.getAsJsonArray("_leidoPor").add(r.userId());
        } else p.addProperty("estatus_ID", "18");
    }

    /** desk: POST /desk/push {idUsuario ("0" = everyone), asunto, mensaje, cupon, cveProyecto, informativa} */
    static JsonObject push(BackendServer b, JsonObject in) {
        JsonObject p = o("push_ID", "P" + b.store.next(), "usuario_app_ID", s(in, "idUsuario").isEmpty() ? "0" : s(in, "idUsuario"),
                "onesignal_ID", "os-" + b.store.next(), "asunto", s(in, "asunto"), "asunto_eng", s(in, "asunto"), "mensaje", s(in, "mensaje"),
                "mensaje_eng", s(in, "mensaje"), "cupon", s(in, "cupon"), "destino_externo", "", "estatus_ID", "17",
                "informativa", s(in, "informativa").isEmpty() ? "1" : s(in, "informativa"), "geocerca_ID", "", "producto_ID", s(in, "producto_ID").isEmpty() ? "0" : s(in, "producto_ID"),
                "proyectos", arr(o("cve_proyecto", s(in, "cveProyecto").isEmpty() ? "01" : s(in, "cveProyecto"))));
        b.store.pushes.add(p);
        return p;
    }

    // ---- promotions ----
    static JsonObject promoByIdOrCode(Req r, String id, String code) {
        for (JsonElement e : r.store.promotions) {
            JsonObject p = e.getAsJsonObject();
            if ((id != null && !id.isEmpty() && s(p, "promocion_ID").equals(id)) || (code != null && !code.isEmpty() && s(p, "codigo_Promocion").equalsIgnoreCase(code))) return p;
        }
        return null;
    }
    static JsonObject newUserPromo(Req r) { return Store.find(r.store.promotions, "nuevoUsuario", "true"); }
    static JsonObject userPromo(JsonObject u, JsonObject promo) {
        return promo == null ? null : Store.find(a(u, "promociones"), "promocion_ID", s(promo, "promocion_ID"));
    }
    static void grant(Req r, JsonObject u, JsonObject promo) {
        if (promo == null || userPromo(u, promo) != null) return;
        if (!u.has("promociones")) u.add("promociones", new JsonArray());
        u.getAsJsonArray("promociones").add(o("promocion_ID", n(promo, "promocion_ID"), "usuario_Promocion_ID", Integer.parseInt(r.store.next()),
                "estatus_ID", 19, "fecha_Creacion", Instant.now().toEpochMilli()));
    }
    /** 19 active, 20 used, 21 expired (coupon promotions: 44 usable, 45 used, 46 expired) */
    static int status(Req r, JsonObject promo, JsonObject up) {
        boolean coupon = n(promo, "tipo_Cupon") == 2;
        if (n(up, "estatus_ID") == 20) return coupon ? 45 : 20;
        if (!end(promo, up).isAfter(Store.today().minusDays(1))) return coupon ? 46 : 21;
        return coupon ? 44 : 19;
    }
    static boolean usable(Req r, JsonObject promo, JsonObject up) { int st = status(r, promo, up); return st == 19 || st == 44; }
    private static LocalDate end(JsonObject promo, JsonObject up) {
        return Instant.ofEpochMilli(up.get("fecha_Creacion").getAsLong()).atZone(Store.ZONE).toLocalDate().plusDays(n(promo, "dias_Vigencia"));
    }
    private static JsonObject promoView(Req r, JsonObject up) {
        JsonObject promo = promoByIdOrCode(r, s(up, "promocion_ID"), null);
        JsonObject v = Store.pub(promo, "nuevoUsuario", "referido");
        v.addProperty("estatus_ID", status(r, promo, up));
        v.addProperty("usuario_Promocion_ID", n(up, "usuario_Promocion_ID"));
        v.addProperty("fecha_Creacion", up.get("fecha_Creacion").getAsLong());
        v.addProperty("fecha_Fin_Vigencia", end(promo, up).toString());
        JsonArray hotels = new JsonArray();
        for (JsonElement e : r.store.hotels.getAsJsonArray("hotels"))
            if (s(promo, "cveProyecto").isEmpty() || s(e.getAsJsonObject(), "cveProyecto").equals(s(promo, "cveProyecto"))) hotels.add(Stays.hotelView(e.getAsJsonObject()));
        v.add("hoteles", hotels);
        return v;
    }

    // ---- weather: a steady forecast made from the hotel's climate and the date ----
    private static JsonObject weather(Req r) {
        JsonObject h = r.store.hotel(r.s("ubicacion", "cveProyecto"));
        if (h == null) for (JsonElement e : r.store.hotels.getAsJsonArray("hotels"))
            if (s(e.getAsJsonObject().getAsJsonObject("clima"), "ciudad").equalsIgnoreCase(r.s("ubicacion"))) h = e.getAsJsonObject();
        if (h == null) throw r.fail(4, "Ubicación desconocida", "Unknown location");
        JsonObject clima = h.getAsJsonObject("clima");
        String[] codes = {"800", "801", "802", "500"}, es = {"Despejado", "Pocas nubes", "Nublado", "Lluvia ligera"}, en = {"Clear sky", "Few clouds", "Cloudy", "Light rain"};
        LocalDate d = Store.today();
        JsonArray next = new JsonArray();
        for (int i = 1; i <= 5; i++) {
            LocalDate x = d.plusDays(i);
            int t = n(clima, "temperatura") + (x.getDayOfYear() % 5) - 2, c = (x.getDayOfYear() * 7) % 4;
            next.add(o("diaNumero", x.getDayOfWeek().getValue(), "diaNombre", Store.shortDate(x, r.es()).split(" ")[0], "codigo", codes[c],
                    "tempMinima", String.valueOf(t - 6), "tempMaxima", String.valueOf(t + 3)));
        }
        int t = n(clima, "temperatura") + (d.getDayOfYear() % 5) - 2, c = (d.getDayOfYear() * 7) % 4;
        return o("ciudad", s(clima, "ciudad"), "temperaturaActual", String.valueOf(t), "codigoActual", codes[c], "descripcion", r.es() ? es[c] : en[c],
                "tempMinimaActual", String.valueOf(t - 6), "tempMaximaActual", String.valueOf(t + 3), "fechaActual", Store.longDate(d, r.es()),
                "horario", java.time.LocalTime.now(Store.ZONE).getHour() < 19 ? "d" : "n", "listaPredicciones", next);
    }

    // ---- small helpers ----
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
    private static int num(String v) { try { return Integer.parseInt(v.replaceAll("\\D", "")); } catch (Exception e) { return 0; } }
    private static double parse(String v) { try { return Double.parseDouble(v); } catch (Exception e) { return Double.NaN; } }
    private static boolean inside(JsonArray poly, double lat, double lon) {
        boolean in = false;
        for (int i = 0, j = poly.size() - 1; i < poly.size(); j = i++) {
            JsonObject p = poly.get(i).getAsJsonObject(), q = poly.get(j).getAsJsonObject();
            double yi = p.get("lat").getAsDouble(), xi = p.get("lon").getAsDouble(), yj = q.get("lat").getAsDouble(), xj = q.get("lon").getAsDouble();
            if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }
}
