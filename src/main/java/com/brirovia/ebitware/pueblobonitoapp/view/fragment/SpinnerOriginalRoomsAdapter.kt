/*
 * ArrayAdapter over the room data of contracts. Each row shows the item's toString() in the given
 * resource layout, and the fragment and roomListOriginal are held as properties next to the
 * displayed list.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.fragment

import android.content.Context
import android.widget.ArrayAdapter

import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetContracts

class SpinnerOriginalRoomsAdapter(
    val fragment: ReservationFixedOrFloatPbFragment,
    val roomListOriginal:ArrayList<*>,
    context: Context, resource: Int, objects: List<ResponseGetContracts.ListaContratos.DatosHabitacion>) :
    ArrayAdapter<ResponseGetContracts.ListaContratos.DatosHabitacion>(context, resource, objects) {}
