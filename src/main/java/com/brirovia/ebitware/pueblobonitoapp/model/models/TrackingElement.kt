/*
 * Holds an immutable id and description pair that compares by value; the empty body adds no
 * members.
 */
package com.brirovia.ebitware.pueblobonitoapp.model.models

data class TrackingElement(val id:String,val description:String) {

}
