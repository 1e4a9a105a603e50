/*
 * Mutable request payload pairing a start date with Contrato groups, each holding a project key,
 * an owner id and its contract strings.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric

data class RequestAgregarMantenimiento (
    var fechaInicio:String,
    var listaContratos:List<Contrato>
): RequestGeneric(){
    /**
     * Replaces the generated toString so the inherited idUsuario also appears in the output.
     */
    override fun toString(): String {
        return "RequestAgregarMantenimiento(fechaInicio='$fechaInicio', idUsuario='$idUsuario', listaContratos=$listaContratos)"
    }

    /**
     * Plain class, not data, so two Contrato instances compare equal only by identity.
     */
    class Contrato (
        var cveProyecto:String,
        var idDuenio:String,
        var contratos:ArrayList<String>
    ){
        override fun toString(): String {
            return "Contrato(cveProyecto='$cveProyecto', idDuenio='$idDuenio', contratos=$contratos)"
        }
    }
}
