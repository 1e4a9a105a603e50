/*
 * Holds card values and a validity flag in plain fields with getters and setters. It neither
 * extends ResponseGeneric nor carries SerializedName annotations, so if Gson handles it, the JSON
 * keys are the field names themselves.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import java.io.Serializable;

public class ResponseCreditCard implements Serializable {

    /**
     * valid defaults to false, so a new instance reads as invalid until setValid(true) is called.
     */
    private boolean valid;
    private String cardNumber;
    private String cvv;
    private String postalCode;
    /**
     * Two date strings are kept, fechaVencimiento and fechaEnFormato, and nothing here derives one
     * from the other, so callers must set both.
     */
    private String fechaVencimiento;
    private String fechaEnFormato;
    private String tipoTarjeta;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getFechaVencimiento() {
        return fechaVencimiento;
    }

    public void setFechaVencimiento(String fechaVencimiento) {
        this.fechaVencimiento = fechaVencimiento;
    }

    public String getFechaEnFormato() {
        return fechaEnFormato;
    }

    public void setFechaEnFormato(String fechaEnFormato) {
        this.fechaEnFormato = fechaEnFormato;
    }

    public String getTipoTarjeta() {
        return tipoTarjeta;
    }

    public void setTipoTarjeta(String tipoTarjeta) {
        this.tipoTarjeta = tipoTarjeta;
    }
}
