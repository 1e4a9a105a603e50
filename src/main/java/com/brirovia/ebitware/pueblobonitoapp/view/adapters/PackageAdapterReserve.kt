/*
 * RecyclerView adapter that shows one card per package of a chosen hotel room, with its title,
 * description, prices and discount badge. Each bind builds a ReservationVO from the hotel, room
 * and search data passed to the constructor, and counts the nights between the yyyy-MM-dd dates.
 * The card's next button hands that VO to the listener from setListener, which must be set before
 * any tap because the field is lateinit. The show-more and details views open dialogs through the
 * context, which is cast to BaseActivity.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAvailableRoomPackage
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.vo.ReservationVO
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogs
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationHotelero
import org.jetbrains.anko.sdk25.coroutines.onClick
import java.text.SimpleDateFormat

class PackageAdapterReserve(
        private val packages: ArrayList<ResponseAvailableRoomPackage.TipoHabitacion.Packages>,
        val mcontext: Context,
        private val reserve: FragmentReservationHotelero.Data,
        private val hotel: ResponseGetHotels.ListaHotel,
        private val room: ResponseAvailableRoomPackage.TipoHabitacion
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the prepared reservation, the tapped package, that package's discount percentage
     * text and the hotel.
     */
    interface onClickListener {
        fun onClickNextToReserve(reservation: ReservationVO, itemPackage: ResponseAvailableRoomPackage.TipoHabitacion.Packages, descuento:String , hotel: ResponseGetHotels.ListaHotel)
    }

    /**
     * Reading this before setListener has run throws UninitializedPropertyAccessException, so the
     * first tap on a next button would crash.
     */
    private lateinit var listener: onClickListener

    fun setListener(onClickListener: PackageAdapterReserve.onClickListener) {
        this.listener = onClickListener
    }

    /**
     * Looks up each view of the card_packages layout once per holder, so binds reuse the
     * references.
     */
    class ViewHolderPackages(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_title_package: TextView = itemView.findViewById(R.id.txt_title_package)
        var txt_discount_package: TextView = itemView.findViewById(R.id.txt_discount_package)
        var txt_percent_discount_package: TextView = itemView.findViewById(R.id.txt_percent_discount_package)
        var txt_description_package: TextView = itemView.findViewById(R.id.txt_description_package)
        var txt_showmore_package: TextView = itemView.findViewById(R.id.txt_showmore_package)
        var txt_total_package: TextView = itemView.findViewById(R.id.txt_total_package)
        var btnNextReserveDetailRoom: Button = itemView.findViewById(R.id.btnNextReserveDetailRoom)
        var view_details_package: TextView = itemView.findViewById(R.id.view_details_package)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPackages {
        return ViewHolderPackages(LayoutInflater.from(mcontext).inflate(R.layout.card_packages,parent,false))
    }


    /**
     * The value only tags the row, because onCreateViewHolder ignores viewType and every row gets
     * the same card layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if(packages[position] is ResponseAvailableRoomPackage.TipoHabitacion){
            1
        }else{
            -1
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemPackage = packages[position]

        // The cast holds because onCreateViewHolder only ever creates ViewHolderPackages.
        val vHolder = holder as ViewHolderPackages
        // A new VO on every bind, so each card's click handler captures its own object filled with
        // the current search data.
        var vo = ReservationVO()
        vo.hotelDetail = hotel

        vo.roomDetail = room

        vo.fechaFinal = reserve.fechaFinal
        vo.fechaInicial = reserve.fechaInicial
        vo.numInfants = reserve.numInfantes
        vo.numChilds = reserve.numChildren
        vo.numJr = reserve.numJr
        vo.numCuartos = reserve.numCuartos
        vo.numAdultos = reserve.numAdultos
        vo.requerimientosEspeciales = reserve.requerimientosEsp

        // parse throws ParseException when a date does not match yyyy-MM-dd.
        val inicio = SimpleDateFormat("yyyy-MM-dd").parse(vo.fechaInicial)
        val end = SimpleDateFormat("yyyy-MM-dd").parse(vo.fechaFinal)
        //Calculation between entry date and departure
        val difference = inicio!!.time.minus(end!!.time)
        // Milliseconds are divided by 86,400,000 and then negated, because the subtraction above
        // runs start minus end. For a three-night stay the difference is -259,200,000 ms, so days
        // is 3. The quotient is rounded to the nearest whole day, so a daylight-saving hour does
        // not change the count.
        val days = Math.round(difference / (1000.0 * 60 * 60 * 24)) * -1


        vHolder.txt_title_package.text = itemPackage.titulo
        vHolder.txt_description_package.text = itemPackage.descripcion

        vHolder.txt_showmore_package.onClick {

                // The cast fails with ClassCastException if the adapter was built with a context
                // that is not a BaseActivity.
                var baseActivity = mcontext as BaseActivity
                baseActivity.showMessageDialog(
                        itemPackage.titulo,
                        itemPackage.descripcion,false,
                        View.OnClickListener { },
                        true,
                        View.OnClickListener {
                            // The second listener closes the activity's dialogConfirm.
                            baseActivity.dialogConfirm?.dismiss()
                        }
                )

        }

        // The full price is always written here, and the branches below decide whether it is
        // struck through.
        vHolder.txt_total_package.text = itemPackage.totalSinDescuentoFront

        Log.d("Descuento: " , room.porcentajeDescuentoFront)
        // A discount is shown only when totalDescuentoFront is non-empty and the percentage is
        // neither "-0.0%" nor "0.0%". With "15.0%", the total is struck through, totalFront
        // appears as the new price and the label reads the discount string followed by " 15.0%".
        if (itemPackage.totalDescuentoFront != null
                && itemPackage.totalDescuentoFront!!.isNotEmpty()
                ){
            if(itemPackage.porcentajeDescuentoFront != "-0.0%" && itemPackage.porcentajeDescuentoFront != "0.0%"){
                    vHolder.txt_total_package.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    vHolder.txt_discount_package.visibility = View.VISIBLE
                    vHolder.txt_percent_discount_package.visibility = View.VISIBLE
                    vHolder.txt_discount_package.text = itemPackage.totalFront
                    vHolder.txt_percent_discount_package.text = mcontext.resources.getString(R.string.txt_package_discount) + " " +  itemPackage.porcentajeDescuentoFront
                }else{
                    // Assigning paintFlags replaces every flag, which removes the strike-through.
                    // Both else branches reset the flags and hide the views because holders are
                    // recycled, and a card that once showed a discount would otherwise keep it.
                    vHolder.txt_total_package.paintFlags = Paint.ANTI_ALIAS_FLAG
                    vHolder.txt_discount_package.visibility = View.GONE
                    vHolder.txt_percent_discount_package.visibility = View.GONE
                }
        } else {
            vHolder.txt_total_package.paintFlags = Paint.ANTI_ALIAS_FLAG
            vHolder.txt_discount_package.visibility = View.GONE
            vHolder.txt_percent_discount_package.visibility = View.GONE
        }


        vHolder.btnNextReserveDetailRoom.onClick {
            // Sends the package's own percentage string as the discount.
            listener.onClickNextToReserve(vo,itemPackage,itemPackage.porcentajeDescuentoFront ,hotel)
        }
        vHolder.view_details_package.onClick {
            // Unlike the next button, this passes the room-level percentage, along with the nights
            // computed above.
            CustomDialogs.showPackageInformation(
                itemPackage,
                mcontext as BaseActivity,
                room.porcentajeDescuentoFront,
                days)
        }
    }

    /**
     * One card per entry in packages.
     */
    override fun getItemCount(): Int {
        return packages.size
    }
}
