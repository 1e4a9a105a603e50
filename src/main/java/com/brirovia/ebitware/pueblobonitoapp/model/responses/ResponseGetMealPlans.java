/*
 * Carries the list of plans in a response. Gson fills it from the listaPlanes key into Plan
 * objects, each with three string fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseGetMealPlans extends ResponseGeneric {

    /**
     * The JSON key is listaPlanes, although the field and its accessors are named listaSpa; the
     * annotation, not the name, decides the binding.
     */
    @SerializedName("listaPlanes") private ArrayList<Plan> listaSpa;

    public ArrayList<Plan> getListaSpa() {
        return listaSpa;
    }

    public void setListaSpa(ArrayList<Plan> listaSpa) {
        this.listaSpa = listaSpa;
    }

    public static class Plan {

        @SerializedName("idPlan") private String idPlan;
        @SerializedName("nombrePlan") private String nombrePlan;
        /**
         * A String, so the count must be parsed before comparing, e.g. "3" to 3. A JSON number is
         * also accepted and kept as text.
         */
        @SerializedName("minimoNoches") private String minimoNoches;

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

        public String getMinimoNoches() {
            return minimoNoches;
        }

        public void setMinimoNoches(String minimoNoches) {
            this.minimoNoches = minimoNoches;
        }
    }
}
