/*
 * Fills RecyclerView cards with reservation products, each showing a title, a subtitle, three
 * detail lines and an image loaded by Glide. onCreateViewHolder inflates a card and wraps it in
 * OtroView, which looks up its child views once. onBindViewHolder then writes one product into a
 * holder by position. Holders are recycled, so each bind overwrites every field.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseReservations
import com.brirovia.ebitware.pueblobonitoapp.presenter.contracts.FragmentMyReservationsContract

class MyReservationsModulesAdapter(private val activity: Activity, private val products: ArrayList<ResponseReservations.Productos>, private var presenter: FragmentMyReservationsContract.Presenter) : RecyclerView.Adapter<MyReservationsModulesAdapter.OtroView>() {

    override fun getItemCount(): Int {

        return products.size
    }

    /**
     * Passes the parent for layout params but attachToRoot false, because RecyclerView attaches
     * the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtroView {

        val view = LayoutInflater.from(activity)
                .inflate(R.layout.card_my_reservations_modules, parent, false)

        return OtroView(view)
    }

    /**
     * Every text and the image are set on each bind, so a recycled card never keeps the previous
     * product's content.
     */
    override fun onBindViewHolder(holder: OtroView, position: Int) {

        holder.let { me ->
            me.title?.text = products[position].titulo
            me.subTitle?.text = products[position].subtitulo
            me.des1?.text = products[position].detalle1
            me.des2?.text = products[position].detalle2
            me.des3?.text = products[position].detalle3

            // Binding Glide to the activity ties the request to its lifecycle. Loading into a
            // reused ImageView cancels any earlier load still running for it.
            Glide.with(activity)
                    .load(products[position].urlImagen)
                    .into(me.imageModule)
        }
    }

    /**
     * Each of these ids must exist in card_my_reservations_modules, since the non-null casts throw
     * on a missing view.
     */
    class OtroView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageModule: ImageView = itemView.findViewById(R.id.imageModule) as ImageView
        var title: TextView = itemView.findViewById(R.id.titleModule) as TextView
        var subTitle: TextView = itemView.findViewById(R.id.subTitleModule) as TextView
        var des1: TextView = itemView.findViewById(R.id.des1) as TextView
        var des2: TextView = itemView.findViewById(R.id.des2) as TextView
        var des3: TextView = itemView.findViewById(R.id.des3) as TextView
    }
}
