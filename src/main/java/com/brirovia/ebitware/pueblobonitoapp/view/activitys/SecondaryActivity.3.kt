package com.brirovia.ebitware.pueblobonitoapp.view.activitys

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentLanguage
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentSecondaryMenu

class SecondaryActivity : BaseActivity(), FragmentSecondaryMenu.CallBackFragmentMenuSecondary,
    FragmentLanguage.CallBackActivity {

    private var hotel: ResponseGetHotels.ListaHotel? = null

    /**
     * Checked alongside the hotel's code, so it can pick the theme when no hotel is set.
     */
    private var cveProyectoDefaultRestaurants: String? = null


    /**
     * While null, the toolbar color step is skipped.
     */
    private var tb: Toolbar? = null

    // Picks the theme and header drawables from the project code of the hotel
    public override fun changeTheme(v: View) {

        // Every branch assigns both, so the compiler accepts their use after the chain.
        var imagetitle: Drawable
        var imagetitle_txt: Drawable

        // OPCIONES DE TEMAS
        if (this is SecondaryActivity) {

            // Branches are tested in order, so if the hotel code and the default restaurant code
            // differ, the lower-numbered match wins, not necessarily the hotel's. A null hotel or
            // code never matches a literal, and there is no "08" branch.
            if ("01" == hotel?.cveproyecto || "01" == cveProyectoDefaultRestaurants) {

                // setTheme runs before initView and the color lookup so both see the chosen style;
                // moving it later leaves them on the previous theme.
                setTheme(R.style.AppTheme_NoActionBarMazatlan)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.mazatlan)
                imagetitle_txt = context.resources.getDrawable(R.drawable.mazatlan_txt)

            } else if ("02" == hotel?.cveproyecto || "02" == cveProyectoDefaultRestaurants) {

                setTheme(R.style.AppTheme_NoActionBarLosCabos)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.loscabos)
                imagetitle_txt = context.resources.getDrawable(R.drawable.loscabos_txt)

            } else if ("03" == hotel?.cveproyecto || "03" == cveProyectoDefaultRestaurants) {

                setTheme(R.style.AppTheme_NoActionBarRose)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.rose)
                imagetitle_txt = context.resources.getDrawable(R.drawable.rose_txt)

            } else if ("04" == hotel?.cveproyecto || "04" == cveProyectoDefaultRestaurants) {

                setTheme(R.style.AppTheme_NoActionBarEmeraldB)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.emeraldbay)
                imagetitle_txt = context.resources.getDrawable(R.drawable.emeraldbay_txt)

            } else if ("05" == hotel?.cveproyecto || "05" == cveProyectoDefaultRestaurants) {

                setTheme(R.style.AppTheme_NoActionBarSunsetB)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.sunsetbeach)
                imagetitle_txt = context.resources.getDrawable(R.drawable.sunsetbeach_txt)

            } else if ("06" == hotel?.cveproyecto || "06" == cveProyectoDefaultRestaurants) {

                setTheme(R.style.AppTheme_NoActionBarMontecristo)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.montecristo)
                imagetitle_txt = context.resources.getDrawable(R.drawable.montecristo_states_txt)
            } else if ("07" == hotel?.cveproyecto || "07" == cveProyectoDefaultRestaurants) {

                setTheme(R.style.AppTheme_NoActionBarPacifica)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.pacifica)
                imagetitle_txt = context.resources.getDrawable(R.drawable.pacofica_txt)
            }
            else if ("09" == hotel?.cveproyecto || "09" == cveProyectoDefaultRestaurants) {

                setTheme(R.style.AppTheme_NoActionBarEmeraldS)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.emeraldestates)
                imagetitle_txt = context.resources.getDrawable(R.drawable.emeraldstates_txt)
            }else {

                // Any unmatched code, including nulls, gets the base theme but still the emerald
                // estates header images.
                setTheme(R.style.AppTheme_NoActionBar)
                initView(v)
                tb?.setBackgroundColor(MyUtils.fetchPrimaryColor(this))
                imagetitle = context.resources.getDrawable(R.drawable.emeraldestates)
                imagetitle_txt = context.resources.getDrawable(R.drawable.emeraldstates_txt)
            }


            // With no hotel these drawables are discarded, while the theme and toolbar color
            // chosen above stay applied.
            hotel?.imageTitle = imagetitle
            hotel?.imageTitle_txt = imagetitle_txt


        }
    }

}
