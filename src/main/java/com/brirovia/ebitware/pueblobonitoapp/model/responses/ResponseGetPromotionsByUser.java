/*
 * Maps the JSON body of a per-user promotions call onto Java objects through Gson, which matches
 * each @SerializedName key to its field whatever the field or accessor is called. The top level
 * carries a promotion array and an invitation code string, in addition to whatever ResponseGeneric
 * declares. Each Promotion can hold a Submodulo whose detail objects are the same
 * RequestSendPushID.PromotionsPush types used on the request side, and a hotel list typed by
 * ResponseGetHotels.ListaHotel, so changes to those classes change what this response can parse.
 * Gson fills the values during deserialization; the setters serve code that builds or adjusts
 * instances by hand.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestSendPushID;

import java.io.Serializable;
import java.util.List;

/**
 * Extends ResponseGeneric, so Gson also fills the fields declared there from the same JSON object,
 * alongside the two keys below.
 */
public class ResponseGetPromotionsByUser extends ResponseGeneric implements Serializable {


    /**
     * Bound to the key promociones while the accessors are named getPromotions and setPromotions;
     * only the annotation decides the JSON key, so renaming the field or the accessors leaves
     * parsing unchanged. It stays null when the key is missing, so callers must check it before
     * iterating.
     */
    @SerializedName("promociones")
    private List<Promotion> promociones;

    /**
     * Read from codigoInvitacion; null when the response omits it.
     */
    @SerializedName("codigoInvitacion")
    private String codigoInvitacion;


    public List<Promotion> getPromotions() {
        return promociones;
    }

    public void setPromotions(List<Promotion> promociones) {
        this.promociones = promociones;
    }

    public String getCodigoInvitacion() {
        return codigoInvitacion;
    }

    public void setCodigoInvitacion(String codigoInvitacion) {
        this.codigoInvitacion = codigoInvitacion;
    }

    /**
     * One entry of the promociones array. Wrapper fields such as Integer, Boolean and Long stay
     * null when their key is absent, while the two float amounts fall back to 0.0f, so a missing
     * amount and a real zero look the same.
     */
    public static class Promotion{

        @SerializedName("codigo_Promocion")
        private String codigo_Promocion;

        @SerializedName("cveProyecto")
        private String cveProyecto;

        /**
         * Boxed Boolean exposed through isCupon; using it directly in an if or with ! throws
         * NullPointerException when the key was absent, so compare with Boolean.TRUE.equals or
         * check for null first.
         */
        @SerializedName("cupon")
        private Boolean cupon;

        /**
         * dias_Vigencia arrives as a number and fecha_Fin_Vigencia as a string; this class does no
         * parsing or date conversion on either.
         */
        @SerializedName("dias_Vigencia")
        private Integer dias_Vigencia;

        @SerializedName("fecha_Fin_Vigencia")
        private String fecha_Fin_Vigencia;

        @SerializedName("producto_ID")
        private Integer producto_ID;

        @SerializedName("estatus_ID")
        private Integer estatus_ID;

        @SerializedName("descripcion")
        private String descripcion;

        @SerializedName("nombre")
        private String nombre;

        @SerializedName("promocion_ID")
        private Integer promocion_ID;

        @SerializedName("nombre_Eng")
        private String nombre_Eng;

        @SerializedName("descripcion_Eng")
        private String descripcion_Eng;

        @SerializedName("tipo_Descuento")
        private Integer tipo_Descuento;

        /**
         * Primitive float: it stays at 0.0f when the key is missing or null, unlike the wrapper
         * fields around it.
         */
        @SerializedName("monto_Descuento_MXN")
        private float monto_Descuento_MXN;

        @SerializedName("monto_Descuento_DLL")
        private float monto_Descuento_DLL;

        @SerializedName("usuario_Promocion_ID")
        private Integer usuario_Promocion_ID;

        /**
         * Boxed Long that is null when fecha_Creacion is absent; unboxing it into a long without a
         * check throws NullPointerException.
         */
        @SerializedName("fecha_Creacion")
        private Long fecha_Creacion;

        @SerializedName("url_Image")
        private String url_Image;

        /**
         * Kept as Integer so an absent value stays null inside the object; getPorcentaje_Descuento
         * turns that null into 0.
         */
        @SerializedName("porcentaje_Descuento")
        private Integer porcentaje_Descuento;

        @SerializedName("tipo_Promocion_ID")
        private Integer tipo_Promocion_ID;

        @SerializedName("usuario_Referido_ID")
        private Integer usuario_Referido_ID;

        /**
         * The JSON key tipo_Cupon is read into tipoCupon, unlike the surrounding fields whose
         * names copy their keys; it is a separate value from the Boolean cupon.
         */
        @SerializedName("tipo_Cupon")
        private Integer tipoCupon;

        /**
         * A single object, not a list, despite the plural key; see Submodulo.
         */
        @SerializedName("submodulos")
        private Submodulo submodulos;

        @SerializedName("activityToBeOpened")
        private Integer activityToBeOpened;

        /**
         * Gson parses the elements as ResponseGetHotels.ListaHotel, so any key mapping declared
         * there applies here too.
         */
        @SerializedName("hoteles")
        private List<ResponseGetHotels.ListaHotel> hoteles;

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public String getUrl_Image() {
            return url_Image;
        }

        public void setUrl_Image(String url_Image) {
            this.url_Image = url_Image;
        }

        public Submodulo getSubmodulos() {
            return submodulos;
        }

        public void setSubmodulos(Submodulo submodulos) {
            this.submodulos = submodulos;
        }

        public Integer getActivityToBeOpened() {
            return activityToBeOpened;
        }

        public void setActivityToBeOpened(Integer activityToBeOpened) {
            this.activityToBeOpened = activityToBeOpened;
        }

        public Integer getPromocion_ID() {
            return promocion_ID;
        }

        public void setPromocion_ID(Integer promocion_ID) {
            this.promocion_ID = promocion_ID;
        }

        public String getCodigo_Promocion() {
            return codigo_Promocion;
        }

        public void setCodigo_Promocion(String codigo_Promocion) {
            this.codigo_Promocion = codigo_Promocion;
        }

        public Integer getTipo_Descuento() {
            return tipo_Descuento;
        }

        public void setTipo_Descuento(Integer tipo_Descuento) {
            this.tipo_Descuento = tipo_Descuento;
        }

        public Integer getTipo_Promocion_ID() {
            return tipo_Promocion_ID;
        }

        public void setTipo_Promocion_ID(Integer tipo_Promocion_ID) {
            this.tipo_Promocion_ID = tipo_Promocion_ID;
        }

        public String getFecha_Fin_Vigencia() {
            return fecha_Fin_Vigencia;
        }

        public void setFecha_Fin_Vigencia(String fecha_Fin_Vigencia) {
            this.fecha_Fin_Vigencia = fecha_Fin_Vigencia;
        }

        public Integer getEstatus_ID() {
            return estatus_ID;
        }

        public void setEstatus_ID(Integer estatus_ID) {
            this.estatus_ID = estatus_ID;
        }

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public Integer getProducto_ID() {
            return producto_ID;
        }

        public void setProducto_ID(Integer producto_ID) {
            this.producto_ID = producto_ID;
        }

        public String getCveProyecto() {
            return cveProyecto;
        }

        public void setCveProyecto(String cveProyecto) {
            this.cveProyecto = cveProyecto;
        }

        public Integer getTipoCupon() {
            return tipoCupon;
        }

        public void setTipoCupon(Integer tipoCupon) {
            this.tipoCupon = tipoCupon;
        }

        public Integer getDias_Vigencia() {
            return dias_Vigencia;
        }

        public void setDias_Vigencia(Integer dias_vigencia) {
            this.dias_Vigencia = dias_vigencia;
        }

        public Boolean isCupon() {
            return cupon;
        }

        /**
         * The parameter is named tipoCupon but the method writes cupon; the tipoCupon field
         * changes only through setTipoCupon.
         */
        public void setCupon(Boolean tipoCupon) { this.cupon = tipoCupon; }

        public Integer getUsuario_Referido_ID() {
            return usuario_Referido_ID;
        }

        public void setUsuario_Referido_ID(Integer usuario_Referido_ID) { this.usuario_Referido_ID = usuario_Referido_ID; }

        public Integer getUsuario_Promocion_ID() {
            return usuario_Promocion_ID;
        }

        public void setUsuario_Promocion_ID(Integer usuario_Promocion_ID) { this.usuario_Promocion_ID = usuario_Promocion_ID; }

        public String getNombre_Eng() {
            return nombre_Eng;
        }

        public void setNombre_Eng(String nombre_Eng) {
            this.nombre_Eng = nombre_Eng;
        }

        public String getDescripcion_Eng() {
            return descripcion_Eng;
        }

        public void setDescripcion_Eng(String descripcion_Eng) {
            this.descripcion_Eng = descripcion_Eng;
        }

        public float getMonto_Descuento_MXN(){
            return  monto_Descuento_MXN;
        }

        public void setMonto_Descuento_MXN(float monto_Descuento_MXN){
            this.monto_Descuento_MXN = monto_Descuento_MXN;
        }

        public float getMonto_Descuento_DLL(){
            return  monto_Descuento_DLL;
        }

        public void setMonto_Descuento_DLL(float monto_Descuento_DLL){
            this.monto_Descuento_DLL = monto_Descuento_DLL;
        }

        public Long getFecha_Creacion(){
            return  fecha_Creacion;
        }

        public void setFecha_Creacion(Long fecha_Creacion){
            this.fecha_Creacion = fecha_Creacion;
        }

        /**
         * Null-safe read: a missing porcentaje_Descuento returns 0 and a stored 15 returns 15, so
         * callers cannot tell a missing percentage from an explicit 0.
         */
        public int getPorcentaje_Descuento(){
            return this.porcentaje_Descuento != null ? this.porcentaje_Descuento : 0;
        }

        /**
         * Takes a primitive int, which is autoboxed, so the setter can never put the field back to
         * null.
         */
        public void setPorcentaje_Descuento(int porcentajeDescuento){
            this.porcentaje_Descuento = porcentajeDescuento;
        }

        public List<ResponseGetHotels.ListaHotel> getHoteles(){
            return hoteles;
        }

        public void setHoteles(List<ResponseGetHotels.ListaHotel> hoteles){
            this.hoteles = hoteles;
        }

    }

    /**
     * Detail block of a promotion with six optional slots, each typed from
     * RequestSendPushID.PromotionsPush; Gson fills only the slots whose keys appear in the
     * submodulos object and leaves the rest null, so callers must null-check each getter they use.
     */
    public static class Submodulo{

        @SerializedName("datosMealPlan")
        private RequestSendPushID.PromotionsPush.PromotionMealPlan datosMealPlan;

        @SerializedName("datosSpa")
        private RequestSendPushID.PromotionsPush.PromotionSPA datosSpa;

        @SerializedName("datosGolf")
        private RequestSendPushID.PromotionsPush.PromotionGolf datosGolf;

        @SerializedName("datosRestaurante")
        private RequestSendPushID.PromotionsPush.PromotionRestaurante datosRestaurante;

        @SerializedName("datosTransportacion")
        private RequestSendPushID.PromotionsPush.PromotionTransportation datosTransportacion;

        @SerializedName("datosHotelero")
        private RequestSendPushID.PromotionsPush.PromotionHotelero datosHotelero;

        public RequestSendPushID.PromotionsPush.PromotionSPA getDatosSpa() {
            return datosSpa;
        }

        public void setDatosSpa(RequestSendPushID.PromotionsPush.PromotionSPA datosSpa) {
            this.datosSpa = datosSpa;
        }

        public RequestSendPushID.PromotionsPush.PromotionGolf getDatosGolf(){
            return  datosGolf;
        }

        public void setDatosGolf(RequestSendPushID.PromotionsPush.PromotionGolf datosGolf){
            this.datosGolf = datosGolf;
        }

        public RequestSendPushID.PromotionsPush.PromotionTransportation getDatosTransportacion(){
            return datosTransportacion;
        }

        public void setDatosTransportacion(RequestSendPushID.PromotionsPush.PromotionTransportation datosTransportacion){
            this.datosTransportacion = datosTransportacion;
        }

        public RequestSendPushID.PromotionsPush.PromotionMealPlan getDatosMealPlan() {
            return datosMealPlan;
        }

        public void setDatosMealPlan(RequestSendPushID.PromotionsPush.PromotionMealPlan datosMealPlan) {
            this.datosMealPlan = datosMealPlan;
        }

        public RequestSendPushID.PromotionsPush.PromotionRestaurante getDatosRestaurante() {
            return datosRestaurante;
        }

        public void setDatosRestaurante(RequestSendPushID.PromotionsPush.PromotionRestaurante datosRestaurante) {
            this.datosRestaurante = datosRestaurante;
        }

        public RequestSendPushID.PromotionsPush.PromotionHotelero getDatosHotelero() {
            return datosHotelero;
        }

        public void setDatosHotelero(RequestSendPushID.PromotionsPush.PromotionHotelero datosHotelero) {
            this.datosHotelero = datosHotelero;
        }
    }


}
