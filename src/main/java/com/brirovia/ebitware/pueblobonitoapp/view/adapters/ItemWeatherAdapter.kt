/*
 * Shows a list of forecast entries as RecyclerView rows, each with a day name, a min/max
 * temperature and a weather icon. onCreateViewHolder inflates a row, and the holder looks up its
 * three views once. onBindViewHolder then fills those views from the entry at the given position,
 * picking the icon by ranges of the numeric condition code. When a row leaves the window, any
 * animation running on it is cleared.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseWeather

class ItemWeatherAdapter(
    private var items: ArrayList<ResponseWeather.ListaPredicciones>,
    private val context: Context

) : RecyclerView.Adapter<ItemWeatherAdapter.ViewHolderItemWeather>() {

    private var lastPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItemWeather {
        // The false argument keeps the inflated row detached so RecyclerView can add it itself,
        // while the parent still supplies layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_weather_adapter, parent, false)
        return ViewHolderItemWeather(view)
    }

    override fun onBindViewHolder(holder: ViewHolderItemWeather, position: Int) {

        // A null day name is shown as empty text.
        holder.txtDay?.text = items[position].diaNombre ?: ""

        // A null temperature leaves its side blank, e.g. min 12 and max 25 show "12° / 25°".
        holder.txtMinMax?.text =
            String.format("%s° / %s°", items[position]?.tempMinima ?: "", items[position]?.tempMaxima ?: "")


        // A null code becomes 0, which matches no branch below, so no icon is set; a non-numeric
        // string makes toInt throw.
        var code: Int? = (items[position].codigo ?: "0").toInt()

        // Weather condition code ranges mapped to icons
        if (200 <= code!! && 299 >= code){
            holder.imageWeather?.setImageResource(R.drawable.thunderstormn)
        }else if (300 <= code && 399 >= code){
            holder.imageWeather?.setImageResource(R.drawable.showerraind)
        }else if (500 <= code && 599 >= code){
            // For example, code 501 lands here and shows the rain icon; codes 400–499 match no
            // branch.
            holder.imageWeather?.setImageResource(R.drawable.raind)
        } else if (600 <= code && 699 >= code){
            holder.imageWeather?.setImageResource(R.drawable.snowd)
        }else if (700 <= code && 799 >= code){
            holder.imageWeather?.setImageResource(R.drawable.mistd)
        }else if (code == 800){
            holder.imageWeather?.setImageResource(R.drawable.clearskyd)
        }else if (code == 801){
            holder.imageWeather?.setImageResource(R.drawable.fewcloudsd)
        }else if (code == 802){
            holder.imageWeather?.setImageResource(R.drawable.scatteredcloudsd)
        }else if (803 <= code && 999 >= code){
            // Every code from 803 through 999 shares one icon.
            holder.imageWeather?.setImageResource(R.drawable.brokencloudsd)
        }

    }

    private fun setAnimation(itemView: View?, position: Int) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom)
        itemView?.startAnimation(animation)
        lastPosition = position
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onViewDetachedFromWindow(holder: ViewHolderItemWeather) {
        // Stops any animation on the row's view once it leaves the window.
        holder.clearAnimation()
    }


    /**
     * The views are looked up once per holder; the casts throw if the layout lacks an id or the
     * view has another type.
     */
    class ViewHolderItemWeather(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtDay: TextView = itemView.findViewById<View>(R.id.txtDayItemWeather) as TextView
        var txtMinMax: TextView = itemView.findViewById<View>(R.id.txtMinMaxItemWeather) as TextView
        var imageWeather: ImageView = itemView.findViewById<View>(R.id.imageItemWeather) as ImageView

        fun clearAnimation() {
            itemView.clearAnimation()
        }
    }
}
