/*
 * Shows one room from a ReservationVO passed in the fragment arguments: its name, long description
 * and a swipeable image gallery with page dots. The view binds its presenter after the view is
 * built and unbinds it before the view is torn down. showConfirmReservationDialog summarises
 * guests, dates, nights, any promotion and total in a modal dialog. Confirming there opens
 * SecondaryActivity on ConfirmDataReserveFragment. A matching OK result makes the presenter
 * confirm the reservation, and its response is shown through showDialogConfirmReservation, whose
 * button refreshes the app.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.brirovia.ebitware.pueblobonitoapp.BriroViaApplication
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.core.dagger.components.ApplicationComponent
import com.brirovia.ebitware.pueblobonitoapp.core.utils.MyUtils
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseConfirmReservationHotelero
import com.brirovia.ebitware.pueblobonitoapp.model.vo.ReservationVO
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentRoomDetailsContract
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.adapters.CustomPagerAdapter

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.sdk25.coroutines.onClick

class FragmentRoomDetailsNoSeUsa : BaseFragment(), FragmentRoomDetailsContract.View {

    /*CREATION METHODS*/

    @Inject
    lateinit var presenter: FragmentRoomDetailsContract.Presenter
    /**
     * Set from the arguments in onViewCreated and read by every later step, so it must be assigned
     * before initView runs.
     */
    lateinit var reservation: ReservationVO

    companion object {
        /**
         * Bundle key under which newInstance stores the serialized reservation and onViewCreated
         * reads it back.
         */
        val KEY_EXTRA_DATA = "KEY_EXTRA_DATA_ROOM_DETAILS"
        /**
         * Tags the confirm-data activity request so onActivityResult can tell its result apart
         * from others.
         */
        val REQUEST_CODE_CONFIRM_DATA = 30
        /**
         * Builds the fragment with the reservation in its arguments, which lets it be read again
         * in onViewCreated.
         */
        fun newInstance(reservation: ReservationVO): FragmentRoomDetailsNoSeUsa {
            val args = Bundle()
            args.putSerializable(KEY_EXTRA_DATA, reservation)
            val fragment = FragmentRoomDetailsNoSeUsa()
            fragment.arguments = args
            return fragment
        }
    }


    /*LIFE CYCLE METHODS*/

    override fun injectDependencies(application: BriroViaApplication, applicationComponent: ApplicationComponent) {
        applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_room_details, container, false)
    }

    override fun onDestroyView() {
        // Unbinds before the superclass tears the view down, so the presenter stops using this
        // view while it still exists.
        presenter.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // If the argument is missing or of the wrong type, the stack trace is printed and the
            // hosting activity is asked to finish.
            this.reservation = arguments!!.getSerializable(KEY_EXTRA_DATA) as ReservationVO
        } catch (e: Exception) {
            e.printStackTrace()
            (context as Activity).finish()
        }

        // The layout is filled first and the presenter is bound last, so the presenter only sees a
        // view that is already populated.
        initView(view)
        createProgressDialog(context!!)
        presenter.bind(this)
    }

    override fun initView(v: View) {
        // Without room details there is nothing to show, so the screen is closed instead of being
        // filled.
        if (reservation.roomDetail != null) {
            initPagerGallery()
            // getView() already returns the inflated layout here, because onViewCreated runs after
            // onCreateView has returned it.
            getView()!!.findViewById<TextView>(R.id.txtNameRoom).text = reservation.roomDetail.nombre
            getView()!!.findViewById<TextView>(R.id.txtDescriptionRoom).text = reservation.roomDetail.descripcionLarga
        } else {
            finish()
        }
    }

    /*CUSTOM METHODS*/

    private fun initPagerGallery() {
        // Inicializando las imagenes que irán en el widget
        addBottomDots(0)

        // Collects only the URL strings of the room's images, in their original order, for the
        // pager adapter.
        val images = ArrayList<String>()

        val urlImagenes = reservation.roomDetail.urlImagenes
        for (url in urlImagenes) {
            images.add(url.urlImagen)
        }

        // Creando los PagerAdapters
        val pagerAdapter = CustomPagerAdapter(context!!, images, true)
        getView()!!.findViewById<ViewPager>(R.id.viewPagerGalleryRoom).adapter = pagerAdapter

        // Listener para implementar el cambio de paneles
        getView()!!.findViewById<ViewPager>(R.id.viewPagerGalleryRoom).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Redraws the dots on every page change so the highlighted dot follows the visible
            // image.
            override fun onPageSelected(position: Int) {
                addBottomDots(position)
            }
        })
    }

    /**
     * Rebuilds the indicator with one dot per room image and highlights the one at currentPage.
     * For example, with 3 images and currentPage 1 the layout is cleared, three unselected dots
     * are added and the second is switched to the selected drawable. With 0 or 1 image the layout
     * is left untouched.
     */
    private fun addBottomDots(currentPage: Int) {
        val dots = arrayOfNulls<ImageView>(reservation.roomDetail.urlImagenes.size)

        // Only add dots if quantity of dots is 2 or greater.
        if (dots.size > 1) {
            getView()!!.findViewById<LinearLayout>(R.id.dotsLayoutRoom).removeAllViews()
            for (i in dots.indices) {
                dots[i] = ImageView(context)
                dots[i]?.setImageDrawable(resources.getDrawable(R.drawable.view_pager_non_select_dot))
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams
                        .WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // Margins of 4 on the left and right keep neighbouring dots apart.
                params.setMargins(4, 0, 4, 0)
                getView()!!.findViewById<LinearLayout>(R.id.dotsLayoutRoom).addView(dots[i], params)
            }
            if (dots.size != 0) {
                dots[currentPage]?.setImageDrawable(resources.getDrawable(R.drawable.view_pager_select_dot))
            }
        }
    }


    /*INTERACTION METHODS*/

    override fun onAttach(context: Context) {
        super.onAttach(context)
        createProgressDialog(context)
    }

    /**
     * Builds a modal summary of the booking. The reservation's date strings are parsed with a
     * "yyyy-MM-dd" pattern and redisplayed as day plus month name in the default locale.
     */
    fun showConfirmReservationDialog() {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dateFormatView = SimpleDateFormat("d MMMM", Locale.getDefault())
        // Any "sep-" in the stored date is changed to "sept-" before parsing.
        val checkInDate = dateFormat.parse(reservation.fechaInicial.replace("sep-","sept-"))
        val checkOutDate = dateFormat.parse(reservation.fechaFinal.replace("sep-","sept-"))

        val dialog = Dialog(context)
        val dialogView = (context as Activity).getLayoutInflater().inflate(R.layout.dialog_confirm_reserve, null)

        dialogView.findViewById<TextView>(R.id.cancelDialogButton).onClick {
            dialog.dismiss()
        }

        // OK closes the dialog and starts the confirm-data screen for a result tagged with
        // REQUEST_CODE_CONFIRM_DATA.
        dialogView.findViewById<TextView>(R.id.okDialogButton).onClick {
            dialog.dismiss()
            startActivityForResult(AnkoInternals.createIntent(activity as Activity, SecondaryActivity::class.java,
                    arrayOf(SecondaryActivity.TAG_FRAGMENT to "ConfirmDataReserveFragment")),
                    REQUEST_CODE_CONFIRM_DATA)
        }

        dialogView.findViewById<TextView>(R.id.txtNumAdults).text = reservation.numAdultos

        println("-------->Infants: " + reservation.numInfants)
        println("-------->Children: " + reservation.numChilds)
        println("-------->Jrs: " + reservation.numJr)

        // Infants, children and juniors follow the same rule: a null, empty or "0" count hides
        // that row. Any other value is shown as given, so "2" shows 2 and "0" removes the row.
        if (reservation.numInfants != null && !reservation.numInfants!!.isEmpty()) {
            if (reservation.numInfants != "0") {
                dialogView.findViewById<TextView>(R.id.txtNumInfants).text = reservation.numInfants
            } else {
                dialogView.findViewById<LinearLayout>(R.id.containerDataInfants).visibility = View.GONE
            }
        } else {
            dialogView.findViewById<LinearLayout>(R.id.containerDataInfants).visibility = View.GONE
        }

        if (reservation.numChilds != null && !reservation.numChilds!!.isEmpty()) {
            if (reservation.numChilds != "0") {
                dialogView.findViewById<TextView>(R.id.txtNumChildren).text = reservation.numChilds
            } else {
                dialogView.findViewById<LinearLayout>(R.id.containerDataChildren).visibility = View.GONE
            }
        } else {
            dialogView.findViewById<LinearLayout>(R.id.containerDataChildren).visibility = View.GONE
        }

        if (reservation.numJr != null && !reservation.numJr!!.isEmpty()) {
            if (reservation.numJr != "0") {
                dialogView.findViewById<TextView>(R.id.txtNumJr).text = reservation.numJr
            } else {
                dialogView.findViewById<LinearLayout>(R.id.containerDataJr).visibility = View.GONE
            }
        } else {
            dialogView.findViewById<LinearLayout>(R.id.containerDataJr).visibility = View.GONE
        }

        dialogView.findViewById<TextView>(R.id.txtNumRooms).text = reservation.numCuartos
        dialogView.findViewById<TextView>(R.id.txtDateArrivalDate).text = dateFormatView.format(checkInDate)
        dialogView.findViewById<TextView>(R.id.txtDateOfDeparture).text = dateFormatView.format(checkOutDate)
        dialogView.findViewById<TextView>(R.id.txtNumNights).text = reservation.detail.noNoches
        dialogView.findViewById<TextView>(R.id.txtRoomDescription).text = reservation.roomDetail.nombre

        // The promotion block is shown only when the room's discount flag is exactly "1"; any
        // other value hides it.
        if (reservation.roomDetail.descuentoHabilitado == "1") {
            dialogView.findViewById<TextView>(R.id.txtPromotionTitle).text = reservation.roomDetail.descripcionDescuento
            dialogView.findViewById<TextView>(R.id.txtPromotionDetails).text = reservation.roomDetail.porcentajeDescuentoFront
        } else {
            dialogView.findViewById<LinearLayout>(R.id.containerPromotions).visibility = View.GONE
        }

        dialogView.findViewById<TextView>(R.id.txtTotalToPay).text = reservation.detail.total


        val withDisplay = MyUtils.getWidthDisplay(context)
        println("withDisplay: $withDisplay")
        // Integer arithmetic leaves about 85% of the screen width. For example, 1080 gives 1080/20
        // = 54, times 3 = 162, so 1080 - 162 = 918.
        dialogView.minimumWidth = withDisplay - (withDisplay / 20 * 3)
        val window = dialog.window
        val wlp = window!!.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Not cancelable, so back presses and outside taps do not close it; only the two buttons
        // dismiss it.
        dialog.setCancelable(false)
        // Android requires the title feature to be requested before the content view is set, so
        // this call must stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        // Any exception from show() is printed and not passed on, so the caller carries on without
        // a dialog.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result from this fragment's own request that also carries
        // ConfirmDataReserveFragment's OK code leads to confirmation; cancellations and other
        // requests do nothing here.
        if (requestCode == REQUEST_CODE_CONFIRM_DATA && resultCode == ConfirmDataReserveFragment.RESULT_CODE_OK) {
            val isOnline = isOnline(this)
            presenter.confirmReservationHotelero(isOnline, reservation)
        }
    }

    // ********** FragmentRoomDetailsContract ********** //

    override fun showDialogConfirmReservation(response: ResponseConfirmReservationHotelero) {
        // The message is the server text, a blank line, then the reservation label with " #: " and
        // the folio, such as "…\n\nReservation #: 123".
        val message = response.mensaje + "\n\n" + getString(R.string.txt_reservation) +
                " #: " + response.folio
        // Pressing the dialog's button calls refreshApp.
        showMessageDialog(getString(R.string.txt_reservation), message, false, null, true, View.OnClickListener {
            refreshApp()
        })
    }

}
