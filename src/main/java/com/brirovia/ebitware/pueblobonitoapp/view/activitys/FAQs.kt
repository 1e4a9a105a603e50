package com.brirovia.ebitware.pueblobonitoapp.view.activitys

/**
 * Esta clase ya no se utiliza.
 */
@Deprecated("Se usa FragmentFAQs")
class FAQs
