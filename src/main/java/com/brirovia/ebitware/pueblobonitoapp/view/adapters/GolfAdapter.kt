/*
 * Shows a list of HorarioGolf entries as a column of colored cells in a RecyclerView, where
 * indicatorAdapter decides whether each cell shows the entry's time or one of four player slots.
 * onBindViewHolder takes the slot code of the chosen column (jugador1 to jugador4) and the result
 * of isEnableRonda for the entry's cve_golf. From these it sets the cell's text, its background
 * color through changedColor and whether a tap does anything. Taps on available cells go to the
 * onClickListener passed to setListener. setData swaps the whole list and redraws it.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.models.HorarioGolf

/**
 * status_rondas is read by index, so isEnableRonda needs at least three entries once an item has
 * cve_golf "1", "2" or "3". indicatorAdapter should be one of the companion constants.
 */
class GolfAdapter (private var items: List<HorarioGolf>, private val context:Context, private val indicatorAdapter:Int, private val status_rondas:ArrayList<Boolean>) :RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Allowed values of indicatorAdapter. With any other value onBindViewHolder sets nothing, so
     * cells keep the state of their inflated layout.
     */
    companion object {
        val TAG = GolfAdapter::class.java.simpleName
        val ADAPTER_HOURS : Int = 1
        val ADAPTER_PLAYER1 : Int = 2
        val ADAPTER_PLAYER2 : Int = 3
        val ADAPTER_PLAYER3 : Int = 4
        val ADAPTER_PLAYER4 : Int = 5
    }

    /**
     * Read only inside click lambdas, so binding works before setListener is called. A tap on a
     * clickable cell before that throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: onClickListener


    override fun getItemCount() : Int {
        return items.size
    }

    /**
     * Keeps the list reference it is given, and notifyDataSetChanged rebinds every visible row.
     */
    fun setData(itemsReload:List<HorarioGolf>){
        items = itemsReload
        notifyDataSetChanged()
    }

    /**
     * getItemViewType is not overridden, so i is always 0 and every row inflates node_golf.
     */
    override fun onCreateViewHolder(viewGroup : ViewGroup, i : Int) :  GolfViewHolder{
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.node_golf, viewGroup, false)
        return GolfViewHolder(v, i)
    }

    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
        val holderG = holder as GolfViewHolder
        // Replaces any click action left over from a recycled view with a no-op
        holderG.textView.setOnClickListener {
        }
        // For enabled rounds the color alternates by position, for example row 0 colorAccent, row
        // 1 gold, row 2 colorAccent. Disabled rounds are all disableGolf. The time text is shown
        // in every case.
        if (indicatorAdapter == ADAPTER_HOURS){
            if (isEnableRonda(items[position].cve_golf)) {
                if (position % 2 == 0) {
                    holderG.textView.text = items[position].horario
                    changedColor(holderG, R.color.colorAccent)
                } else {
                    holderG.textView.text = items[position].horario
                    changedColor(holderG, R.color.gold)
                }
            } else {
                holderG.textView.text = items[position].horario
                changedColor(holderG, R.color.disableGolf)
            }
        }else if (indicatorAdapter == ADAPTER_PLAYER1){
            // "O" is checked before the round status, so such a slot shows as not available even
            // when its round is enabled.
            if (items[position].listaJugadores.jugador1 == "O"){
                changedColor(holderG, R.color.disableGolf)
                holderG.textView.setText(R.string.txt_golf_no_disponible)
            }else{
                if (isEnableRonda(items[position].cve_golf)){
                    // "D" and "T" both show the tarifa and both are clickable. Only the color
                    // differs. Any other code sets no text, color or click action in this branch.
                    if (items[position].listaJugadores.jugador1 == "D"){
                        changedColor(holderG, R.color.colorHeader)
                        holderG.textView.text = items[position].tarifa
                        holderG.textView.setOnClickListener {
                            // position and holderG are captured when the row is bound, so the
                            // callback gets the index from that bind.
                            listener.onClickNodeGolf(indicatorAdapter, position, holderG, items[position].cve_golf)
                        }
                    }else if (items[position].listaJugadores.jugador1 == "T"){
                        changedColor(holderG, R.color.selectedGolfBrown)
                        holderG.textView.text = items[position].tarifa
                        holderG.textView.setOnClickListener {
                            listener.onClickNodeGolf(indicatorAdapter, position, holderG, items[position].cve_golf)
                        }
                    }
                }else{
                    changedColor(holderG, R.color.disableGolf)
                    holderG.textView.setText(R.string.txt_golf_no_disponible)
                }

            }

        }else if (indicatorAdapter == ADAPTER_PLAYER2){
            if (items[position].listaJugadores.jugador2 == "O"){
                changedColor(holderG, R.color.disableGolf)
                holderG.textView.setText(R.string.txt_golf_no_disponible)
            }else{
                if (isEnableRonda(items[position].cve_golf)) {

                    if (items[position].listaJugadores.jugador2 == "D"){
                        changedColor(holderG, R.color.colorHeader)
                        holderG.textView.text = items[position].tarifa
                        holderG.textView.setOnClickListener {
                            listener.onClickNodeGolf(indicatorAdapter, position, holderG, items[position].cve_golf)
                        }
                    }else if (items[position].listaJugadores.jugador2 == "T"){
                        changedColor(holderG, R.color.selectedGolfBrown)
                        holderG.textView.text = items[position].tarifa
                        holderG.textView.setOnClickListener {
                            listener.onClickNodeGolf(indicatorAdapter, position, holderG, items[position].cve_golf)
                        }
                    }

                }else{
                    changedColor(holderG, R.color.disableGolf)
                    holderG.textView.setText(R.string.txt_golf_no_disponible)
                }


            }

        }else if (indicatorAdapter == ADAPTER_PLAYER3){
            if (items[position].listaJugadores.jugador3 == "O"){
                changedColor(holderG, R.color.disableGolf)
                holderG.textView.setText(R.string.txt_golf_no_disponible)
            }else{

                if (isEnableRonda(items[position].cve_golf)) {
                    if (items[position].listaJugadores.jugador3 == "D"){
                        changedColor(holderG, R.color.colorHeader)
                        holderG.textView.text = items[position].tarifa
                        holderG.textView.setOnClickListener {
                            listener.onClickNodeGolf(indicatorAdapter, position, holderG, items[position].cve_golf)
                        }
                    }else if (items[position].listaJugadores.jugador3 == "T"){
                        changedColor(holderG, R.color.selectedGolfBrown)
                        holderG.textView.text = items[position].tarifa
                        holderG.textView.setOnClickListener {
                            listener.onClickNodeGolf(indicatorAdapter, position, holderG, items[position].cve_golf)
                        }
                    }

                }else{
                    changedColor(holderG, R.color.disableGolf)
                    holderG.textView.setText(R.string.txt_golf_no_disponible)
                }

            }

        }else if (indicatorAdapter == ADAPTER_PLAYER4){
            if (items[position].listaJugadores.jugador4 == "O"){
                changedColor(holderG, R.color.disableGolf)
                holderG.textView.setText(R.string.txt_golf_no_disponible)
            }else{
                if (isEnableRonda(items[position].cve_golf)) {
                    if (items[position].listaJugadores.jugador4 == "D"){
                        changedColor(holderG, R.color.colorHeader)
                        holderG.textView.text = items[position].tarifa
                        holderG.textView.setOnClickListener {
                            listener.onClickNodeGolf(indicatorAdapter, position, holderG, items[position].cve_golf)
                        }
                    }else if (items[position].listaJugadores.jugador4 == "T"){
                        changedColor(holderG, R.color.selectedGolfBrown)
                        holderG.textView.text = items[position].tarifa
                        holderG.textView.setOnClickListener {
                            listener.onClickNodeGolf(indicatorAdapter, position, holderG, items[position].cve_golf)
                        }
                    }

                }else{
                    changedColor(holderG, R.color.disableGolf)
                    holderG.textView.setText(R.string.txt_golf_no_disponible)
                }
            }
        }
    }

    /**
     * Looks up textViewNodeGolf once per holder, so binds reuse the stored reference.
     */
    class GolfViewHolder(v:View, i:Int) : RecyclerView.ViewHolder(v){
        var textView: TextView
        init {
            textView = itemView.findViewById(R.id.textViewNodeGolf) as TextView
            }
    }

    /**
     * The cast needs the TextView background in node_golf to be a GradientDrawable, otherwise it
     * throws ClassCastException. Only the fill color changes, while the shape's other attributes
     * stay as they are.
     */
    fun changedColor(holderG:GolfViewHolder, color:Int){
        val bgShape = holderG.textView.getBackground() as GradientDrawable
        bgShape.setColor(ContextCompat.getColor(context, color))
    }

    //Listener
    fun setListener(listener: onClickListener){
        this.listener = listener
    }

    /**
     * Callback for taps on clickable player cells. It receives the column constant, the row index,
     * the holder and the entry's cve_golf.
     */
    interface onClickListener{
        fun onClickNodeGolf(indicatorAdapter : Int, nodePosition : Int, viewNodeGolf: GolfViewHolder, cve_ronda : String )
    }

    /**
     * Maps round codes to status_rondas indices: "1" to 0, "2" to 1, "3" to 2. For example "2"
     * returns status_rondas[1]. Any other code keeps the default true, so its cells count as
     * enabled.
     */
    fun isEnableRonda(ronda : String) : Boolean{

        var response = true
        when( ronda ){
            "1" -> response = status_rondas[0]
            "2" -> response = status_rondas[1]
            "3" -> response = status_rondas[2]
        }

        return response

    }
}
