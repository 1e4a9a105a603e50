/*
 * Carries three string identifiers that Gson writes under the JSON keys idCarrito,
 * idDetalleCarrito and idProducto, together with any fields RequestGeneric declares.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestDeleteItemCart extends RequestGeneric {

    @SerializedName("idCarrito")
    private String idCarrito;
    /**
     * The Java name detalle_Carrito_ID differs from its JSON key idDetalleCarrito, so renaming the
     * field or its accessors leaves the key alone, but editing the annotation value changes the
     * key on the wire.
     */
    @SerializedName("idDetalleCarrito")
    private String detalle_Carrito_ID;
    @SerializedName("idProducto")
    private String idProducto;

    public String getIdCarrito() {
        return idCarrito;
    }

    public void setIdCarrito(String idCarrito) {
        this.idCarrito = idCarrito;
    }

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
}
