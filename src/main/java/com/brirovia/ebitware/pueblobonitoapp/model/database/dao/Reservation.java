/*
 * Holds one stored reservation as an ORMLite-mapped row and converts it to the response type used
 * for reservation lists. The @DatabaseTable annotation gives no tableName, so DBHelper.onUpgrade
 * derives the name "reservation" from the class name. On upgrade it then either creates the table
 * or, for each annotated non-foreign field whose column is missing, runs ALTER TABLE ADD COLUMN.
 * Every persisted field except the id is a String, which that upgrade path maps to a TEXT column.
 * Rows are read and written through the Dao that DBHelper.getReservationDao caches, and
 * toReservation carries a loaded row over to ResponseReservations.ListaReservaciones.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.database.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@DatabaseTable
public class Reservation {

    /**
     * Equals the name DBHelper.onUpgrade derives from the simple class name ("Reservation" with
     * its first letter lowercased), so the two agree; the annotation itself does not read this
     * constant.
     */
    public static final String TABLE_NAME = "reservation";

    private static final String ID = "_id";
    private static final String NO_RESERVACION = "no_reservacion";
    private static final String NOMBRE_PROYECTO = "nombre_proyecto";
    private static final String CVE_PROYECTO = "cve_proyecto";
    private static final String HABITACION = "habitacion";
    private static final String TYPE_HABITACION = "tipoHabitacion";
    private static final String FECHA_INICIO = "fecha_inicio";
    private static final String FECHA_FIN = "fecha_fin";
    private static final String STATUS = "status";
    private static final String PERSONAS = "personas";
    private static final String EMAIL_CONTACTO = "email_contacto";
    private static final String TEL_CONTACTO = "tel_contacto";
    private static final String NOMBRE_CONTACTO = "nombre_contacto";
    private static final String VIGENTE = "vigente";
    private static final String UBICACION_ID_CLIMA = "id_clima";
    private static final String NO_DIAS = "no_dias";
    private static final String URL_IMAGEN_PROYECTO = "url_imagen_proyecto";
    private static final String NO_NOCHES = "no_noches";
    private static final String STATUS_LLEGADA = "statusLlegada";
    private static final String DETALLE1 = "detalle1";
    private static final String DETALLE2 = "detalle2";
    private static final String DETALLE3 = "detalle3";

    /**
     * Local row key that ORMLite fills in when a row is created; it is kept apart from
     * noReservacion, which carries the reservation number as text.
     */
    @DatabaseField(columnName = ID, generatedId = true)
    private int id;

    @DatabaseField(columnName = NO_RESERVACION)
    private String noReservacion;

    @DatabaseField(columnName = NOMBRE_PROYECTO)
    private String nomProyecto;

    @DatabaseField(columnName = CVE_PROYECTO)
    private String cveProyecto;

    @DatabaseField(columnName = HABITACION)
    private String habitacion;

    @DatabaseField(columnName = TYPE_HABITACION)
    private String tipoHabitacion;

    @DatabaseField(columnName = FECHA_INICIO)
    private String fechaInicio;

    @DatabaseField(columnName = FECHA_FIN)
    private String fechaFin;

    @DatabaseField(columnName = STATUS)
    private String status;

    @DatabaseField(columnName = PERSONAS)
    private String personas;

    @DatabaseField(columnName = EMAIL_CONTACTO)
    private String mailContacto;

    @DatabaseField(columnName = TEL_CONTACTO)
    private String telContacto;

    @DatabaseField(columnName = NOMBRE_CONTACTO)
    private String nomContacto;

    @DatabaseField(columnName = URL_IMAGEN_PROYECTO)
    private String urlImagenProyecto;

    @DatabaseField(columnName = UBICACION_ID_CLIMA)
    private String idClima;

    @DatabaseField(columnName = NO_DIAS)
    private String noDias;

    @DatabaseField(columnName = NO_NOCHES)
    private String noNoches;

    @DatabaseField(columnName = VIGENTE)
    private String vigente;

    @DatabaseField(columnName = DETALLE1)
    private String detalle1;

    @DatabaseField(columnName = DETALLE2)
    private String detalle2;

    @DatabaseField(columnName = DETALLE3)
    private String detalle3;

    @DatabaseField(columnName = STATUS_LLEGADA)
    private String statusLlegada;

    private String requerimientosEspeciales;

    public String getRequerimientosEspeciales() {
        return requerimientosEspeciales;
    }

    public void setRequerimientosEspeciales(String requerimientosEspeciales) {
        this.requerimientosEspeciales = requerimientosEspeciales;
    }

    public String getTipoHabitacion() {
        return tipoHabitacion;
    }

    public void setTipoHabitacion(String tipoHabitacion) {
        this.tipoHabitacion = tipoHabitacion;
    }

    public String getIdClima() {
        return idClima;
    }

    public void setIdClima(String idClima) {
        this.idClima = idClima;
    }

    public String getUrlImagenProyecto() {
        return urlImagenProyecto;
    }

    public void setUrlImagenProyecto(String urlImagenProyecto) {
        this.urlImagenProyecto = urlImagenProyecto;
    }

    public String getNoReservacion() {
        return noReservacion;
    }

    public void setNoReservacion(String noReservacion) {
        this.noReservacion = noReservacion;
    }

    public String getCveProyecto() {
        return cveProyecto;
    }

    public String getNoNoches() {
        return noNoches;
    }

    public void setNoNoches(String noNoches) {
        this.noNoches = noNoches;
    }

    public String getNoDias() {
        return noDias;
    }

    public void setNoDias(String noDias) {
        this.noDias = noDias;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getNomProyecto() {
        return nomProyecto;
    }

    public void setNomProyecto(String nomProyecto) {
        this.nomProyecto = nomProyecto;
    }

    public String getHabitacion() {
        return habitacion;
    }

    public void setHabitacion(String habitacion) {
        this.habitacion = habitacion;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPersonas() {
        return personas;
    }

    public void setPersonas(String personas) {
        this.personas = personas;
    }

    public String getVigente() {
        return vigente;
    }

    public void setVigente(String vigente) {
        this.vigente = vigente;
    }

    public String getNomContacto() {
        return nomContacto;
    }

    public void setNomContacto(String nomContacto) {
        this.nomContacto = nomContacto;
    }

    public String getMailContacto() {
        return mailContacto;
    }

    public void setMailContacto(String mailContacto) {
        this.mailContacto = mailContacto;
    }

    public String getTelContacto() {
        return telContacto;
    }

    public void setTelContacto(String telContacto) {
        this.telContacto = telContacto;
    }

    public String getDetalle1() {
        return detalle1;
    }

    public void setDetalle1(String detalle1) {
        this.detalle1 = detalle1;
    }

    public String getDetalle2() {
        return detalle2;
    }

    public void setDetalle2(String detalle2) {
        this.detalle2 = detalle2;
    }

    public String getDetalle3() {
        return detalle3;
    }

    public void setDetalle3(String detalle3) {
        this.detalle3 = detalle3;
    }

    /**
     * Builds a JSON-style string by reflection over every field, including the unstored
     * requerimientosEspeciales, so it shows the in-memory state rather than only the saved
     * columns.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }

    public String getStatusLlegada() {
        return statusLlegada;
    }

    public void setStatusLlegada(String statusLlegada) {
        this.statusLlegada = statusLlegada;
    }

    /**
     * Creates a fresh ListaReservaciones and copies the stored fields across one by one. There is
     * no setter call for id, personas, urlImagenProyecto, idClima or requerimientosEspeciales, so
     * those are not carried over. A new column added to this class needs a matching line here to
     * reach the response object.
     */
    public ResponseReservations.ListaReservaciones toReservation(){
        ResponseReservations.ListaReservaciones reservacion = new ResponseReservations.ListaReservaciones();
        reservacion.setNoReservacion(this.noReservacion);
        reservacion.setCveProyecto(this.cveProyecto);
        reservacion.setNombreProyecto(this.nomProyecto);
        reservacion.setHabitacion(this.habitacion);
        reservacion.setTipoHabitacion(this.tipoHabitacion);
        reservacion.setFechaInicio(this.fechaInicio);
        reservacion.setFechaFin(this.fechaFin);
        reservacion.setStatus(this.status);
        reservacion.setStatusLlegada(this.statusLlegada);
        reservacion.setTelContacto(this.telContacto);
        reservacion.setEmailContacto(this.mailContacto);
        reservacion.setNombreContacto(this.nomContacto);
        reservacion.setVigente(this.vigente);
        // The stored night and day counts go to setNochesRestantes and setDiasRestantes as the
        // same strings, with no arithmetic, so "3" in no_noches arrives as "3".
        reservacion.setNochesRestantes(this.noNoches);
        reservacion.setDiasRestantes(this.noDias);
        reservacion.setDetalle1(this.detalle1);
        reservacion.setDetalle2(this.detalle2);
        reservacion.setDetalle3(this.detalle3);
        return reservacion;
    }

}
