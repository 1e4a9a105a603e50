package com.brirovia.ebitware.pueblobonitoapp.model.interactors

interface CallBackInteractor<T> {
    /**
     * idService tells one callback which service call answered. The response is untyped, so the
     * receiver must cast it.
     */
    fun onResponseSuccess(response: Any, idService: String = "")

    /**
     * Esté método se usa para indicar que ocurrió un problema en el servicio.
     * @param message mensaje a mostrar.
     */
    fun onErrorService(message: String, idService: String = "")

    /**
     * Esté método se usa para indicar que ocurrió un problema en el servicio.
     * @param message mensaje a mostrar.
     */
    fun onErrorService(message: String, idService: String = "", responseCode: Int)

    /**
     * Reports a failure without a message to show. isFinishView is passed through for the receiver
     * to act on.
     */
    fun onErrorServiceGeneric(isFinishView: Boolean = false, idService: String = "")

    fun onTimeOutPlatform(isFinishView: Boolean = false, idService: String = "")

}
