/*
 * Shows a list of image file paths as tappable tiles, loading each file from disk with Glide. The
 * array is handed in at construction and can later be replaced through updateList. A tap on a tile
 * reports its position to the caller's onClickListener, and null entries show no new image.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brirovia.ebitware.pueblobonitoapp.R

import java.io.File

class PreCheckInAdapter(
    bitmapList: Array<String?>?,
    private val listener: onClickListener,
    val mContext: Context
) : RecyclerView.Adapter<PreCheckInAdapter.ViewHolderCheckIn>(){

    /**
     * This is filled by the init block below rather than directly from the constructor parameter.
     * The init block must stay after this declaration, or this null initializer would run later
     * and wipe the array.
     */
    private var bitmapList : Array<String?>? = null

    interface onClickListener{
        fun onClick(position: Int)
    }

    class ViewHolderCheckIn(itemView: View) : RecyclerView.ViewHolder(itemView){
        var imagePhoto : ImageView = itemView.findViewById(R.id.imCheckIn)
        var layout : LinearLayout = itemView.findViewById(R.id.layoutDocs)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCheckIn {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_test, parent, false)
        return ViewHolderCheckIn(view)
    }

    override fun onBindViewHolder(holder: ViewHolderCheckIn, position: Int) {
        // The position is captured at bind time, so the click reports the slot the view was last
        // bound to.
        holder.layout?.setOnClickListener{
            println("------>Position Click: $position")
            listener.onClick(position)
        }
        // Any error while binding is printed and swallowed, so a bad entry does not stop the rest
        // of the list.
        try {
            if(bitmapList != null){
                bitmapList?.let { bitmaps ->
                    if(bitmaps[position] != null){
                        loadBitmap(bitmaps[position], holder, position)
                    }
                }
            }
        }catch (e: Throwable){
            e.printStackTrace()
        }
    }

    /**
     * Clears the old picture first, then loads the file with both the disk and memory caches
     * bypassed. A file rewritten at the same path is then decoded fresh rather than shown from
     * cache.
     */
    fun loadBitmap(uri: String?, holder: ViewHolderCheckIn?, pos: Int){
        holder?.imagePhoto?.setImageResource(0)
        Glide.with(mContext)
            .load(File(uri))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(holder?.imagePhoto)
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        // A null array gives zero rows.
        return bitmapList?.size ?: 0
    }

    init {
        this.bitmapList = bitmapList
    }
    /**
     * Swaps in the whole array but only redraws position contador. Other changed slots update only
     * when they are next bound.
     */
    fun updateList(bitmaps: Array<String?>?, contador: Int){
        bitmapList = bitmaps
        notifyItemChanged(contador)
        println("------------------------------->UPDATE_ITEM ${contador}")
        bitmapList?.let {
            for (uri in it){
                println("UPDATEList------>$uri")
            }
        }
    }
}
