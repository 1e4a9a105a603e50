package com.brirovia.ebitware.pueblobonitoapp.model.vo

/**
 * Clase que se encarga del manejo del transporte de informacion para el usuario
 */
class UserVo
