/*
 * Data request carrying a single integer status, extending RequestGeneric.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.requests.FASE3

import com.brirovia.ebitware.pueblobonitoapp.model.requests.RequestGeneric

data class RequestPermissionAdd(
    val estatus: Int
): RequestGeneric()
