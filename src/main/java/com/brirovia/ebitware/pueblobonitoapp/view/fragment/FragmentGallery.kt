/*
 * Builds one list of image URLs from the app-wide hotel list and shows it in a ViewPager through
 * CustomPagerAdapter. The carousel images come first, then each hotel's urlImagenes in list order.
 * When nothing is collected, an empty-state text is shown instead. There is no presenter: the data
 * is read once, in initView.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.CustomPagerAdapter

/**
 * Pestaña Galería de MainActivity: las imágenes del carrusel y de cada hotel que trajo la lista de
 * hoteles. Al tocar una imagen se abre el visor.
 */
class FragmentGallery : BaseFragment() {

    companion object {
        fun newInstance(): FragmentGallery = FragmentGallery()
    }

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_gallery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun initView(v: View) {
        val images = ArrayList<String>()
        // A null hotel list, null carousel or null per-hotel image list adds nothing. For example,
        // 2 carousel images plus hotels with 3 and 0 images give 5 URLs in that order.
        BriroViaApplication.getInstance().listaHoteles?.let { hotels ->
            hotels.imagenesCarrusel?.let { images.addAll(it) }
            hotels.listaHotel?.forEach { hotel -> hotel.urlImagenes?.forEach { images.add(it.urlImagen) } }
        }
        // When the list is empty the pager gets no adapter at all.
        if (images.isEmpty()) {
            v.findViewById<TextView>(R.id.txtGalleryEmpty).visibility = View.VISIBLE
        } else {
            // requireActivity throws if the fragment is not attached at this point.
            v.findViewById<ViewPager>(R.id.viewPagerGallery).adapter = CustomPagerAdapter(requireActivity(), images, true)
        }
    }
}
