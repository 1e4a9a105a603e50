package com.mindorks.editdrawabletext

/**
 * Allow to easily manage clicks on any given drawable of `EditText` or `TextView`
 * widgets.
 */
interface onDrawableClickListener {
    /**
     * This method will be invoked when a drawable is clicked.
     *
     * @param target Indicate which drawable have been clicked.
     */
    fun onClick(target: DrawablePosition)
}
