/*
 * Reply to the room-package availability query, parsed by Gson into a three-level tree. The top
 * level holds the date range, the party (reusing the request's Personas type) and a list of room
 * types. Each room type holds image URLs and a list of rate packages, and each package holds its
 * per-period prices. Every amount, percentage and date stays a string as sent, often in Dlls, Mx
 * and Front forms. No field is computed here, so totals and discounts are only as consistent as
 * the service makes them.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.responses;

import com.google.gson.annotations.SerializedName;
import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestAvailableRoomPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Dominio para el servicio -  Consultar paquetes de habitaciones y diponibilidad
 */
public class ResponseAvailableRoomPackage extends ResponseGeneric {

    /**
     * Dates arrive as strings; nothing in this class parses them or checks that fechaInicial comes
     * before fechaFinal.
     */
    @SerializedName("fechaInicial")
    private String fechaInicial;

    @SerializedName("fechaFinal")
    private String fechaFinal;

    /**
     * Top of the tree that callers walk: room type, then its paquetes, then each package's
     * precios. Any level may be null when its key is missing from the reply.
     */
    @SerializedName("listaTipoHabitaciones")
    private List<TipoHabitacion> listaTipoHabitaciones;

    /**
     * Typed with the nested Personas class of RequestAvailableRoomPackage, so any change to that
     * request class also changes how this block of the reply is read.
     */
    @SerializedName("personas")
    private RequestAvailableRoomPackage.Personas personas;

    public RequestAvailableRoomPackage.Personas getPersonas() {
        return personas;
    }

    public void setPersonas(RequestAvailableRoomPackage.Personas personas) {
        this.personas = personas;
    }

    public String getFechaInicial() {
        return fechaInicial;
    }

    public void setFechaInicial(String fechaInicial) {
        this.fechaInicial = fechaInicial;
    }

    public String getFechaFinal() {
        return fechaFinal;
    }

    public void setFechaFinal(String fechaFinal) {
        this.fechaFinal = fechaFinal;
    }

    public List<TipoHabitacion> getListaTipoHabitaciones() {
        return listaTipoHabitaciones;
    }

    public void setListaTipoHabitaciones(List<TipoHabitacion> listaTipoHabitaciones) {
        this.listaTipoHabitaciones = listaTipoHabitaciones;
    }

    /**
     * One room type in the reply, carrying display text, discount fields, and its nested images
     * and packages. It is static, so Gson can create it without an enclosing response instance.
     */
    public static class TipoHabitacion {

        /**
         * String id of the room type; no code here checks that it is unique within the list.
         */
        @SerializedName("id")
        private String id;

        @SerializedName("nombre")
        private String nombre;

        @SerializedName("descripcion")
        private String descripcion;

        @SerializedName("descripcionLarga")
        private String descripcionLarga;

        /**
         * Held as a string, not a boolean. How it reads as on or off is left to callers, who must
         * compare it against the exact values the service sends.
         */
        @SerializedName("descuentoHabilitado")
        private String descuentoHabilitado;

        @SerializedName("descripcionDescuento")
        private String descripcionDescuento;

        /**
         * The room-level discount percentage comes in two string fields, this one and
         * porcentajeDescuento below; neither is derived from the other here.
         */
        @SerializedName("porcentajeDescuentoFront")
        private String porcentajeDescuentoFront;

        /**
         * The element type is the non-static inner class UrlImagenes, so each element is bound to
         * an enclosing TipoHabitacion. Code outside this class must create elements with tipo.new
         * UrlImagenes().
         */
        @SerializedName("urlImagenes")
        private ArrayList<UrlImagenes> urlImagenes;

        /**
         * Each package's totals are stored as sent; no code here checks that they agree with the
         * sum of its precios.
         */
        @SerializedName("paquetes")
        private ArrayList<Packages> paquetes;

        @SerializedName("porcentajeDescuento")
        private String porcentajeDescuento;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getDescripcionLarga() {
            return descripcionLarga;
        }

        public void setDescripcionLarga(String descripcionLarga) {
            this.descripcionLarga = descripcionLarga;
        }

        public String getDescuentoHabilitado() {
            return descuentoHabilitado;
        }

        public void setDescuentoHabilitado(String descuentoHabilitado) {
            this.descuentoHabilitado = descuentoHabilitado;
        }

        public String getDescripcionDescuento() {
            return descripcionDescuento;
        }

        public void setDescripcionDescuento(String descripcionDescuento) {
            this.descripcionDescuento = descripcionDescuento;
        }

        public String getPorcentajeDescuentoFront() {
            return porcentajeDescuentoFront;
        }

        public void setPorcentajeDescuentoFront(String porcentajeDescuentoFront) {
            this.porcentajeDescuentoFront = porcentajeDescuentoFront;
        }

        public ArrayList<UrlImagenes> getUrlImagenes() {
            return urlImagenes;
        }

        public void setUrlImagenes(ArrayList<UrlImagenes> urlImagenes) {
            this.urlImagenes = urlImagenes;
        }

        public ArrayList<Packages> getPaquetes() {
            return paquetes;
        }

        public void setPaquetes(ArrayList<Packages> paquetes) {
            this.paquetes = paquetes;
        }

        public String getPorcentajeDescuento() {
            return porcentajeDescuento;
        }

        public void setPorcentajeDescuento(String porcentajeDescuento) {
            this.porcentajeDescuento = porcentajeDescuento;
        }

        /**
         * Single-key wrapper, so each object in the JSON image array maps to one element holding
         * its urlImagen.
         */
        public class UrlImagenes implements Serializable {

            @SerializedName("urlImagen")
            private String urlImagen;

            public String getUrlImagen() {
                return urlImagen;
            }

            public void setUrlImagen(String urlImagen) {
                this.urlImagen = urlImagen;
            }

            /**
             * Builds the text by reflection over this class's fields in JSON style, so an image
             * with urlImagen "a.jpg" prints as {"urlImagen":"a.jpg"}. Fields added later appear
             * without further changes. The hidden reference to the enclosing room type is skipped,
             * because reflection-based building ignores field names containing '$'.
             */
            @Override
            public String toString() {
                return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
            }
        }

        /**
         * One bookable rate of a room type. It is static and Serializable, so one package with its
         * Price list can be serialized without the room type or response around it.
         */
        public static class Packages implements Serializable {

            @SerializedName("id")
            private String id;

            /**
             * Distinct from id, so a package carries both its own id and a rate id.
             */
            @SerializedName("idTarifa")
            private String idTarifa;

            @SerializedName("titulo")
            private String titulo;

            @SerializedName("descripcion")
            private String descripcion;

            /**
             * Three independent total fields in Dlls, Mx and Front forms. The class keeps no rule
             * linking them, so setting one leaves the others unchanged.
             */
            @SerializedName("totalDlls")
            private String totalDlls;

            @SerializedName("totalMx")
            private String totalMx;

            @SerializedName("totalFront")
            private String totalFront;

            /**
             * Each of the Front, Mx and Dlls forms has a totalDescuento and a totalSinDescuento
             * field. These, together with ahorroFront, are all copied from the reply and none is
             * computed here.
             */
            @SerializedName("totalDescuentoFront")
            private String totalDescuentoFront;

            @SerializedName("ahorroFront")
            private String ahorroFront;

            /**
             * Kept in the order of the JSON array, since Gson fills the ArrayList element by
             * element. Each Price covers its own fechaInicio to fechaFin span.
             */
            @SerializedName("precios")
            private ArrayList<Price> precios;

            /**
             * Both package and room type carry a pair of discount-percentage strings. Callers
             * choose which one to show, since nothing here merges them.
             */
            @SerializedName("porcentajeDescuento")
            private String porcentajeDescuento;

            @SerializedName("porcentajeDescuentoFront")
            private String porcentajeDescuentoFront;

            @SerializedName("totalDescuentoMx")
            private String totalDescuentoMx;

            @SerializedName("totalDescuentoDlls")
            private String totalDescuentoDlls;

            @SerializedName("totalSinDescuentoDlls")
            private String totalSinDescuentoDlls;

            @SerializedName("totalSinDescuentoMx")
            private String totalSinDescuentoMx;

            @SerializedName("totalSinDescuentoFront")
            private String totalSinDescuentoFront;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIdTarifa() {
                return idTarifa;
            }

            public void setIdTarifa(String idTarifa) {
                this.idTarifa = idTarifa;
            }

            public String getTitulo() {
                return titulo;
            }

            public void setTitulo(String titulo) {
                this.titulo = titulo;
            }

            public String getDescripcion() {
                return descripcion;
            }

            public void setDescripcion(String descripcion) {
                this.descripcion = descripcion;
            }

            public String getTotalDlls() {
                return totalDlls;
            }

            public void setTotalDlls(String totalDlls) {
                this.totalDlls = totalDlls;
            }

            public String getTotalMx() {
                return totalMx;
            }

            public void setTotalMx(String totalMx) {
                this.totalMx = totalMx;
            }

            public String getTotalFront() {
                return totalFront;
            }

            public void setTotalFront(String totalFront) {
                this.totalFront = totalFront;
            }

            public String getTotalDescuentoFront() {
                return totalDescuentoFront;
            }

            public void setTotalDescuentoFront(String totalDescuentoFront) {
                this.totalDescuentoFront = totalDescuentoFront;
            }

            public String getAhorroFront() {
                return ahorroFront;
            }

            public void setAhorroFront(String ahorroFront) {
                this.ahorroFront = ahorroFront;
            }

            public ArrayList<Price> getPrecios() {
                return precios;
            }

            public void setPrecios(ArrayList<Price> precios) {
                this.precios = precios;
            }

            public String getTotalDescuentoMx() {
                return totalDescuentoMx;
            }

            public void setTotalDescuentoMx(String totalDescuentoMx) {
                this.totalDescuentoMx = totalDescuentoMx;
            }

            public String getTotalDescuentoDlls() {
                return totalDescuentoDlls;
            }

            public void setTotalDescuentoDlls(String totalDescuentoDlls) {
                this.totalDescuentoDlls = totalDescuentoDlls;
            }

            public String getTotalSinDescuentoDlls() {
                return totalSinDescuentoDlls;
            }

            public void setTotalSinDescuentoDlls(String totalSinDescuentoDlls) {
                this.totalSinDescuentoDlls = totalSinDescuentoDlls;
            }

            public String getTotalSinDescuentoMx() {
                return totalSinDescuentoMx;
            }

            public void setTotalSinDescuentoMx(String totalSinDescuentoMx) {
                this.totalSinDescuentoMx = totalSinDescuentoMx;
            }

            public String getTotalSinDescuentoFront() {
                return totalSinDescuentoFront;
            }

            public void setTotalSinDescuentoFront(String totalSinDescuentoFront) {
                this.totalSinDescuentoFront = totalSinDescuentoFront;
            }

            public String getPorcentajeDescuento() {
                return porcentajeDescuento;
            }

            public void setPorcentajeDescuento(String porcentajeDescuento) {
                this.porcentajeDescuento = porcentajeDescuento;
            }

            public String getPorcentajeDescuentoFront() {
                return porcentajeDescuentoFront;
            }

            public void setPorcentajeDescuentoFront(String porcentajeDescuentoFront) {
                this.porcentajeDescuentoFront = porcentajeDescuentoFront;
            }

            /**
             * One priced period inside a package. It is static and Serializable, so it serializes
             * along with its package.
             */
            public static class Price implements Serializable {

                @SerializedName("precioDlls")
                private String precioDlls;

                /**
                 * The key is "precioMX" with a capital X, unlike the package's "totalMx". The JSON
                 * key must match exactly for Gson to fill the field.
                 */
                @SerializedName("precioMX")
                private String precioMX;

                @SerializedName("fechaInicio")
                private String fechaInicio;

                @SerializedName("fechaFin")
                private String fechaFin;

                /**
                 * fechaFront and precioFront are separate fields from fechaInicio, fechaFin,
                 * precioDlls and precioMX, so changing one does not update the others.
                 */
                @SerializedName("fechaFront")
                private String fechaFront;

                @SerializedName("precioFront")
                private String precioFront;

                public String getPrecioDlls() {
                    return precioDlls;
                }

                public void setPrecioDlls(String precioDlls) {
                    this.precioDlls = precioDlls;
                }

                public String getPrecioMX() {
                    return precioMX;
                }

                public void setPrecioMX(String precioMX) {
                    this.precioMX = precioMX;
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

                public String getFechaFront() {
                    return fechaFront;
                }

                public void setFechaFront(String fechaFront) {
                    this.fechaFront = fechaFront;
                }

                public String getPrecioFront() {
                    return precioFront;
                }

                public void setPrecioFront(String precioFront) {
                    this.precioFront = precioFront;
                }
            }
        }
    }
}
