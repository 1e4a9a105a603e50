/*
 * Holds push data: pushIDOneSignal, pushID, producto_ID, the cupon-related fields, geocercaID,
 * activityToBeOpened, a hotel and a PromotionsPush tree split into six optional sections for spa,
 * golf, transportation, meal plan, restaurant and hotel promotions. Every field in the outer and
 * nested classes is an object type, so each starts as null and stays null until a setter, or Gson
 * on deserialization, fills it. Only four outer fields carry explicit JSON keys; the rest take
 * keys from their field names under Gson's naming policy. Each class here implements Serializable,
 * so an instance can also move through Java serialization.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels;

import java.io.Serializable;

public class RequestSendPushID extends RequestGeneric implements Serializable {

    /**
     * The two push identifiers are independent fields under separate JSON keys; setting one leaves
     * the other untouched.
     */
    @SerializedName("pushIDOneSignal")
    private String pushIDOneSignal;

    @SerializedName("pushID")
    private String pushID;

    /**
     * producto_ID is a boxed Integer, so unlike an int it can stay null, and unboxing it while
     * null throws NullPointerException.
     */
    @SerializedName("producto_ID")
    private Integer producto_ID;

    /**
     * is_object_cupon has three states: true, false, or null when never set; an if test that
     * unboxes a null value throws NullPointerException.
     */
    @SerializedName("is_object_cupon")
    private Boolean is_object_cupon;

    private String cveProyecto;
    private String aplica_cupon;
    private String cupon;
    private String valida_ubicacion;
    private String geocercaID;
    /**
     * Because activityToBeOpened is a String, it adds nothing to the requirements of Java
     * serialization.
     */
    private String activityToBeOpened;

    /**
     * objPromo and hotel are public and also have getters and setters; both routes read and write
     * the same field.
     */
    public PromotionsPush objPromo;
    /**
     * When hotel is set, Java serialization of this object also writes the ListaHotel instance,
     * which must itself be Serializable or writeObject throws NotSerializableException.
     */
    public ResponseGetHotels.ListaHotel hotel;

    /**
     * Both flags are boxed Booleans without annotations; their getters drop the "is" prefix, as
     * getFromPromotions and getInformative, and return null when never set.
     */
    private Boolean isFromPromotions;
    private Boolean isInformative;

    public Boolean getFromPromotions() {
        return isFromPromotions;
    }

    public void setFromPromotions(Boolean fromPromotions) {
        isFromPromotions = fromPromotions;
    }

    public Boolean getInformative() {
        return isInformative;
    }

    public void setInformative(Boolean informative) {
        isInformative = informative;
    }

    public Integer getProducto_ID() {
        return producto_ID;
    }

    public void setProducto_ID(Integer producto_ID) {
        this.producto_ID = producto_ID;
    }

    public ResponseGetHotels.ListaHotel getHotel() {
        return hotel;
    }

    public void setHotel(ResponseGetHotels.ListaHotel hotel) {
        this.hotel = hotel;
    }

    public String getPushIDOneSignal() {
        return pushIDOneSignal;
    }

    public void setPushIDOneSignal(String pushIDOneSignal) {
        this.pushIDOneSignal = pushIDOneSignal;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public PromotionsPush getObjPromo() {
        return objPromo;
    }

    public void setObjPromo(PromotionsPush objPromo) {
        this.objPromo = objPromo;
    }

    public String getAplica_cupon() {
        return aplica_cupon;
    }

    public void setAplica_cupon(String aplica_cupon) {
        this.aplica_cupon = aplica_cupon;
    }

    public String getCupon() {
        return cupon;
    }

    public void setCupon(String cupon) {
        this.cupon = cupon;
    }

    public String getValida_ubicacion() {
        return valida_ubicacion;
    }

    public void setValida_ubicacion(String valida_ubicacion) {
        this.valida_ubicacion = valida_ubicacion;
    }

    public String getGeocercaID() {
        return geocercaID;
    }

    public void setGeocercaID(String geocercaID) {
        this.geocercaID = geocercaID;
    }

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getActivityToBeOpened() {
        return activityToBeOpened;
    }

    public void setActivityToBeOpened(String activityToBeOpened) {
        this.activityToBeOpened = activityToBeOpened;
    }

    public Boolean getIs_object_cupon() {
        return is_object_cupon;
    }

    public void setIs_object_cupon(Boolean is_object_cupon) {
        this.is_object_cupon = is_object_cupon;
    }

    /**
     * Lists every outer field in an order that differs from declaration and calls toString on
     * objPromo and hotel, so the whole promotion tree prints inline. String fields sit in single
     * quotes, so an unset one prints as 'null', while unset Integer, Boolean or object fields
     * print as bare null; with only pushID set to abc the output contains pushID='abc' and
     * producto_ID=null.
     */
    @Override
    public String toString() {
        return "RequestSendPushID{" +
                "producto_ID=" + producto_ID +
                ", is_object_cupon=" + is_object_cupon +
                ", pushIDOneSignal='" + pushIDOneSignal + '\'' +
                ", pushID='" + pushID + '\'' +
                ", cveProyecto='" + cveProyecto + '\'' +
                ", aplica_cupon='" + aplica_cupon + '\'' +
                ", cupon='" + cupon + '\'' +
                ", valida_ubicacion='" + valida_ubicacion + '\'' +
                ", geocercaID='" + geocercaID + '\'' +
                ", activityToBeOpened='" + activityToBeOpened + '\'' +
                ", objPromo=" + objPromo +
                ", hotel=" + hotel +
                ", isInformative=" + isInformative +
                ", isFromPromotions=" + isFromPromotions +
                '}';
    }

    /**
     * Groups one optional section per promotion kind; each is null unless its setter ran, and
     * nothing here limits how many are set, so a reader must null-check the section it uses.
     */
    public static class PromotionsPush implements Serializable {

        private PromotionSPA datosSpa;

        private PromotionGolf datosGolf;

        private PromotionTransportation datosTransportacion;

        private PromotionMealPlan datosMealPlan;

        private PromotionRestaurante datosRestaurante;

        private PromotionHotelero datosHotelero;

        public PromotionSPA getDatosSpa() {
            return datosSpa;
        }

        public void setDatosSpa(PromotionSPA datosSpa) {
            this.datosSpa = datosSpa;
        }

        public PromotionGolf getDatosGolf() {
            return datosGolf;
        }

        public void setDatosGolf(PromotionGolf datosGolf) {
            this.datosGolf = datosGolf;
        }

        public PromotionTransportation getDatosTransportacion() {
            return datosTransportacion;
        }

        public void setDatosTransportacion(PromotionTransportation datosTransportacion) {
            this.datosTransportacion = datosTransportacion;
        }

        public PromotionMealPlan getDatosMealPlan() {
            return datosMealPlan;
        }

        public void setDatosMealPlan(PromotionMealPlan datosMealPlan) {
            this.datosMealPlan = datosMealPlan;
        }

        public PromotionRestaurante getDatosRestaurante() {
            return datosRestaurante;
        }

        public void setDatosRestaurante(PromotionRestaurante datosRestaurante) {
            this.datosRestaurante = datosRestaurante;
        }

        public PromotionHotelero getDatosHotelero() {
            return datosHotelero;
        }

        public void setDatosHotelero(PromotionHotelero datosHotelero) {
            this.datosHotelero = datosHotelero;
        }

        /**
         * Delegates to each section's toString, so one call prints every section's values, with
         * unset sections printed as null.
         */
        @Override
        public String toString() {
            return "PromotionsPush{" +
                    "datosSpa=" + datosSpa +
                    ", datosGolf=" + datosGolf +
                    ", datosTransportacion=" + datosTransportacion +
                    ", datosMealPlan=" + datosMealPlan +
                    ", datosRestaurante=" + datosRestaurante +
                    ", datosHotelero=" + datosHotelero +
                    '}';
        }

        /**
         * PromotionSPA is static, so Gson can build it on its own during deserialization without
         * an enclosing instance; its four Strings, including hora, carry no format rule.
         */
        public static class PromotionSPA implements Serializable {

            @SerializedName("cveSpa")
            private String cveSpa;

            @SerializedName("categoria_id")
            private String categoria_id;

            @SerializedName("servicio_id")
            private String servicio_id;

            @SerializedName("hora")
            private String hora;

            public String getServicio_id() {
                return servicio_id;
            }

            public void setServicio_id(String servicio_id) {
                this.servicio_id = servicio_id;
            }

            public String getCategoria_id() {
                return categoria_id;
            }

            public void setCategoria_id(String categoria_id) {
                this.categoria_id = categoria_id;
            }

            public String getCveSpa() {
                return cveSpa;
            }

            public void setCveSpa(String cveSpa) {
                this.cveSpa = cveSpa;
            }

            public String getHora() {
                return hora;
            }

            public void setHora(String hora) {
                this.hora = hora;
            }

            @Override
            public String toString() {
                return "PromotionSPA{" +
                        "cveSpa='" + cveSpa + '\'' +
                        ", categoria_id='" + categoria_id + '\'' +
                        ", servicio_id='" + servicio_id + '\'' +
                        ", hora='" + hora + '\'' +
                        '}';
            }
        }

        /**
         * noJugadores is text, so any caller doing arithmetic must parse it: Integer.parseInt("4")
         * gives 4, while a non-numeric or null value throws NumberFormatException.
         */
        public static class PromotionGolf implements Serializable {

            @SerializedName("cveCampo")
            private String cveCampo;

            @SerializedName("cveRonda")
            private String  cveRonda;

            @SerializedName("noJugadores")
            private String noJugadores;

            @SerializedName("hora")
            private String hora;

            public String getCveRonda() {
                return cveRonda;
            }

            public void setCveRonda(String cveRonda) {
                this.cveRonda = cveRonda;
            }

            public String getCveCampo() {
                return cveCampo;
            }

            public void setCveCampo(String cveCampo) {
                this.cveCampo = cveCampo;
            }

            public String getHora() {
                return hora;
            }

            public void setHora(String hora) {
                this.hora = hora;
            }

            public String getNoJugadores() {
                return noJugadores;
            }

            public void setNoJugadores(String noJugadores) {
                this.noJugadores = noJugadores;
            }

            @Override
            public String toString() {
                // Prints cveRonda before cveCampo, the reverse of the field order.
                return "PromotionGolf{" +
                        "cveRonda='" + cveRonda + '\'' +
                        ", cveCampo='" + cveCampo + '\'' +
                        ", hora='" + hora + '\'' +
                        ", noJugadores='" + noJugadores + '\'' +
                        '}';
            }
        }

        /**
         * noPersonas is a String here, unlike the int of the same name in RequestReserveShuttle,
         * so values cannot be copied between them without conversion.
         */
        public static class PromotionTransportation implements Serializable {

            @SerializedName("tipo")
            private String tipo;

            @SerializedName("cveTransporte")
            private String cveTransporte;

            @SerializedName("noPersonas")
            private String noPersonas;

            public String getTipo() {
                return tipo;
            }

            public void setTipo(String tipo) {
                this.tipo = tipo;
            }

            public String getCveTransporte() {
                return cveTransporte;
            }

            public void setCveTransporte(String cveTransporte) {
                this.cveTransporte = cveTransporte;
            }

            public String getNoPersonas() {
                return noPersonas;
            }

            public void setNoPersonas(String noPersonas) {
                this.noPersonas = noPersonas;
            }

            @Override
            public String toString() {
                // Prints noPersonas before cveTransporte, which differs from the field order.
                return "PromotionTransportation{" +
                        "tipo='" + tipo + '\'' +
                        ", noPersonas='" + noPersonas + '\'' +
                        ", cveTransporte='" + cveTransporte + '\'' +
                        '}';
            }
        }

        /**
         * noDias holds a count as text, so it must be parsed before use in any date arithmetic.
         */
        public static class PromotionMealPlan implements Serializable {

            @SerializedName("idPlan")
            private String idPlan;

            @SerializedName("noDias")
            private String  noDias;

            public String getIdPlan() {
                return idPlan;
            }

            public void setIdPlan(String idPlan) {
                this.idPlan = idPlan;
            }

            public String getNoDias() {
                return noDias;
            }

            public void setNoDias(String noDias) {
                this.noDias = noDias;
            }

            @Override
            public String toString() {
                return "PromotionMealPlan{" +
                        "idPlan='" + idPlan + '\'' +
                        ", noDias='" + noDias + '\'' +
                        '}';
            }
        }

        /**
         * All three values, the party size and hora included, are Strings sent under keys equal to
         * their field names.
         */
        public static class PromotionRestaurante implements Serializable{

            @SerializedName("cveRestaurante")
            private String cveRestaurante;

            @SerializedName("noPersonas")
            private String  noPersonas;

            @SerializedName("hora")
            private String hora;

            public String getCveRestaurante() {
                return cveRestaurante;
            }

            public void setCveRestaurante(String cveRestaurante) {
                this.cveRestaurante = cveRestaurante;
            }

            public String getNoPersonas() {
                return noPersonas;
            }

            public void setNoPersonas(String noPersonas) {
                this.noPersonas = noPersonas;
            }

            public String getHora() {
                return hora;
            }

            public void setHora(String hora) {
                this.hora = hora;
            }

            @Override
            public String toString() {
                return "PromotionRestaurante{" +
                        "cveRestaurante='" + cveRestaurante + '\'' +
                        ", noPersonas='" + noPersonas + '\'' +
                        ", hora='" + hora + '\'' +
                        '}';
            }
        }

        /**
         * noPersonas is again text, parsed nowhere in this class; tipoUnidad and idTarifa are
         * passed through exactly as set.
         */
        public static class PromotionHotelero implements Serializable {

            @SerializedName("tipoUnidad")
            private String tipoUnidad;

            @SerializedName("idTarifa")
            private String idTarifa;

            @SerializedName("noPersonas")
            private String noPersonas;

            public String getTipoUnidad() {
                return tipoUnidad;
            }

            public void setTipoUnidad(String tipoUnidad) {
                this.tipoUnidad = tipoUnidad;
            }

            public String getIdTarifa() {
                return idTarifa;
            }

            public void setIdTarifa(String idTarifa) {
                this.idTarifa = idTarifa;
            }

            public String getNoPersonas() {
                return noPersonas;
            }

            public void setNoPersonas(String noPersonas) {
                this.noPersonas = noPersonas;
            }

            @Override
            public String toString() {
                return "PromotionHotelero{" +
                        "tipoUnidad='" + tipoUnidad + '\'' +
                        ", idTarifa='" + idTarifa + '\'' +
                        ", noPersonas='" + noPersonas + '\'' +
                        '}';
            }
        }
    }
}
