package com.brirovia.ebitware.pueblobonitoapp.model.vo

/**
 * One row of the shopping cart: objectData holds the cart entry it was built from.
 */
class ShoppingCartItemVO {

    var objectData: Any? = null
    var concept: String? = null
    var folio: String? = null
    var total: String? = null
    var detalle_Carrito_ID: String? = null

}
