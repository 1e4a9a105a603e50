/*
 * Shows the services of a spa as rows of the node_spa_service layout, with description, duration
 * and price text. A tap first checks the session through the hosting BaseActivity's presenter.
 * Without a session it shows a dialog whose confirm action opens LoginSplashActivity. With a
 * session it passes the service to the listener registered through setListener. The adapter's
 * Context must therefore be a BaseActivity, and setListener must be called before a logged-in user
 * taps a row.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetHotels
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetServiceSpa
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.BaseActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.LoginSplashActivity

import java.util.ArrayList

import org.jetbrains.anko.intentFor

class SpaServiceAdapter(private val items: ArrayList<ResponseGetServiceSpa.ListaServicios>,
                        private val context: Context,
                        private val hotel : ResponseGetHotels.ListaHotel ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Implemented by the host to receive the service chosen by a user with an active session.
     */
    interface onClickListener{
        fun onClickSpaService(spaServices : ResponseGetServiceSpa.ListaServicios)
    }

    private lateinit var listener: onClickListener

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SpaServiceViewHolder {
         return SpaServiceViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.node_spa_service, viewGroup, false),viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val servicios = items[position]

        holder as SpaServiceViewHolder
        // Fields are shown exactly as the response supplies them, with no formatting of duration
        // or price.
        holder.textViewName.text = items[position].descripcion
        holder.textViewDuration.text = items[position].duracion
        holder.textViewPrice.text = items[position].precio
        // The Context is cast to BaseActivity only inside the handler, so a Context of another
        // type fails with ClassCastException at tap time, not at bind time.
        holder.linearLayoutContentService.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Guests without a session are asked to log in first
                if(!(context as BaseActivity).basePresenter.isSessionActive()){
                    context.showMessageDialog(context.resources.getString(R.string.needaccess), true, null, true, object : View.OnClickListener{
                        override fun onClick(view: View) {
                            (context as BaseActivity).startActivity(context.intentFor<LoginSplashActivity>())
                            // Closes the confirmation dialog after the login screen is launched,
                            // and the safe call skips this when dialogConfirm is null.
                            context.dialogConfirm?.dismiss()
                        }
                    })
                } else {
                    // Uses the position captured at bind time to choose the service.
                    listener.onClickSpaService(items[position])
                }
            }
        })
    }

    /**
     * Resolves the four row views once per inflated layout.
     */
    class SpaServiceViewHolder(v: View, viewType : Int): RecyclerView.ViewHolder(v){

        var textViewName : TextView
        var textViewDuration: TextView
        var textViewPrice: TextView
        var linearLayoutContentService : LinearLayout

        init {
            textViewName = v.findViewById(R.id.textViewName)
            textViewDuration = v.findViewById(R.id.textViewDuration)
            textViewPrice = v.findViewById(R.id.textViewPrice)
            linearLayoutContentService = v.findViewById(R.id.linearLayoutContentService)
        }
    }
    /**
     * Replaces any earlier listener, and it must run before the first tap by a logged-in user.
     */
    fun setListener(listener: onClickListener){
        this.listener = listener
    }
}
