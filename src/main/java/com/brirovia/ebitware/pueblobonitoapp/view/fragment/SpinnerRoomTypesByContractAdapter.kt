/*
 * Adapts the room details of a contract-based rooms response to a spinner, relying wholly on
 * ArrayAdapter's default behaviour.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context
import android.widget.ArrayAdapter
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetRoomsByContract

/**
 * Rows come from objects and are drawn by ArrayAdapter into the given resource layout.
 */
class SpinnerRoomTypesByContractAdapter constructor(private val fragment: ReservationPointsPbFragment,
                                                    private val response:ResponseGetRoomsByContract,
                                                    context: Context, resource: Int, objects: MutableList<ResponseGetRoomsByContract.RoomDetail>)
    : ArrayAdapter<ResponseGetRoomsByContract.RoomDetail>(
        context, resource, objects) {

}
