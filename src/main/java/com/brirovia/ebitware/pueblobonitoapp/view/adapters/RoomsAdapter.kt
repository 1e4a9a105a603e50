/*
 * Shows a mixed list where String elements become subtitle headers and room types become
 * expandable cards. Each room card gets an image pager with page dots, a stay-date line worded by
 * the saved language setting, and a nested list of packages. Package selections come back through
 * this adapter and are forwarded to the listener with force set to false. Expanding a card is also
 * reported to that listener, so setListener has to be called before any card or package is
 * clicked. lastPosition is shared across binds and limits the entry animation to positions not yet
 * reached.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.aakira.expandablelayout.ExpandableLinearLayout
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAvailableRoomPackage
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.vo.ReservationVO
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationHotelero
import org.jetbrains.anko.sdk25.coroutines.onClick
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements the package adapter's listener interface so each nested package list can report
 * selections back through this adapter.
 */
class RoomsAdapter(private val rooms: ArrayList<Any>, private val mcontext:Context, private val reserve: FragmentReservationHotelero.Data, private val hotel : ResponseGetHotels.ListaHotel):RecyclerView.Adapter<RecyclerView.ViewHolder> (),PackageAdapterReserve.onClickListener{

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private var lastPosition = -1
    private val TIPO_HEADER = 1;
    private val TIPO_ROOM = 2;
    private var arregloReservation = ArrayList<ReservationVO>()

    class ViewHolderHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var subtitle = itemView.findViewById(R.id.txtSubtitle) as TextView
    }

    /**
     * Holds the views of one room card: title, date range, expandable section with its triangle
     * indicator, the nested package list, and the gallery pager with its dots row.
     */
    class ViewHolderRoom(itemView: View) : RecyclerView.ViewHolder(itemView){
        var rangeSelectedDates =  itemView.findViewById(R.id.rangeSelectedDates) as TextView
        var textView = itemView.findViewById(R.id.roomName) as TextView
        var expandableLayout = itemView.findViewById(R.id.expandableLayoutRoom) as ExpandableLinearLayout
        var containerNameRoom = itemView.findViewById(R.id.containerNameRoom) as LinearLayout
        var roomsRecycler = itemView.findViewById(R.id.roomsRecycler) as RecyclerView
        var trianguleIndicator = itemView.findViewById(R.id.trianguleIndicator) as View
        var linearDotsLayout = itemView.findViewById(R.id.linearDotsLayout) as LinearLayout
        var pagerGalleryRoom = itemView.findViewById(R.id.pagerGalleryRoom) as ViewPager
    }

    /**
     * Picks the layout from the view type; any type other than header or room leaves viewholder
     * null, so the method throws a NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewholder : RecyclerView.ViewHolder? = null

        if (viewType == TIPO_HEADER) {
            var v = LayoutInflater.from(mcontext).inflate(R.layout.card_header_subtitle, parent, false)
            viewholder = ViewHolderHeader(v)
        } else if (viewType == TIPO_ROOM) {
            var v = LayoutInflater.from(mcontext).inflate(R.layout.card_rooms, parent, false)
            viewholder = ViewHolderRoom(v)
        }
        if (viewholder == null)
            throw NullPointerException();
        return viewholder
    }

    /**
     * The type comes from the runtime class of each element: TipoHabitacion gives a room, String
     * gives a header and anything else gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        var view = rooms.get(position)
        return when (view) {
            is ResponseAvailableRoomPackage.TipoHabitacion -> TIPO_ROOM;
            is String -> TIPO_HEADER
            else -> -1;
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val  viewType = holder.getItemViewType();
        if (viewType == TIPO_ROOM){
            var room = rooms.get(position) as ResponseAvailableRoomPackage.TipoHabitacion
            var holder = (holder as ViewHolderRoom)
            holder.textView.text = room.nombre

            initPagerGallery(holder,room)
            // Language code saved under LENGUAGE_CONFIG, falling back to the device language when
            // nothing is saved.
            val idiom = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("LENGUAGE_CONFIG", Locale.getDefault().getLanguage())
            // "MMMM" gives the full month name in the device locale, not in the saved language.
            val transformat :SimpleDateFormat = SimpleDateFormat("MMMM", Locale.getDefault())
            // The year is read only from dateFinal and is printed once for the whole range; if
            // dateFinal is null, the !! below throws.
            var yearInitial :Int ?= reserve.dateFinal?.year
            // Date.getYear() counts years from 1900
            if (yearInitial?.compareTo(2000)!! < 0){
                    yearInitial = yearInitial?.plus(1900)
            }
            val monthInitial: String = transformat.format(reserve.dateInitial?.getTime())
            val monthFinal : String = transformat.format(reserve.dateFinal?.getTime())
            // "es" example: day 3 to day 7 in one month reads "3 al 7 de <month> del <year>". Any
            // other language reads "<month> 3 - 7 from <year>", or "<month> 3 to <month> 7 from
            // <year>" when the months differ.
            when (idiom){
                "es" ->{
                        // Only the month fields are compared, so the same month in different years
                        // takes the single-month wording.
                        if (reserve.dateFinal?.month == reserve.dateInitial?.month){
                            holder.rangeSelectedDates.text = reserve.dateInitial?.date.toString() + " al "+reserve.dateFinal?.date.toString() +" de "+ monthFinal + " del "+yearInitial
                    } else{
                            holder.rangeSelectedDates.text = reserve.dateInitial?.date.toString() + " de "+monthInitial+" al "+reserve.dateFinal?.date.toString() +" de "+ monthFinal + " del "+yearInitial
                    }
                }
                else  -> {
                        if (reserve.dateFinal?.month == reserve.dateInitial?.month){
                            holder.rangeSelectedDates.text = monthInitial +" "+reserve.dateInitial?.date.toString() + " - " + reserve.dateFinal?.date.toString() +" from "+yearInitial
                        }else{
                            holder.rangeSelectedDates.text = monthInitial +" "+reserve.dateInitial?.date.toString() + " to " + monthFinal +" "+ reserve.dateFinal?.date.toString() +" from "+yearInitial

                    }
                }
            }
            setAnimation(holder.itemView, position)
            // A recycled holder can still be expanded from an earlier room, so it is collapsed and
            // the indicator is set to 180 degrees, its collapsed angle, without animating.
            if ((holder as ViewHolderRoom).expandableLayout.isExpanded) {
                holder.expandableLayout.toggle()
                holder.trianguleIndicator.animate().cancel()
                holder.trianguleIndicator.rotation = 180f
            }
            // Each click toggles the section and turns the indicator over 600 ms, to 0 degrees
            // when open and 180 when closed. It then reports the position captured at bind time.
            holder.containerNameRoom.onClick {
                holder.expandableLayout.toggle()
                if (holder.expandableLayout.isExpanded){
                    holder.trianguleIndicator.animate().rotation(0F).duration = 600
                }else{
                    holder.trianguleIndicator.animate().rotation(180F).duration = 600
                }
                // rooms.size minus 1 is the last index; it is passed as maxRooms together with the
                // new expanded state.
                listener!!.onClickAdapterToExpand(position,rooms.size.minus(1),holder.expandableLayout.isExpanded)

            }
            // A new package adapter is built on every bind. This adapter is registered as its
            // listener, so package clicks arrive in onClickNextToReserve at the bottom.
            val packageAdapterReserve: PackageAdapterReserve
            packageAdapterReserve = PackageAdapterReserve(room.paquetes, mcontext,  reserve,hotel,room)
            packageAdapterReserve.setListener(this)
            holder.roomsRecycler.setHasFixedSize(true)
            holder.roomsRecycler.adapter = packageAdapterReserve
            holder.roomsRecycler.layoutManager = LinearLayoutManager(mcontext,LinearLayoutManager.VERTICAL,false)
        }else if (viewType == TIPO_HEADER) {
            var subtitle = rooms.get(position) as String
             (holder as ViewHolderHeader).subtitle.text = subtitle
        }
    }

    /**
     * Copies each image URL of the room into a list that feeds both the pager and the dots. The
     * dots start with the first page selected.
     */
    private fun initPagerGallery(holder:ViewHolderRoom, room: ResponseAvailableRoomPackage.TipoHabitacion){
        var arregloImagenes = ArrayList<String>()
                 for (imagenes in room.urlImagenes){
                    arregloImagenes.add(imagenes.urlImagen)
        }
        addDots(arregloImagenes,holder,0)
        var adapter  = CustomPagerAdapter(mcontext,arregloImagenes,true)
        holder.pagerGalleryRoom.adapter = adapter
        // The pager belongs to a reused holder, so listeners from an earlier binding are removed
        // before this room's listener is added.
        holder.pagerGalleryRoom.clearOnPageChangeListeners()
        holder.pagerGalleryRoom.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
             }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Rebuilds the whole dots row with the newly selected page highlighted.
            override fun onPageSelected(position: Int) {
                addDots(arregloImagenes,holder,position)
            }

        })
    }

    /**
     * All dots are rebuilt on every page change. With fewer than two images the dots layout is only
     * cleared.
     */
    private fun addDots(arregloImagenes :ArrayList<String>,holder:ViewHolderRoom,position : Int){
        val dots: Array<ImageView?>
            dots = arrayOfNulls<ImageView>(arregloImagenes.size)
        holder.linearDotsLayout.removeAllViews()
        if (dots.size > 1){
            for (i in dots.indices) {
                dots[i] = ImageView(mcontext)
                dots[i]?.setImageDrawable(mcontext.resources.getDrawable(R.drawable.view_pager_non_select_dot))
               var params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )

                // setMargins takes pixels, so these gaps do not scale with screen density.
                params.setMargins(4, 0, 4, 0)
                holder.linearDotsLayout.addView(dots[i],params)
            }
        if (dots.size !=0){
            // Switches the dot at the current page to the selected drawable; position must be
            // below the number of images.
            dots[position]?.setImageDrawable(mcontext.resources.getDrawable(R.drawable.view_pager_select_dot))
        }
        }
    }

    /**
     * Animates only positions beyond any reached so far. After items 0 to 5 have appeared,
     * rebinding item 3 while scrolling back plays nothing, while item 6 still slides up.
     */
    private fun setAnimation(view: View?, position: Int) {
        if (position > lastPosition) {
            val animation = AnimationUtils.loadAnimation(mcontext, R.anim.up_from_bottom)
            view?.startAnimation(animation)
            lastPosition = position
        }
    }

    override fun getItemCount(): Int {
        return rooms.size
    }
    /**
     * Set through setListener; the calls below go through it and need it set first.
     */
    private lateinit var  listener: onClickListener
    interface onClickListener{
        fun onClickNextToReserve(reservation  : ReservationVO,itemPackage : ResponseAvailableRoomPackage.TipoHabitacion.Packages,descuento :String,force:Boolean,hotel: ResponseGetHotels.ListaHotel)
        fun onClickAdapterToExpand(position : Int, maxRooms: Int, isExpanded: Boolean)

    }

    fun setListener (listener :onClickListener){
        this.listener = listener
    }

    /**
     * Relays a package chosen in a nested list to the outer listener, adding force = false.
     */
    override fun onClickNextToReserve(reservation: ReservationVO, itemPackage: ResponseAvailableRoomPackage.TipoHabitacion.Packages, descuento: String, hotel: ResponseGetHotels.ListaHotel)
    {
        listener!!.onClickNextToReserve(reservation, itemPackage, descuento, false, hotel)
    }
}
