/*
 * Feeds a list of image strings to the banner slider: the slide count is the list size, and each
 * slide binds the string at its position.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3

import ss.com.bannerslider.adapters.SliderAdapter
import ss.com.bannerslider.viewholder.ImageSlideViewHolder

class GolfSliderAdapter(val images : List<String>) : SliderAdapter() {


    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindImageSlide(position: Int, imageSlideViewHolder: ImageSlideViewHolder?) {

        imageSlideViewHolder?.bindImageSlide(images[position])

    }

}
