/*
 * Immutable value holding three strings: a URL, a service name and an id.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

data class ItemService(val url:String, val serviceName:String, val id:String)
