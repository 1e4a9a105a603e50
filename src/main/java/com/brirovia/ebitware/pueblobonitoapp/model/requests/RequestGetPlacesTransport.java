/*
 * Request body with a project key, a transport key and cveDestinoDistinto, all Strings, serialized
 * by Gson together with the RequestGeneric fields.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestGetPlacesTransport extends RequestGeneric
{
    @SerializedName("cveProyecto")
    private String cveProyecto;
    @SerializedName("cveTransporte")
    private String cveTransporte;
    /**
     * This class treats cveDestinoDistinto as optional: if it is left null, it is simply absent
     * from the JSON body.
     */
    @SerializedName("cveDestinoDistinto")
    private String cveDestinoDistinto;

    public String getCveDestinoDistinto() {
        return cveDestinoDistinto;
    }

    public void setCveDestinoDistinto(String cveDestinoDistinto) {
        this.cveDestinoDistinto = cveDestinoDistinto;
    }

    public String getCveProyecto() {
        return cveProyecto;
    }

    public void setCveProyecto(String cveProyecto) {
        this.cveProyecto = cveProyecto;
    }

    public String getCveTransporte() {
        return cveTransporte;
    }

    public void setCveTransporte(String cveTransporte) {
        this.cveTransporte = cveTransporte;
    }
}
