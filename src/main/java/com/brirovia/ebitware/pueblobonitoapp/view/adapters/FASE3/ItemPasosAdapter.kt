/*
 * Shows a list of TrackingElement steps as rows with the step description and a check icon. A
 * single completion flag covers the whole list, so every row shows either a filled check or an
 * empty circle. While that flag is false, tapping a row opens a screen or dialog. The choice
 * depends first on tipoUsuario and then on the step id. The adapter only reads its constructor
 * values and never changes them.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters.FASE3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.models.TrackingElement
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.FASE3.LoginRegistro.RegistroPBMemberActivity
import com.brirovia.ebitware.pueblobonitoapp.view.activitys.SecondaryActivity
import com.brirovia.ebitware.pueblobonitoapp.view.customs.CustomDialogsLogin

import org.jetbrains.anko.intentFor

/**
 * isComplete and tipoUsuario apply to every row alike, and context is what starts the activities
 * and dialogs opened from a row.
 */
class ItemPasosAdapter (private var items: List<TrackingElement>,
                        private val context: Context,
                        val isComplete:Boolean,
                        val tipoUsuario:String) : RecyclerView.Adapter<ItemPasosAdapter.ViewHolderItem>() {

    class ViewHolderItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_nombre_paso: TextView = itemView.findViewById(R.id.tv_nombre_paso)
        var img_check_paso:ImageView=itemView.findViewById(R.id.img_check_paso)
        var content_main: LinearLayout = itemView.findViewById(R.id.content_main)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItem {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_elemento_pasos_perfil, parent, false)
        return ViewHolderItem(root)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolderItem, position: Int) {
        // The row title comes straight from the step description, so a step with an empty
        // description shows a blank row.
        holder.tv_nombre_paso.text=items[position].description
        // The icon depends only on the adapter-wide isComplete flag, not on anything in the item,
        // so all rows always share the same state.
        if(isComplete){
            holder.img_check_paso.setImageResource(R.drawable.ic_check_circle_brown)
        }else{
            holder.img_check_paso.setImageResource(R.drawable.ic_radio_button_unchecked_brown)
        }

        // Steps only react to clicks while they are not yet complete
        holder.content_main.setOnClickListener {
            if(!isComplete)
            {
                // Only a tipoUsuario exactly equal to "I" takes this branch, and any other value,
                // including an empty one, uses the second table. With "I", id "3" opens
                // RegistroPBMemberActivity with EXTRA_UPDATE_DATOS set to true, and "2" shows the
                // notifications dialog. Every other id, "16" included, opens FragmentPromotions.
                if (tipoUsuario=="I") {
                    // The position is captured when the row is bound, so the click looks up the
                    // item that was at that index at bind time.
                    when (items[position].id) {
                        "3" -> context.startActivity(context.intentFor<RegistroPBMemberActivity>("EXTRA_UPDATE_DATOS" to true))
                        "2" -> CustomDialogsLogin.dialogNotificaciones(
                            context,
                            context.resources.getString(R.string.title_notificaciones),
                            context.resources.getString(R.string.message_notificaciones)
                        )
                        "16" ->{
                            context.startActivity(context.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentPromotions"))
                        }
                        else -> {
                            context.startActivity(context.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentPromotions"))
                        }

                    }
                }else{
                    // In this branch id "1" opens UpdateHotelUserAddresFragment with both the
                    // toolbar and footer menus shown, and "2" shows the same notifications dialog.
                    // All other ids open FragmentPromotions.
                    when(items[position].id){
                        "1"->context.startActivity(context.intentFor<SecondaryActivity>(
                            SecondaryActivity.TAG_FRAGMENT to "UpdateHotelUserAddresFragment",
                            SecondaryActivity.KEY_SHOW_TOOLBAR_MENU to true,
                            SecondaryActivity.KEY_SHOW_FOOTER_MENU to true))
                        "2" -> CustomDialogsLogin.dialogNotificaciones(
                            context,
                            context.resources.getString(R.string.title_notificaciones),
                            context.resources.getString(R.string.message_notificaciones)
                        )
                        "16"->{
                            context.startActivity(context.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentPromotions"))
                        }
                        else->{
                            context.startActivity(context.intentFor<SecondaryActivity>(SecondaryActivity.TAG_FRAGMENT to "FragmentPromotions"))
                        }
                    }
                }
            }
        }
    }


}
