/*
 * Shows a hotel's rooms in a RecyclerView, as a mixed list of String subtitles and room entries.
 * getItemViewType picks HEADER or ROOM by each item's runtime type, onCreateViewHolder inflates
 * the matching card, and onBindViewHolder fills it. Each room bind builds a ReservationVO from the
 * constructor's hotel and search Data and wires an image pager with dot indicators through
 * initPagerGallery and addDots. Room cards start collapsed and expand when the name row is tapped.
 * setListener must run before any room button or name row is tapped, since both clicks read the
 * lateinit listener.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.github.aakira.expandablelayout.ExpandableLinearLayout
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRooms
import com.brirovia.ebitware.pueblobonitoapp.model.vo.ReservationVO
import com.brirovia.ebitware.pueblobonitoapp.view.fragment.FragmentReservationHotelero
import com.uncopt.android.widget.text.justify.JustifiedTextView

import org.jetbrains.anko.sdk25.coroutines.onClick

class RoomsAdapterOld(
  private val rooms: ArrayList<Any>,
  private val context: Context,
  private val reserve: FragmentReservationHotelero.Data,
  private val hotel: ResponseGetHotels.ListaHotel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Reading this before setListener has run throws UninitializedPropertyAccessException.
   */
  private lateinit var listener: onClickListener
  /**
   * Highest position that has already been animated; starting at -1 lets position 0 animate on its
   * first bind.
   */
  private var lastPosition = -1
  /**
   * View-type codes returned by getItemViewType and compared against in onCreateViewHolder and
   * onBindViewHolder.
   */
  private val HEADER = 1
  private val ROOM = 2
  private var arregloReservation = ArrayList<ReservationVO>()

  /**
   * Only HEADER and ROOM are handled; for any other type, such as the -1 from getItemViewType,
   * viewHolder stays null and the non-null assertion throws NullPointerException.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    var viewHolder: RecyclerView.ViewHolder? = null

    if (viewType == HEADER) {
      val v1 =
        LayoutInflater.from(parent.context).inflate(R.layout.card_header_subtitle, parent, false)
      viewHolder = ViewHolderHeader(v1)

    } else if (viewType == ROOM) {
      val v1 =
        LayoutInflater.from(parent.context).inflate(R.layout.card_rooms_old, parent, false)
      viewHolder = ViewHolderRoom(v1)
    }

    return viewHolder!!
  }

  /**
   * ResponseGetRooms.Room items map to ROOM and String items map to HEADER; anything else maps to
   * -1.
   */
  override fun getItemViewType(position: Int): Int {
    val room = rooms[position]

    return when (room) {
      is ResponseGetRooms.Room -> ROOM
      is String -> HEADER
      else -> -1
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder.itemViewType == ROOM) {
      val room = rooms[position] as ResponseGetRooms.Room
      val myHolder = holder as ViewHolderRoom
      myHolder.textView.text = room.nombre
      initPagerGallery(myHolder, room)
      // A fresh ReservationVO is built on every bind and captured by the button's click lambda, so
      // the listener receives this row's room together with the shared search dates, guest counts
      // and special requirements.
      val reserveVO = ReservationVO()
      reserveVO.hotelDetail = hotel
      reserveVO.roomDetailOld = room
      reserveVO.fechaFinal = reserve.fechaFinal
      reserveVO.fechaInicial = reserve.fechaInicial
      reserveVO.numInfants = reserve.numInfantes
      reserveVO.numChilds = reserve.numChildren
      reserveVO.numJr = reserve.numJr
      reserveVO.numCuartos = reserve.numCuartos
      reserveVO.numAdultos = reserve.numAdultos
      reserveVO.requerimientosEspeciales = reserve.requerimientosEsp

      myHolder.txtDescriptionRoomDoc.text = reserveVO.roomDetailOld.descripcionLarga
      myHolder.txtNormalPrice.text = reserveVO.roomDetailOld.precioFront
      // The string "0" means no discount and hides the three promotion containers; any other value
      // shows them. Both branches set visibility because recycled holders keep whatever state the
      // previous room left.
      if (reserveVO.roomDetailOld.descuentoHabilitado == "0") {
        myHolder.containerPromotionPrice.visibility = View.GONE
        myHolder.containerPromotions.visibility = View.GONE
        myHolder.containerSaved.visibility = View.GONE
      } else {
        myHolder.containerPromotionPrice.visibility = View.VISIBLE
        myHolder.containerPromotions.visibility = View.VISIBLE
        myHolder.containerSaved.visibility = View.VISIBLE
        // Wrapping the front price in a strike tag draws the regular price crossed out beside the
        // discounted price.
        var tachado: Spanned = Html.fromHtml("<strike> " + reserveVO.roomDetailOld.precioFront + " </strike>")
        myHolder.txtNormalPrice.text = tachado
        myHolder.txtPromoPrice.text = reserveVO.roomDetailOld.precioDescuentoFront
        myHolder.txtSaved.text = reserveVO.roomDetailOld.ahorrosFront
        myHolder.txtPromotions.text = reserveVO.roomDetailOld.porcentajeDescuentoFront
        myHolder.txtPromotionTitle.text = reserveVO.roomDetailOld.descripcionDescuento
      }

      myHolder.btnNextReserveDetailRoom.onClick {
        listener.onClickNextToReserve(reserveVO)
      }

      setAnimation(myHolder.itemView, position)
      // A recycled holder may still be expanded from an earlier room, so it is collapsed and the
      // indicator snapped to 180 degrees with no animation, so every bind starts collapsed.
      if (myHolder.expandableLayout.isExpanded) {
        myHolder.expandableLayout.toggle()
        myHolder.trianguleIndicator.animate().cancel()
        myHolder.trianguleIndicator.rotation = 180f
      }
      // After toggling, the indicator rotates over 800 ms to 0 degrees when the layout reports
      // expanded and to 180 degrees otherwise.
      myHolder.containerNameRoom.setOnClickListener(object : View.OnClickListener {

        override fun onClick(v: View?) {
          myHolder.expandableLayout.toggle()

          if (myHolder.expandableLayout.isExpanded) {
            myHolder.trianguleIndicator.animate().rotation(0f).duration = 800
          } else {
            myHolder.trianguleIndicator.animate().rotation(180f).duration = 800
          }

          // Sends the position captured at bind time and the last index of the whole list, headers
          // included; for example, 5 items give 4.
          listener.onClickAdapterToExpand(
            position,
            rooms.size - 1,
            myHolder.expandableLayout.isExpanded
          )
        }
      })
    } else if (holder.itemViewType == HEADER) {
      val subtitle = rooms[position] as String
      val myHolderHeader = holder as ViewHolderHeader
      myHolderHeader.subtitle.text = subtitle
    }
  }

  class ViewHolderRoom(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var textView: TextView = itemView.findViewById(R.id.roomName)
    var expandableLayout: ExpandableLinearLayout =
      itemView.findViewById(R.id.expandableLayoutRoom)
    var containerDetails: LinearLayout = itemView.findViewById(R.id.containerDetails)
    var containerNameRoom: LinearLayout = itemView.findViewById(R.id.containerNameRoom)
    var trianguleIndicator: View = itemView.findViewById(R.id.trianguleIndicator)
    var linearDotsLayout: LinearLayout = itemView.findViewById(R.id.linearDotsLayout)
    var pagerGalleryRoom: ViewPager = itemView.findViewById(R.id.pagerGalleryRoom)
    var txtDescriptionRoomDoc: JustifiedTextView =
      itemView.findViewById(R.id.txtDescriptionRoomJust)
    var txtNormalPrice: TextView = itemView.findViewById(R.id.txtNormalPrice)
    var txtPromoPrice: TextView = itemView.findViewById(R.id.txtPromoPrice)
    var txtSaved: TextView = itemView.findViewById(R.id.txtSaved)
    var containerPromotionPrice: LinearLayout =
      itemView.findViewById(R.id.containerPromotionPrice)
    var containerPromotions: LinearLayout = itemView.findViewById(R.id.containerPromotions)
    var containerSaved: LinearLayout = itemView.findViewById(R.id.containerSaved)
    var txtPromotions: TextView = itemView.findViewById(R.id.txtPromotions)
    var txtPromotionTitle: TextView = itemView.findViewById(R.id.txtPromotionTitle)
    var btnNextReserveDetailRoom: Button =
      itemView.findViewById(R.id.btnNextReserveDetailRoom)
  }

  class ViewHolderHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var subtitle: TextView = itemView.findViewById(R.id.txtSubtitle)
  }

  /**
   * The count includes header strings as well as rooms.
   */
  override fun getItemCount(): Int {
    return this.rooms.size
  }

  /**
   * Collects the room's image URLs, draws dots for page 0, and installs a CustomPagerAdapter. Old
   * page listeners are cleared first because the holder is recycled, so a previous room's listener
   * would otherwise keep redrawing dots from its own URL list.
   */
  private fun initPagerGallery(holder: ViewHolderRoom, room: ResponseGetRooms.Room) {
    var arregloImagenes = ArrayList<String>()
    for (imagenes in room.urlImagenes) {
      arregloImagenes.add(imagenes.urlImagen)
    }

    addDots(arregloImagenes, holder, 0)
    val adapter = CustomPagerAdapter(context, arregloImagenes, true)
    holder.pagerGalleryRoom.adapter = adapter

    holder.pagerGalleryRoom.clearOnPageChangeListeners()
    holder.pagerGalleryRoom.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageSelected(position: Int) {
        addDots(arregloImagenes, holder, position)
      }

      override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
      ) {
      }

      override fun onPageScrollStateChanged(state: Int) {
      }

    })
  }

  /**
   * Rebuilds the indicator row on every call: all dots are removed, then one unselected dot is
   * added per image and the dot at position is switched to the selected drawable. For example, 3
   * images with position 1 give three dots with the middle one selected. With zero or one image
   * the row stays empty.
   */
  private fun addDots(room: ArrayList<String>, holder: ViewHolderRoom, position: Int) {
    var dotsView = arrayOfNulls<ImageView>(room.size)

    holder.linearDotsLayout.removeAllViews()
    if (dotsView.size > 1) {
      for (i in dotsView.indices) {
        dotsView[i] = ImageView(context)
        dotsView[i]?.setImageDrawable(context.resources.getDrawable(R.drawable.view_pager_non_select_dot))
        val params =
          LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
          )
        // The margins are in pixels, so the spacing between dots changes with screen density.
        params.setMargins(4, 0, 4, 0)
        holder.linearDotsLayout.addView(dotsView[i], params)
      }

      if (!(dotsView.isEmpty())) {
        dotsView[position]?.setImageDrawable(context.resources.getDrawable(R.drawable.view_pager_select_dot))
      }
    }
  }

  /**
   * A view animates only when its position exceeds every position animated before, so scrolling
   * back up does not replay the animation. lastPosition is never lowered, so rows that have
   * already animated do not animate again even after the list changes.
   */
  private fun setAnimation(viewToAnimate: View?, position: Int) {
    // If the bound view wasn't previously displayed on screen, it's animated
    if (position > lastPosition) {
      val animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom)
      viewToAnimate?.startAnimation(animation)
      lastPosition = position
    }
  }

  /**
   * Callbacks for the host: one fires when a room's name row is toggled, the other when its
   * reserve button is tapped with the prepared ReservationVO.
   */
  interface onClickListener {
    fun onClickAdapterToExpand(position: Int, maxRooms: Int, isExpanded: Boolean)
    fun onClickNextToReserve(reservation: ReservationVO)
  }

  /**
   * Replaces any earlier listener; every click reads listener at click time, so the most recently
   * set one receives events.
   */
  fun setListener(onClickListener: onClickListener) {
    listener = onClickListener
  }
}
