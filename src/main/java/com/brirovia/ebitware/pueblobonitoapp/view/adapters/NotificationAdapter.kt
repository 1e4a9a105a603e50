/*
 * Shows a user's push notifications as a list of cards, each with its subject and message. Every
 * element gets the notification view type, so each row is inflated from card_notifications into a
 * ViewHolderNotification and then filled in onBindViewHolder. The status of each push decides how
 * a row looks and whether it reacts to taps. Taps go to the listener handed in through
 * setListener, which must be set before a tappable row is clicked.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.responses.ResponseGetPushByUser

class NotificationAdapter(private val notifications: List<ResponseGetPushByUser.Pushes> ,private val context: Context) :RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Read only inside the click handlers of rows whose status is "17"; if setListener was never
     * called, tapping such a row throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: onClickListener
    private val NOTIFICATION=1

    interface  onClickListener{
        fun onClickNotification(notification: ResponseGetPushByUser.Pushes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder : RecyclerView.ViewHolder? =null
        when(viewType){
            NOTIFICATION->{
                val view = LayoutInflater.from(parent.context).
                        inflate(R.layout.card_notifications,parent,false)
                viewHolder= ViewHolderNotification(view)
            }
        }
        // Any view type other than NOTIFICATION leaves the holder null and ends in a
        // NullPointerException.
        if (viewHolder==null){
            throw NullPointerException()
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // The list holds only non-null Pushes, so this test passes at every position and -1 is
        // never returned.
        if (notifications[position] is ResponseGetPushByUser.Pushes){
            return NOTIFICATION
        }
        return  -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType){
            NOTIFICATION->{
                // The cast holds because onCreateViewHolder builds no other holder type.
                holder as NotificationAdapter.ViewHolderNotification
                val pushes =  notifications[position]
                holder.asunto.text = pushes.asunto
                holder.mensaje.text = pushes.mensaje
                // Status "17" gives a white card with the indicator hidden and a click handler.
                // Any other status gives the tinted background, shows the indicator and takes no
                // taps.
                if(pushes.estatus_ID=="17"){
                    holder.notificationIsRead.visibility = View.GONE
                    holder.rootView.setBackgroundColor(context.resources.getColor(R.color.white))
                    holder.rootView.setOnClickListener { listener.onClickNotification(pushes) }
                }else{
                    holder.rootView.setBackgroundColor(context.resources.getColor(R.color.colorPrimaryTransparent))
                    holder.notificationIsRead.visibility = View.VISIBLE
                    // Holders are recycled, so clearing the handler keeps a view that last showed
                    // a status "17" row from passing that old push to the listener.
                    holder.rootView.setOnClickListener(null)
                }
            }
        }
    }

    class ViewHolderNotification(itemView: View) : RecyclerView.ViewHolder (itemView){
        var notificationResource : ImageView =itemView.findViewById(R.id.notificationResource)
        var rootView : RelativeLayout =itemView.findViewById(R.id.rootView)
        var progressResource : ProgressBar =itemView.findViewById(R.id.progressResource)
        var asunto : TextView =itemView.findViewById(R.id.asunto)
        var mensaje : TextView =itemView.findViewById(R.id.mensaje)
        var notificationIsRead : View = itemView.findViewById<View>(R.id.notificationIsRead)
    }

    override fun getItemCount(): Int {
       return notifications.size
    }
    fun setListener(onClickListener: NotificationAdapter.onClickListener){
        this.listener=onClickListener
    }
}
