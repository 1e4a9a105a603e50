/*
 * ArrayAdapter over room details from the rooms-by-contract response. Each row shows the item's
 * toString() in the given resource, and the fragment and roomsListExchange are kept as properties.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context
import android.widget.ArrayAdapter

import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRoomsByContract

class SpinnerExchangeRoomsAdapter (
    val fragment: ReservationFixedOrFloatPbFragment,
val roomsListExchange:ArrayList<*>,
context: Context, resource: Int, objects: List<ResponseGetRoomsByContract.RoomDetail>) :
    ArrayAdapter<ResponseGetRoomsByContract.RoomDetail>(context, resource, objects) {}
