/*
 * Models a meal-plan price response that Gson fills from JSON. It holds a total string and one
 * price breakdown for each guest category: seniors, adults, children and juniors. The
 * @SerializedName annotations tie each field to its JSON key. Because it extends ResponseGeneric,
 * that class's fields are read from the same JSON object.
 */
package com.brirovia.ebitware.pueblobonitoapp.presenter;

import com.google.gson.annotations.SerializedName;
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGeneric;

public class ResponseGetPriceMealPlan extends ResponseGeneric {

    /**
     * The total stays text and is never parsed. If the key is missing, it stays null.
     */
    @SerializedName("total")
    private String total;

    /**
     * A category whose key is missing from the JSON leaves its DetailPrice null, so callers must
     * null-check each getter.
     */
    @SerializedName("seniors")
    private DetailPrice seniors;

    @SerializedName("adultos")
    private DetailPrice adultos;

    @SerializedName("ninos")
    private DetailPrice ninos;

    @SerializedName("juniors")
    private DetailPrice juniors;

    public DetailPrice getSeniors() {
        return seniors;
    }

    public void setSeniors(DetailPrice seniors) {
        this.seniors = seniors;
    }

    public DetailPrice getAdultos() {
        return adultos;
    }

    public void setAdultos(DetailPrice adultos) {
        this.adultos = adultos;
    }

    public DetailPrice getNinos() {
        return ninos;
    }

    public void setNinos(DetailPrice ninos) {
        this.ninos = ninos;
    }

    public DetailPrice getJuniors() {
        return juniors;
    }

    public void setJuniors(DetailPrice juniors) {
        this.juniors = juniors;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
    /**
     * One category's price: a guest count and a cost string.
     */
    public class DetailPrice{
        @SerializedName("cantidad")
        private int cantidad;
        @SerializedName("costo")
        private String costo;

        public int getCantidad() {
            return cantidad;
        }

        public void setCantidad(int cantidad) {
            this.cantidad = cantidad;
        }

        public String getCosto() {
            return costo;
        }

        public void setCosto(String costo) {
            this.costo = costo;
        }
    }
}
