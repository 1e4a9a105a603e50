/*
 * Lists the price ranges of one room package, one card_prices row per price, showing each price's
 * date range text and price text. onCreateViewHolder does not look at the view type, so every row
 * is a ViewHolderPackages whatever getItemViewType returns.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseAvailableRoomPackage
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity

import java.util.ArrayList

class PackagesRangesAdapter (
    private val prices: ArrayList<ResponseAvailableRoomPackage.TipoHabitacion.Packages.Price>,
    private val mcontext: Context,
    private val packageItem: ResponseAvailableRoomPackage.TipoHabitacion.Packages)
    :RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPackages {
        // Inflates with the adapter's own context rather than the parent's, with attachToRoot
        // false because the RecyclerView attaches the row itself.
        val view =  LayoutInflater.from(mcontext).
                inflate(R.layout.card_prices,parent,false)
        return ViewHolderPackages(view)
    }

    override fun getItemViewType(position: Int): Int {
        if (prices[position] is ResponseAvailableRoomPackage.TipoHabitacion){
            return 1
        }
        return  -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val price = prices[position]
            holder as ViewHolderPackages
            // The Avenir typeface comes from BaseActivity, so rows keep the layout's own fonts
            // when the adapter is built with any other context.
            if (mcontext is BaseActivity) {
                holder.rangeDays.typeface = mcontext.getAvenirTP()
                holder.rangePrice.typeface = mcontext.getAvenirTP()
                holder.perNight.typeface = mcontext.getAvenirTP()
            }
            // Both fields are shown as they are, with no formatting done in this adapter.
            holder.rangeDays.text = price.fechaFront
            holder.rangePrice.text = price.precioFront
    }

    override fun getItemCount(): Int {
        return prices.size
    }

    class ViewHolderPackages(itemView: View) : RecyclerView.ViewHolder (itemView){
        var rangeDays : TextView =itemView.findViewById(R.id.rangeDays)
        var rangePrice : TextView =itemView.findViewById(R.id.rangePrice)
        var perNight : TextView =itemView.findViewById(R.id.perNight)
    }

}
