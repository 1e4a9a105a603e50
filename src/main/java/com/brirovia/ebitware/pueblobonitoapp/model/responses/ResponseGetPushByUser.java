/*
 * Gson model for a per-user push list: the push key holds an array of Pushes, and each Pushes
 * holds its own list of Proyectos under proyectos. Every scalar in Pushes is typed String,
 * including identifiers and flags, so callers compare or parse text rather than numbers or
 * booleans. The outer class and both nested types declare Serializable.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseGetPushByUser extends ResponseGeneric implements Serializable {

    /**
     * Null when the push key is missing; an empty JSON array gives an empty list instead.
     */
    @SerializedName("push")
    private List<Pushes> push;

    public List<Pushes> getPush() {
        return push;
    }

    public void setPush(List<Pushes> push) {
        this.push = push;
    }

    /**
     * One push record. Gson's String adapter reads JSON numbers and booleans into these fields as
     * their text, so a push_ID sent as 42 comes back as "42" and must go through Integer.parseInt
     * before numeric use. The same holds for cupon and informativa, which are strings here, unlike
     * the Boolean cupon in ResponseGetPromotionsByUser.
     */
    public static class Pushes implements Serializable {

        @SerializedName("cupon")
        private String cupon;
        @SerializedName("push_ID")
        private String push_ID;
        @SerializedName("asunto")
        private String asunto;
        @SerializedName("asunto_eng")
        private String asunto_eng;
        @SerializedName("mensaje")
        private String mensaje;
        /**
         * The unsuffixed and _eng fields (asunto and asunto_eng, mensaje and mensaje_eng) are
         * separate values; nothing in this class picks one of them by language.
         */
        @SerializedName("mensaje_eng")
        private String mensaje_eng;
        @SerializedName("geocerca_ID")
        private String geocerca_ID;
        @SerializedName("producto_ID")
        private String producto_ID;
        @SerializedName("destino_externo")
        private String destino_externo;
        @SerializedName("estatus_ID")
        private String estatus_ID;
        /**
         * usuario_app_ID and onesignal_ID are kept exactly as received; no validation or trimming
         * happens here.
         */
        @SerializedName("usuario_app_ID")
        private String usuario_app_ID;
        @SerializedName("onesignal_ID")
        private String onesignal_ID;
        @SerializedName("informativa")
        private String informativa;
        /**
         * Null when proyectos is absent; each element carries one cve_proyecto value.
         */
        @SerializedName("proyectos")
        private List<Proyectos> proyectos;

        public List<Proyectos> getProyectos() {
            return proyectos;
        }

        public void setProyectos(List<Proyectos> proyectos) {
            this.proyectos = proyectos;
        }

        public String getOnesignal_ID() {
            return onesignal_ID;
        }

        public void setOnesignal_ID(String onesignal_ID) {
            this.onesignal_ID = onesignal_ID;
        }

        public String getUsuario_app_ID() {
            return usuario_app_ID;
        }

        public void setUsuario_app_ID(String usuario_app_ID) {
            this.usuario_app_ID = usuario_app_ID;
        }

        public String getEstatus_ID() {
            return estatus_ID;
        }

        public void setEstatus_ID(String estatus_ID) {
            this.estatus_ID = estatus_ID;
        }

        public String getDestino_externo() {
            return destino_externo;
        }

        public void setDestino_externo(String destino_externo) {
            this.destino_externo = destino_externo;
        }

        public String getProducto_ID() {
            return producto_ID;
        }

        public void setProducto_ID(String producto_ID) {
            this.producto_ID = producto_ID;
        }

        public String getGeocerca_ID() {
            return geocerca_ID;
        }

        public void setGeocerca_ID(String geocerca_ID) {
            this.geocerca_ID = geocerca_ID;
        }

        public String getMensaje_eng() {
            return mensaje_eng;
        }

        public void setMensaje_eng(String mensaje_eng) {
            this.mensaje_eng = mensaje_eng;
        }

        public String getMensaje() {
            return mensaje;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }

        public String getAsunto_eng() {
            return asunto_eng;
        }

        public void setAsunto_eng(String asunto_eng) {
            this.asunto_eng = asunto_eng;
        }

        public String getAsunto() {
            return asunto;
        }

        public void setAsunto(String asunto) {
            this.asunto = asunto;
        }

        public String getPush_ID() {
            return push_ID;
        }

        public void setPush_ID(String push_ID) {
            this.push_ID = push_ID;
        }

        public String getCupon() {
            return cupon;
        }

        public void setCupon(String cupon) {
            this.cupon = cupon;
        }

        public String getInformativa() {
            return informativa;
        }

        public void setInformativa(String informativa) {
            this.informativa = informativa;
        }

        /**
         * A static nested class, so Gson can build it without an enclosing Pushes; it holds one
         * cve_proyecto string per array element.
         */
        public static class Proyectos implements Serializable {

            @SerializedName("cve_proyecto")
            private String cve_proyecto;

            public String getCve_proyecto() {
                return cve_proyecto;
            }

            public void setCve_proyecto(String cve_proyecto) {
                this.cve_proyecto = cve_proyecto;
            }
        }

    }
}
