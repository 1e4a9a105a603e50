/*
 * Carries seven string values for Gson to write out as one flat JSON object, each field mapped to
 * the key named in its @SerializedName annotation. The getters and setters only read and write
 * those fields, and no setter checks or converts its input.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestAddMealPlanCart extends RequestGeneric {
    /**
     * Each annotation fixes the JSON key separately from the Java name, so renaming a field leaves
     * the wire format unchanged unless the annotation changes too.
     */
    @SerializedName("cveProyecto")
    private String cveProyecto;
    @SerializedName("noReservacion")
    private String noReservacion;
    @SerializedName("idPlan")
    private String idPlan;
    @SerializedName("nombrePlan")
    private String nombrePlan;
    /**
     * fechaInicial is a plain String; no date format is imposed or checked here, so the exact text
     * set is the text serialized.
     */
    @SerializedName("fechaInicial")
    private String fechaInicial;
    @SerializedName("cupon")
    private String cupon;
    /**
     * noDias is kept as text, so Gson writes it as a JSON string such as "3", not as the number 3.
     */
    @SerializedName("noDias")
    private String noDias;


    public String getNoReservacion() {
        return noReservacion;
    }

    public void setNoReservacion(String noReservacion) {
        this.noReservacion = noReservacion;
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

    public String getNoDias() {
        return noDias;
    }

    public void setNoDias(String noDias) {
        this.noDias = noDias;
    }

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getCupon() {
        return cupon;
    }

    public void setCupon(String cupon) {
        this.cupon = cupon;
    }

    public String getFechaInicial() {
        return fechaInicial;
    }

    public void setFechaInicial(String fechaInicial) {
        this.fechaInicial = fechaInicial;
    }
}
