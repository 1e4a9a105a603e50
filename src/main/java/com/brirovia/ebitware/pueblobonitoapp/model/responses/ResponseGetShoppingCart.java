/*
 * Holds a shopping-cart response that Gson builds from JSON. Each field's @SerializedName gives
 * the JSON key it is read from and written to, so renaming a Java field is harmless but changing a
 * key string breaks the mapping. The outer object carries the cart id and totals plus one block
 * per product kind: reservation, transport, meal plan, golf and maintenance are single nested
 * objects, while spa, promotion and purchased-promotion blocks are lists. The nested static
 * classes only store values through plain accessors, except the two getPersonas methods that add
 * up guest counts. Every nested class implements Serializable, so a filled response can go through
 * Java serialization together with its blocks.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Blocks that the JSON leaves out stay null (objects and lists), and the int id stays 0. Nothing
 * in this class checks for that, so callers must test each block before reading from it.
 */
public class ResponseGetShoppingCart extends ResponseGeneric implements Serializable {

    /**
     * A primitive int, so a response without idCarrito leaves Java's default 0 here, and that
     * cannot be told apart from a real id of 0. DatosPromocionesCompra keeps its own cart id as a
     * String under a different key.
     */
    @SerializedName("idCarrito") private int idCarrito;
    /**
     * Public and also reached through getTotalCarrito and setTotalCarrito; both routes read and
     * write the same field. The total is kept exactly as the JSON sent it, because nothing in this
     * class parses it into a number.
     */
    @SerializedName("totalCarrito") public String totalCarrito;
    /**
     * Read from its own key, separate from totalCarrito, and stored as unparsed text like the
     * total. Neither value is derived from the other here.
     */
    @SerializedName("totalCarritoConcepto") public String totalCarritoConcepto;

    /**
     * The Java name differs from its JSON key idDetalleCarrito. A search for the key will not find
     * getDetalle_Carrito_ID, so keep the annotation intact when renaming. The same key appears
     * again inside several nested blocks, each holding its own copy.
     */
    @SerializedName("idDetalleCarrito") private String detalle_Carrito_ID;

    /**
     * The first of two reservation shapes. It is null when the response has no datosReservacion
     * key, and getPersonas on it may only be called once the block is known to be present.
     */
    @SerializedName("datosReservacion") private DatosReservacion datosReservacion;

    /**
     * The second reservation shape, with its own key and class. It is held alongside
     * datosReservacion rather than replacing it, so either, both or neither may be filled.
     */
    @SerializedName("datosReservacionPBM")public DatosReservacionPBM datosReservacionPBM;

    /**
     * A single transport block. Its class maps some JSON keys to fields of a different name, so
     * look at the annotations rather than the getter names.
     */
    @SerializedName("datosTransportacion") private DatosTransportacion datosTransportacion;

    /**
     * A single meal-plan block; null if the key is absent.
     */
    @SerializedName("datosMealPlan") private DatosMealPlan datosMealPlan;

    /**
     * A single golf block; null if the key is absent.
     */
    @SerializedName("datosGolf") private DatosGolf datosGolf;

    /**
     * For a List field Gson creates an ArrayList, which keeps the outer object serializable. An
     * absent key leaves null, not an empty list, so loops over it must check for null first.
     */
    @SerializedName("datosSpa") private List<DatosSpa> datosSpa;

    /**
     * A list of promotion entries; the same null rule as datosSpa applies.
     */
    @SerializedName("datosPromociones") private List<DatosPromociones> datosPromociones;

    /**
     * A list of purchased promotions. Its element class reads different key spellings from
     * DatosPromociones, so the two element types are not interchangeable.
     */
    @SerializedName("datosPromocionesCompra") private List<DatosPromocionesCompra> datosPromocionesCompra;

    /**
     * A public field that also has a getter and setter. The annotation sits on the line above but
     * applies to this declaration.
     */
    @SerializedName("datosMantenimiento")
    public DatosMantenimiento datosMantenimiento;

    /**
     * A plain accessor; it returns the field itself and may return null.
     */
    public DatosReservacionPBM getDatosReservacionPBM() {
        return datosReservacionPBM;
    }

    public void setDatosReservacionPBM(DatosReservacionPBM datosReservacionPBM) {
        this.datosReservacionPBM = datosReservacionPBM;
    }

    public DatosMantenimiento getDatosMantenimiento() {
        return datosMantenimiento;
    }

    public void setDatosMantenimiento(DatosMantenimiento datosMantenimiento) {
        this.datosMantenimiento = datosMantenimiento;
    }

    public String getTotalCarritoConcepto() {
        return totalCarritoConcepto;
    }

    public void setTotalCarritoConcepto(String totalCarritoConcepto) {
        this.totalCarritoConcepto = totalCarritoConcepto;
    }

    public String getTotalCarrito() {
        return totalCarrito;
    }

    public void setTotalCarrito(String totalCarrito) {
        this.totalCarrito = totalCarrito;
    }

    public int getIdCarrito() {
        return idCarrito;
    }

    public void setIdCarrito(int idCarrito) {
        this.idCarrito = idCarrito;
    }

    public DatosReservacion getDatosReservacion() {
        return datosReservacion;
    }

    public void setDatosReservacion(DatosReservacion datosReservacion) {
        this.datosReservacion = datosReservacion;
    }

    public DatosTransportacion getDatosTransportacion() {
        return datosTransportacion;
    }

    public void setDatosTransportacion(DatosTransportacion datosTransportacion) {
        this.datosTransportacion = datosTransportacion;
    }

    public DatosMealPlan getDatosMealPlan() {
        return datosMealPlan;
    }

    public void setDatosMealPlan(DatosMealPlan datosMealPlan) {
        this.datosMealPlan = datosMealPlan;
    }

    public String getDetalle_Carrito_ID() {
        return detalle_Carrito_ID;
    }

    public void setDetalle_Carrito_ID(String detalle_Carrito_ID) {
        this.detalle_Carrito_ID = detalle_Carrito_ID;
    }

    public DatosGolf getDatosGolf() {
        return datosGolf;
    }

    public void setDatosGolf(DatosGolf datosGolf) {
        this.datosGolf = datosGolf;
    }

    /**
     * Returns the stored list object itself, not a copy, so a caller that adds or removes entries
     * changes this response.
     */
    public List<DatosSpa> getDatosSpa() {
        return datosSpa;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list show
     * through this object, and passing null clears the block.
     */
    public void setDatosSpa(List<DatosSpa> datosSpa) {
        this.datosSpa = datosSpa;
    }

    public List<DatosPromociones> getDatosPromociones() {
        return datosPromociones;
    }

    public void setDatosPromociones(List<DatosPromociones> datosPromociones) {
        this.datosPromociones = datosPromociones;
    }

    public List<DatosPromocionesCompra> getDatosPromocionesCompra() {
        return datosPromocionesCompra;
    }

    public void setDatosPromocionesCompra(List<DatosPromocionesCompra> datosPromocionesCompra) {
        this.datosPromocionesCompra = datosPromocionesCompra;
    }

    /**
     * The maintenance block. idProducto is private and reached only through its accessors, while
     * the two text fields and the detail list are public as well as having accessors.
     */
    public static class DatosMantenimiento implements Serializable {
        @SerializedName("idProducto")
        private String idProducto;
        @SerializedName("totalConcepto")
        public String totalConcepto;
        @SerializedName("descripcionTotalAdeudo")
        public String descripcionTotalAdeudo;
        /**
         * Declared as ArrayList rather than List, so setDetalleMantenimiento only accepts an
         * ArrayList. Each element is one DetalleMantenimiento row. As with the outer lists, the
         * field stays null when the key is missing.
         */
        @SerializedName("detalleMantenimiento")
        public ArrayList<DetalleMantenimiento> detalleMantenimiento;

        /**
         * Returns the live list, not a copy.
         */
        public ArrayList<DetalleMantenimiento> getDetalleMantenimiento() {
            return detalleMantenimiento;
        }

        public void setDetalleMantenimiento(ArrayList<DetalleMantenimiento> detalleMantenimiento) {
            this.detalleMantenimiento = detalleMantenimiento;
        }

        public String getTotalConcepto() {
            return totalConcepto;
        }

        public void setTotalConcepto(String totalConcepto) {
            this.totalConcepto = totalConcepto;
        }

        public String getDescripcionTotalAdeudo() {
            return descripcionTotalAdeudo;
        }

        public void setDescripcionTotalAdeudo(String descripcionTotalAdeudo) {
            this.descripcionTotalAdeudo = descripcionTotalAdeudo;
        }

        public String getIdProducto() {
            return idProducto;
        }

        public void setIdProducto(String idProducto) {
            this.idProducto = idProducto;
        }
    }

    /**
     * One row inside DatosMantenimiento's list. All of its fields are private Strings, reached
     * only through the accessors below.
     */
    public static class DetalleMantenimiento implements Serializable {
        /**
         * Read from the same idDetalleCarrito key as the outer field of this name, but stored
         * separately for each row.
         */
        @SerializedName("idDetalleCarrito")
        private String detalle_Carrito_ID;

        @SerializedName("idProducto")
        private String idProducto;
        @SerializedName("descripcionAdeudo")
        private String descripcionAdeudo;
        @SerializedName("noContrato")
        private String noContrato;
        @SerializedName("compania")
        private String compania;
        @SerializedName("cveProyecto")
        private String cveProyecto;
        /**
         * The amount is kept as received text. Nothing here converts it to a number or adds rows
         * up into totalConcepto.
         */
        @SerializedName("montoAdeudo")
        private String montoAdeudo;

        public String getDetalle_Carrito_ID() {
            return detalle_Carrito_ID;
        }

        public void setDetalle_Carrito_ID(String detalle_Carrito_ID) {
            this.detalle_Carrito_ID = detalle_Carrito_ID;
        }

        public String getIdProducto() {
            return idProducto;
        }

        public void setIdProducto(String idProducto) {
            this.idProducto = idProducto;
        }

        public String getDescripcionAdeudo() {
            return descripcionAdeudo;
        }

        public void setDescripcionAdeudo(String descripcionAdeudo) {
            this.descripcionAdeudo = descripcionAdeudo;
        }

        public String getNoContrato() {
            return noContrato;
        }

        public void setNoContrato(String noContrato) {
            this.noContrato = noContrato;
        }

        public String getCompania() {
            return compania;
        }

        public void setCompania(String compania) {
            this.compania = compania;
        }

        public String getCveProyecto() {
            return cveProyecto;
        }

        public void setCveProyecto(String cveProyecto) {
            this.cveProyecto = cveProyecto;
        }

        public String getMontoAdeudo() {
            return montoAdeudo;
        }

        public void setMontoAdeudo(String montoAdeudo) {
            this.montoAdeudo = montoAdeudo;
        }
    }

    /**
     * The first reservation shape. It stores the stay dates, room and guest data as Strings, and
     * getPersonas turns five of the guest-count strings into one int.
     */
    public static class DatosReservacion implements Serializable {
        /**
         * A boxed Integer, unlike the String that other blocks use for the same key. A missing key
         * leaves null instead of 0, so code that unboxes the getter's result must check for null
         * first.
         */
        @SerializedName("idDetalleCarrito")private Integer detalle_Carrito_ID;
        /**
         * Public and also accessible through getNombreProyecto and setNombreProyecto.
         */
        @SerializedName("nombreProyecto")public String nombreProyecto;
        @SerializedName("idProducto") private String idProducto;
        @SerializedName("idReservacion") private String idReservacion;
        @SerializedName("cveProyecto") private String cveProyecto;
        @SerializedName("tipoUnidad") private String tipoUnidad;
        /**
         * Dates are plain Strings. No date parsing or ordering check between fechaInicio and
         * fechaFin happens here.
         */
        @SerializedName("fechaInicio") private String fechaInicio;
        @SerializedName("fechaFin") private String fechaFin;
        @SerializedName("cuartos") private String cuartos;
        @SerializedName("email") private String email;
        /**
         * This is one of the five count strings that getPersonas parses. Each must hold a decimal
         * integer by the time that method runs.
         */
        @SerializedName("seniors") private String seniors;
        @SerializedName("adultos") private String adultos;
        @SerializedName("ninos") private String ninos;
        /**
         * Kept as a single String exactly as sent. This class does not split it or match it
         * against the ninos count.
         */
        @SerializedName("edades") private String edades;
        @SerializedName("requerimientosEspeciales") private String requerimientosEspeciales;
        @SerializedName("ubicacionId") private String ubicacionId;
        /**
         * Public, with no getter or setter in this class, so it is read and written directly.
         */
        @SerializedName("totalConcepto") public String totalConcepto;
        /**
         * juniors and infantes are public with no accessors. getPersonas reads them directly, so
         * they must be filled, either by the JSON or by direct assignment, before it is called.
         */
        @SerializedName("juniors") public String juniors;
        @SerializedName("infantes") public String infantes;

        public Integer getDetalle_Carrito_ID() {
            return detalle_Carrito_ID;
        }

        public void setDetalle_Carrito_ID(Integer detalle_Carrito_ID) {
            this.detalle_Carrito_ID = detalle_Carrito_ID;
        }

        public String getNombreProyecto() {
            return nombreProyecto;
        }

        public void setNombreProyecto(String nombreProyecto) {
            this.nombreProyecto = nombreProyecto;
        }

        public String getIdReservacion() {
            return idReservacion;
        }

        public void setIdReservacion(String idReservacion) {
            this.idReservacion = idReservacion;
        }

        public String getCveProyecto() {
            return cveProyecto;
        }

        public void setCveProyecto(String cveProyecto) {
            this.cveProyecto = cveProyecto;
        }

        public String getTipoUnidad() {
            return tipoUnidad;
        }

        public void setTipoUnidad(String tipoUnidad) {
            this.tipoUnidad = tipoUnidad;
        }

        public String getFechaInicio() {
            return fechaInicio;
        }

        public void setFechaInicio(String fechaInicio) {
            this.fechaInicio = fechaInicio;
        }

        public String getFechaFin() {
            return fechaFin;
        }

        public void setFechaFin(String fechaFin) {
            this.fechaFin = fechaFin;
        }

        public String getCuartos() {
            return cuartos;
        }

        public void setCuartos(String cuartos) {
            this.cuartos = cuartos;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAdultos() {
            return adultos;
        }

        public void setAdultos(String adultos) {
            this.adultos = adultos;
        }

        public String getNinos() {
            return ninos;
        }

        public void setNinos(String ninos) {
            this.ninos = ninos;
        }

        public String getEdades() {
            return edades;
        }

        public void setEdades(String edades) {
            this.edades = edades;
        }

        public String getRequerimientosEspeciales() {
            return requerimientosEspeciales;
        }

        public void setRequerimientosEspeciales(String requerimientosEspeciales) {
            this.requerimientosEspeciales = requerimientosEspeciales;
        }

        public String getIdProducto() {
            return idProducto;
        }

        public void setIdProducto(String idProducto) {
            this.idProducto = idProducto;
        }

        public String getSeniors() {
            return seniors;
        }

        public void setSeniors(String seniors) {
            this.seniors = seniors;
        }

        public String getUbicacionId() {
            return ubicacionId;
        }

        public void setUbicacionId(String ubicacionId) {
            this.ubicacionId = ubicacionId;
        }

        /**
         * Adds seniors, adultos, juniors, ninos and infantes after parsing each with
         * Integer.parseInt. Each must hold a plain decimal integer. A null, empty or non-numeric
         * value, or one with surrounding spaces, makes parseInt throw NumberFormatException, and
         * no default is applied. Example: seniors "1", adultos "2", juniors "0", ninos "1",
         * infantes "0" gives 1 + 2 + 0 + 1 + 0 = 4.
         */
        public int getPersonas() {
            return Integer.parseInt(this.seniors) + Integer.parseInt(this.adultos) + Integer.parseInt(this.juniors) + Integer.parseInt(this.ninos) +Integer.parseInt(this.infantes);
        }
    }

    /**
     * The second reservation shape. Unlike DatosReservacion it has noContrato and tipoHabitacion,
     * lacks email, cuartos and edades, and gives accessors for all five guest counts. Most of its
     * fields are public as well.
     */
    public static class DatosReservacionPBM implements Serializable {
        /**
         * One of only two private fields in this class, along with ubicacionId, so code outside
         * the class must use the accessors for it.
         */
        @SerializedName("idProducto")private String  idProducto;
        @SerializedName("idReservacion") public String idReservacion;
        @SerializedName("cveProyecto")public String cveProyecto;
        @SerializedName("nombreProyecto")public String nombreProyecto;
        @SerializedName("noContrato")public String noContrato;
        /**
         * Stored as text under the tipoHabitacion key, whereas DatosReservacion keeps tipoUnidad
         * instead.
         */
        @SerializedName("tipoHabitacion")public String tipoHabitacion;
        @SerializedName("ubicacionId") private String ubicacionId;
        @SerializedName("totalConcepto") public String totalConcepto;
        @SerializedName("fechaInicio") public String fechaInicio;
        @SerializedName("fechaFin") public String fechaFin;
        /**
         * This and the next four count fields feed getPersonas, so each must parse as an int.
         */
        @SerializedName("adultos") public String adultos;
        @SerializedName("ninos") public String ninos;
        @SerializedName("infantes") public String infantes;
        @SerializedName("juniors") public String juniors;
        @SerializedName("seniors") public String seniors;

        public String getIdReservacion() {
            return idReservacion;
        }

        public void setIdReservacion(String idReservacion) {
            this.idReservacion = idReservacion;
        }

        public String getCveProyecto() {
            return cveProyecto;
        }

        public void setCveProyecto(String cveProyecto) {
            this.cveProyecto = cveProyecto;
        }

        public String getNombreProyecto() {
            return nombreProyecto;
        }

        public void setNombreProyecto(String nombreProyecto) {
            this.nombreProyecto = nombreProyecto;
        }

        public String getNoContrato() {
            return noContrato;
        }

        public void setNoContrato(String noContrato) {
            this.noContrato = noContrato;
        }

        public String getTipoHabitacion() {
            return tipoHabitacion;
        }

        public void setTipoHabitacion(String tipoHabitacion) {
            this.tipoHabitacion = tipoHabitacion;
        }

        public String getTotalConcepto() {
            return totalConcepto;
        }

        public void setTotalConcepto(String totalConcepto) {
            this.totalConcepto = totalConcepto;
        }

        public String getFechaInicio() {
            return fechaInicio;
        }

        public void setFechaInicio(String fechaInicio) {
            this.fechaInicio = fechaInicio;
        }

        public String getFechaFin() {
            return fechaFin;
        }

        public void setFechaFin(String fechaFin) {
            this.fechaFin = fechaFin;
        }

        public String getAdultos() {
            return adultos;
        }

        public void setAdultos(String adultos) {
            this.adultos = adultos;
        }

        public String getNinos() {
            return ninos;
        }

        public void setNinos(String ninos) {
            this.ninos = ninos;
        }

        public String getInfantes() {
            return infantes;
        }

        public void setInfantes(String infantes) {
            this.infantes = infantes;
        }

        public String getJuniors() {
            return juniors;
        }

        public void setJuniors(String juniors) {
            this.juniors = juniors;
        }

        public String getIdProducto() {
            return idProducto;
        }

        public void setIdProducto(String idProducto) {
            this.idProducto = idProducto;
        }

        public String getUbicacionId() {
            return ubicacionId;
        }

        public void setUbicacionId(String ubicacionId) {
            this.ubicacionId = ubicacionId;
        }

        /**
         * Computes the same sum as DatosReservacion.getPersonas, but over this class's own five
         * fields, with the same parse rules and NumberFormatException on null or non-numeric text.
         * Example: seniors "2", adultos "2", juniors "1", ninos "0", infantes "1" gives 2 + 2 + 1
         * + 0 + 1 = 6.
         */
        public int getPersonas() {
            return Integer.parseInt(this.seniors) + Integer.parseInt(this.adultos) + Integer.parseInt(this.juniors) + Integer.parseInt(this.ninos) +Integer.parseInt(this.infantes);
        }
    }

    /**
     * The transport block. It keeps arrival and departure flight details as separate Strings, and
     * neither dates nor times are combined or parsed here.
     */
    public static class DatosTransportacion implements Serializable {
        /**
         * folioProspectus is filled from the JSON key idDetalleCarrito, the same key other blocks
         * store in detalle_Carrito_ID. getFolioProspectus therefore returns that cart-detail
         * value.
         */
        @SerializedName("idDetalleCarrito")
        private String folioProspectus;
        @SerializedName("idProducto")
        private String idProducto;
        @SerializedName("aerolinea")
        private String aerolinea;
        @SerializedName("direccion")
        private String direccion;
        @SerializedName("vuelo")
        private String vuelo;
        /**
         * The arrival date and time are separate strings, as are the departure pair further down.
         * Any check that departure follows arrival must happen elsewhere.
         */
        @SerializedName("fechaLlegada")
        private String fechaLlegada;
        @SerializedName("horaLlegada")
        private String horaLlegada;
        @SerializedName("aerolineaSalida")
        private String aerolineaSalida;
        @SerializedName("vueloSalida")
        private String vueloSalida;
        @SerializedName("fechaSalida")
        private String fechaSalida;
        @SerializedName("horaSalida")
        private String horaSalida;
        /**
         * A guest count kept as text. Unlike the reservation blocks, this class has no method that
         * parses or sums it.
         */
        @SerializedName("noPersonas")
        private String noPersonas;
        /**
         * The field is named servicio but is read from the JSON key nombreTransporte, so
         * getServicio returns that value.
         */
        @SerializedName("nombreTransporte")
        private String servicio;
        @SerializedName("totalConcepto")
        private String totalConcepto;
        /**
         * Public with no getter or setter in this class; access it directly.
         */
        @SerializedName("cveProyecto")
        public String cveProyecto;

        /**
         * Plain accessors follow. Each returns or replaces exactly one field with no conversion.
         */
        public String getHoraLlegada() {
            return horaLlegada;
        }

        public void setHoraLlegada(String horaLlegada) {
            this.horaLlegada = horaLlegada;
        }

        public String getAerolinea() {
            return aerolinea;
        }

        public void setAerolinea(String aerolinea) {
            this.aerolinea = aerolinea;
        }

        public String getFechaSalida() {
            return fechaSalida;
        }

        public void setFechaSalida(String fechaSalida) {
            this.fechaSalida = fechaSalida;
        }

        public String getHoraSalida() {
            return horaSalida;
        }

        public void setHoraSalida(String horaSalida) {
            this.horaSalida = horaSalida;
        }

        public String getVueloSalida() {
            return vueloSalida;
        }

        public void setVueloSalida(String vueloSalida) {
            this.vueloSalida = vueloSalida;
        }

        public String getVuelo() {
            return vuelo;
        }

        public void setVuelo(String vuelo) {
            this.vuelo = vuelo;
        }

        public String getAerolineaSalida() {
            return aerolineaSalida;
        }

        public void setAerolineaSalida(String aerolineaSalida) {
            this.aerolineaSalida = aerolineaSalida;
        }

        public String getDireccion() {
            return direccion;
        }

        public void setDireccion(String direccion) {
            this.direccion = direccion;
        }

        public String getNoPersonas() {
            return noPersonas;
        }

        public void setNoPersonas(String noPersonas) {
            this.noPersonas = noPersonas;
        }

        public String getServicio() {
            return servicio;
        }

        public void setServicio(String servicio) {
            this.servicio = servicio;
        }

        public String getTotalConcepto() {
            return totalConcepto;
        }

        public void setTotalConcepto(String totalConcepto) {
            this.totalConcepto = totalConcepto;
        }

        public String getFechaLlegada() {
            return fechaLlegada;
        }

        public void setFechaLlegada(String fechaLlegada) {
            this.fechaLlegada = fechaLlegada;
        }

        /**
         * Returns the value of the idDetalleCarrito key; see the field declaration.
         */
        public String getFolioProspectus() {
            return folioProspectus;
        }

        public void setFolioProspectus(String folioProspectus) {
            this.folioProspectus = folioProspectus;
        }

        public String getIdProducto() {
            return idProducto;
        }

        public void setIdProducto(String idProducto) {
            this.idProducto = idProducto;
        }
    }

    /**
     * The meal-plan block. It carries four guest counts (seniors, adultos, juniors, ninos) but no
     * infantes and no getPersonas, so any total of them must be computed by the caller.
     */
    public static class DatosMealPlan implements Serializable {
        @SerializedName("idDetalleCarrito")
        private String detalle_Carrito_ID;
        @SerializedName("idProducto")
        private String idProducto;
        /**
         * idMealPlan and idPlan come from two distinct keys and are stored independently. Neither
         * is filled from the other.
         */
        @SerializedName("idMealPlan")
        private String idMealPlan;
        @SerializedName("idPlan")
        private String idPlan;
        @SerializedName("folioMealPlan")
        private String folioMealPlan;
        @SerializedName("nombrePlan")
        private String nombrePlan;
        @SerializedName("seniors")
        private String seniors;
        @SerializedName("adultos")
        private String adultos;
        @SerializedName("juniors")
        private String juniors;
        @SerializedName("ninos")
        private String ninos;
        @SerializedName("fechaInicio")
        private String fechaInicio;
        @SerializedName("fechaFin")
        private String fechaFin;
        /**
         * Public and also reached through getTotalConcepto and setTotalConcepto.
         */
        @SerializedName("totalConcepto")
        public String totalConcepto;
        /**
         * Public with no accessors; it is the only way to reach this key on this class.
         */
        @SerializedName("cveProyecto")
        public String cveProyecto;

        public String getTotalConcepto() {
            return totalConcepto;
        }

        public void setTotalConcepto(String totalConcepto) {
            this.totalConcepto = totalConcepto;
        }

        public String getFolioMealPlan() {
            return folioMealPlan;
        }

        public void setFolioMealPlan(String folioMealPlan) {
            this.folioMealPlan = folioMealPlan;
        }

        public String getIdProducto() {
            return idProducto;
        }

        public void setIdProducto(String idProducto) {
            this.idProducto = idProducto;
        }

        public String getDetalle_Carrito_ID() {
            return detalle_Carrito_ID;
        }

        public void setDetalle_Carrito_ID(String detalle_Carrito_ID) {
            this.detalle_Carrito_ID = detalle_Carrito_ID;
        }

        public String getIdMealPlan() {
            return idMealPlan;
        }

        public void setIdMealPlan(String idMealPlan) {
            this.idMealPlan = idMealPlan;
        }

        public String getIdPlan() {
            return idPlan;
        }

        public void setIdPlan(String idPlan) {
            this.idPlan = idPlan;
        }

        public String getNombrePlan() {
            return nombrePlan;
        }

        public void setNombrePlan(String nombrePlan) {
            this.nombrePlan = nombrePlan;
        }

        public String getSeniors() {
            return seniors;
        }

        public void setSeniors(String seniors) {
            this.seniors = seniors;
        }

        public String getAdultos() {
            return adultos;
        }

        public void setAdultos(String adultos) {
            this.adultos = adultos;
        }

        public String getNinos() {
            return ninos;
        }

        public void setNinos(String ninos) {
            this.ninos = ninos;
        }

        public String getJuniors() {
            return juniors;
        }

        public void setJuniors(String juniors) {
            this.juniors = juniors;
        }

        public String getFechaInicio() {
            return fechaInicio;
        }

        public void setFechaInicio(String fechaInicio) {
            this.fechaInicio = fechaInicio;
        }

        public String getFechaFin() {
            return fechaFin;
        }

        public void setFechaFin(String fechaFin) {
            this.fechaFin = fechaFin;
        }
    }

    /**
     * The golf block. It holds a cart-detail id, product id, folio, date and total, and
     * cveProyecto is reachable only as a public field.
     */
    public static class DatosGolf implements Serializable {
        @SerializedName("idDetalleCarrito")
        private String detalle_Carrito_ID;
        @SerializedName("idProducto")
        private String idProducto;
        @SerializedName("folio")
        private String folio;
        /**
         * The date is a single unparsed String, with no separate time field in this class.
         */
        @SerializedName("fecha")
        private String fecha;
        @SerializedName("totalConcepto")
        public String totalConcepto;

        @SerializedName("cveProyecto")
        public String cveProyecto;

        public String getTotalConcepto() {
            return totalConcepto;
        }

        public void setTotalConcepto(String totalConcepto) {
            this.totalConcepto = totalConcepto;
        }

        public String getFolio() {
            return folio;
        }

        public void setFolio(String folio) {
            this.folio = folio;
        }

        public String getIdProducto() {
            return idProducto;
        }

        public void setIdProducto(String idProducto) {
            this.idProducto = idProducto;
        }

        public String getDetalle_Carrito_ID() {
            return detalle_Carrito_ID;
        }

        public void setDetalle_Carrito_ID(String detalle_Carrito_ID) {
            this.detalle_Carrito_ID = detalle_Carrito_ID;
        }

        public String getFecha() {
            return fecha;
        }

        public void setFecha(String fecha) {
            this.fecha = fecha;
        }
    }

    /**
     * The element type of the datosSpa list. Four private fields have accessors, while the
     * service, guest-name, category, duration, spa code, time and project fields are public with
     * no accessors and are used directly.
     */
    public static class DatosSpa implements Serializable {

        @SerializedName("idDetalleCarrito") private String detalle_Carrito_ID;

        @SerializedName("idProducto") private String idProducto;
        @SerializedName("fecha") private String fecha;
        @SerializedName("folio") private String folio;

        @SerializedName("servicio_id") public String servicio_id;
        @SerializedName("nombre") public String nombre;
        @SerializedName("apellidoPaterno") public String apellidoPaterno;
        @SerializedName("apellidoMaterno") public String apellidoMaterno;
        @SerializedName("email") public String email;
        @SerializedName("nombreServicio") public String nombreServicio;
        @SerializedName("categoria_id") public String categoria_id;
        @SerializedName("duracion") public String duracion;
        @SerializedName("cveSpa") public String cveSpa;
        @SerializedName("hora") public String hora;
        /**
         * Private with accessors, although the fields around it are public.
         */
        @SerializedName("totalConcepto") private String totalConcepto;
        @SerializedName("cveProyecto") public String cveProyecto;

        public String getTotalConcepto() {
            return totalConcepto;
        }

        public void setTotalConcepto(String totalConcepto) {
            this.totalConcepto = totalConcepto;
        }

        public String getFolio() {
            return folio;
        }

        public void setFolio(String folio) {
            this.folio = folio;
        }

        public String getIdProducto() {
            return idProducto;
        }

        public void setIdProducto(String idProducto) {
            this.idProducto = idProducto;
        }

        public String getDetalle_Carrito_ID() {
            return detalle_Carrito_ID;
        }

        public void setDetalle_Carrito_ID(String detalle_Carrito_ID) {
            this.detalle_Carrito_ID = detalle_Carrito_ID;
        }

        public String getFecha() {
            return fecha;
        }

        public void setFecha(String fecha) {
            this.fecha = fecha;
        }
    }

    /**
     * The element type of the datosPromociones list. Its keys use underscore spelling such as
     * promocion_ID and usuario_Promocion_ID.
     */
    public static class DatosPromociones implements Serializable {

        @SerializedName("idDetalleCarrito") private String detalle_Carrito_ID;

        @SerializedName("nombre") private String nombre;
        @SerializedName("promocion_ID") private String promocion_ID;
        @SerializedName("producto_ID") private String producto_ID;
        @SerializedName("descripcion") private String descripcion;
        @SerializedName("usuario_Promocion_ID") private String usuario_Promocion_ID;
        /**
         * A separate id from detalle_Carrito_ID, read from its own key. The two are not linked or
         * compared in this class.
         */
        @SerializedName("detalle_Carrito_Promocion_ID") private String detalle_Carrito_Promocion_ID;
        /**
         * totalConcepto and total come from two different keys and are stored independently;
         * neither is derived from the other here.
         */
        @SerializedName("totalConcepto") private String totalConcepto;
        @SerializedName("total") private String total;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getDetalle_Carrito_ID() {
            return detalle_Carrito_ID;
        }

        public void setDetalle_Carrito_ID(String detalle_Carrito_ID) {
            this.detalle_Carrito_ID = detalle_Carrito_ID;
        }

        public String getTotalConcepto() {
            return totalConcepto;
        }

        public void setTotalConcepto(String totalConcepto) {
            this.totalConcepto = totalConcepto;
        }

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public String getPromocion_ID() {
            return promocion_ID;
        }

        public void setPromocion_ID(String promocion_ID) {
            this.promocion_ID = promocion_ID;
        }

        public String getProducto_ID() {
            return producto_ID;
        }

        public void setProducto_ID(String producto_ID) {
            this.producto_ID = producto_ID;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public String getUsuario_Promocion_ID() {
            return usuario_Promocion_ID;
        }

        public void setUsuario_Promocion_ID(String usuario_Promocion_ID) {
            this.usuario_Promocion_ID = usuario_Promocion_ID;
        }

        public String getDetalle_Carrito_Promocion_ID() {
            return detalle_Carrito_Promocion_ID;
        }

        public void setDetalle_Carrito_Promocion_ID(String detalle_Carrito_Promocion_ID) {
            this.detalle_Carrito_Promocion_ID = detalle_Carrito_Promocion_ID;
        }
    }

    /**
     * The element type of the datosPromocionesCompra list. Its keys use camel case (promocionID,
     * usuarioPromocionID) where DatosPromociones uses promocion_ID and usuario_Promocion_ID, so
     * JSON for one class will not fill the other's fields.
     */
    public static class DatosPromocionesCompra implements Serializable {

        /**
         * The cart id here is a String under the key carritoID, while the outer class keeps
         * idCarrito as an int. Comparing the two needs a conversion.
         */
        @SerializedName("carritoID") private String carritoID;
        @SerializedName("usuarioPromocionID") private String usuarioPromocionID;
        @SerializedName("promocionID") private String promocionID;
        @SerializedName("nombre") private String nombre;
        @SerializedName("descripcion") private String descripcion;
        @SerializedName("carritoPromocionesID") private String carritoPromocionesID;
        @SerializedName("totalConcepto") private String totalConcepto;
        @SerializedName("total") private String total;
        /**
         * A date string stored as sent, with no parsing in this class.
         */
        @SerializedName("fecha") private String fecha;

        public String getFecha() {
            return fecha;
        }

        public void setFecha(String fecha) {
            this.fecha = fecha;
        }

        public String getTotalConcepto() {
            return totalConcepto;
        }

        public void setTotalConcepto(String totalConcepto) {
            this.totalConcepto = totalConcepto;
        }

        public String getPromocionID() {
            return promocionID;
        }

        public void setPromocionID(String promocionID) {
            this.promocionID = promocionID;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public String getCarritoID() {
            return carritoID;
        }

        public void setCarritoID(String carritoID) {
            this.carritoID = carritoID;
        }

        public String getCarritoPromocionesID() {
            return carritoPromocionesID;
        }

        public void setCarritoPromocionesID(String carritoPromocionesID) {
            this.carritoPromocionesID = carritoPromocionesID;
        }

        public String getUsuarioPromocionID() {
            return usuarioPromocionID;
        }

        public void setUsuarioPromocionID(String usuarioPromocionID) {
            this.usuarioPromocionID = usuarioPromocionID;
        }

    }

}
