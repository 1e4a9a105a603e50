/*
 * Shows a chat conversation in a RecyclerView as incoming bubbles, outgoing bubbles and a header
 * row. A message whose type is exactly "INCOMING" gets an incoming bubble; any other type gets an
 * outgoing one. The first time getItemViewType is asked for the position equal to the list size,
 * it stores that position in keepHeaderPosition. From then on, it and onBindViewHolder read
 * messages[position - 1] for positions above zero. Each bubble shows its date bar only when
 * setTimeTextVisibility finds the date changed, and addMessage appends and refreshes everything.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.brirovia.ebitware.pueblobonitoapp.R
import com.brirovia.ebitware.pueblobonitoapp.model.vo.ChatMessageVO

import org.json.JSONObject

class ChatAdapter(messages: ArrayList<ChatMessageVO.MessagesObject>,  userId: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The constructor's list object itself, not a copy; addMessage appends to it directly.
     */
    var messages: ArrayList<ChatMessageVO.MessagesObject> = messages
    var userId: String = userId
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they must stay distinct.
     */
    private val HEADER = 1
    private val INCOMING = 2
    private val OUTGOING = 3
    /**
     * Null until the header position is recorded. Nothing in the adapter clears it again, so the
     * shift by one lasts for the adapter's lifetime.
     */
    private var keepHeaderPosition : Int? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        if (viewType == HEADER) {
            val cardItem =
                LayoutInflater.from(parent.context).inflate(R.layout.card_item_header, parent, false)
            holder = HolderHeader(cardItem)
        }else if(viewType == INCOMING){
            val cardItem =
                LayoutInflater.from(parent.context).inflate(R.layout.card_item_incomming, parent, false)
            holder = HolderIncoming(cardItem)
        }else if(viewType == OUTGOING){
            val cardItem =
                LayoutInflater.from(parent.context).inflate(R.layout.card_item_outgoing, parent, false)
            holder = HolderOutGoing(cardItem)
        }
        // The assertion holds because getItemViewType only returns the three ids handled above;
        // any other id would throw here.
        return holder!!
    }

    override fun getItemViewType(position: Int): Int {
        // Only the first request for position messages.size records the header; later requests
        // never move it.
        if(position == messages.size && keepHeaderPosition == null){
            keepHeaderPosition = position
            return HEADER
        }

        if(keepHeaderPosition != null){
            if(position == keepHeaderPosition)
                return HEADER
        }

        // Example: with the header recorded, position 3 reads messages[2], while position 0 falls
        // to the else branch and reads messages[0].
        if(keepHeaderPosition != null && position > 0){
            var message = messages.get(position-1)
            return when(message.type){
                "INCOMING" ->{
                    INCOMING
                }
                else -> {
                    OUTGOING
                }
            }
        }else{
            var message = messages.get(position)
            return when(message.type){
                "INCOMING" ->{
                    INCOMING
                }
                else -> {
                    OUTGOING
                }
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the type stored on the holder instead of recomputing it, so the branch always
        // matches the layout the holder was inflated with.
        val itemViewType = holder.itemViewType
        Log.i("POSITION",position.toString())
        if(itemViewType == HEADER){
            var view : HolderHeader = holder as HolderHeader
        }else if(itemViewType == OUTGOING){
            var view : HolderOutGoing = holder as HolderOutGoing
            var item: ChatMessageVO.MessagesObject
            if(keepHeaderPosition != null && position > 0){
                item  = messages.get(position-1)
                setTimeTextVisibility(
                    position,
                    view.txtDateOutGoing,
                    view.layoutOutGoing,
                    item.creationDate!!,
                    messages.get(position-1).creationDate
                )
            }else{
                item  = messages.get(position)
                // The first row has no earlier message, so null is passed and the date bar is
                // always shown.
                if(position == 0){
                    setTimeTextVisibility(
                        position,
                        view.txtDateOutGoing,
                        view.layoutOutGoing,
                        item.creationDate!!,
                        null
                    )
                }else{
                    // Comparing with the message just before makes the date bar appear only on the
                    // first message of each run of equal dates.
                    setTimeTextVisibility(
                        position,
                        view.txtDateOutGoing,
                        view.layoutOutGoing,
                        item.creationDate!!,
                        messages.get(position -1).creationDate
                    )
                }
            }
            // Sets the bubble text on every bind, overwriting whatever the recycled holder showed
            // before.
            view.txtOutGoing?.let {
                item?.message?.body.let {
                    view.txtOutGoing?.text = item.message.body
                }
            }
            item.message.let {
                Log.i("OUTGOING:",item.message.body)
            }
        }else if(itemViewType == INCOMING){
            var view: HolderIncoming = holder as HolderIncoming
            var item: ChatMessageVO.MessagesObject
            if(keepHeaderPosition != null && position > 0){
                item  = messages.get(position-1)
                setTimeTextVisibility(
                    position,
                    view.txtDateIncoming,
                    view.layoutDateIncoming,
                    item.creationDate!!,
                    messages.get(position-1).creationDate
                )
            }else{
                item  = messages.get(position)
                if(position == 0){
                    setTimeTextVisibility(
                        position,
                        view.txtDateIncoming,
                        view.layoutDateIncoming,
                        item.creationDate!!,
                        null
                    )
                }else{
                    setTimeTextVisibility(
                        position,
                        view.txtDateIncoming,
                        view.layoutDateIncoming,
                        item.creationDate!!,
                        messages.get(position -1).creationDate
                    )
                }
            }
            view.txtIncoming?.let {
                item.message?.body.let {
                    view.txtIncoming?.text = item.message.body
                }
            }
            item.message.let {
                Log.i("INCOMING:",item.message.body)
            }
        }

    }


    /**
     * The count is the message list size only; the header row adds no extra position.
     */
    override fun getItemCount(): Int {
        return messages.size
    }


    class HolderHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class HolderIncoming(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtIncoming: TextView = itemView.findViewById(R.id.txt_incomming)
        val txtDateIncoming: TextView = itemView.findViewById(R.id.txt_date_header_incoming)
        val layoutDateIncoming: LinearLayout = itemView.findViewById(R.id.layout_date_header_incoming)
    }

    class HolderOutGoing(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtOutGoing: TextView = itemView.findViewById(R.id.txt_outgoing)
        val txtDateOutGoing: TextView = itemView.findViewById(R.id.txt_date_header_outgoing)
        val layoutOutGoing: LinearLayout = itemView.findViewById(R.id.layout_date_header_outgoing)
    }

    /**
     * Shows the date bar when the row is the first one or the two strings differ. Equal strings
     * hide the bar and clear its text, so a recycled holder keeps no old date. Example: current
     * "x" and previous "x" at position 4 hide it; previous "y" shows "x".
     */
    private fun setTimeTextVisibility(
        position: Int,
        timeText: TextView,
        timeLinear: LinearLayout,
        current: String,
        previous: String?
    ) {

        if(position == 0 || !(current == previous)){
            timeText.text = current
            timeLinear.visibility = View.VISIBLE
        }else{
            timeText.text = ""
            timeLinear.visibility = View.GONE
        }
    }

    /**
     * Turns the JSON object into its string form and lets Gson build a message from it. The
     * message is then marked with the given type and as new before it is appended.
     */
    fun addMessage(objectMessageToJson: JSONObject?, type : String) {
        val messageObject = Gson().fromJson<ChatMessageVO.MessagesObject>(
            "" + objectMessageToJson,
            ChatMessageVO.MessagesObject::class.java
        )
        messageObject.setType(type)
        messageObject.setNewMessage(true)
        messages.add(messageObject)
        // A full refresh rebinds every row, which also redraws the date bars that depend on the
        // previous message.
        notifyDataSetChanged()

    }

    fun addMessage(message: ChatMessageVO.MessagesObject?) {
        // A null argument throws NullPointerException here, before the list changes.
        messages.add(message!!)
        notifyDataSetChanged()
    }


}
