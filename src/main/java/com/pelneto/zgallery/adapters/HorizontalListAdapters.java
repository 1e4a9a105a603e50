/*
 * RecyclerView adapter for a horizontal strip of image URLs, each loaded with Glide. The item at
 * selectedItem is drawn in full colour and opacity; every other item is greyscale and half
 * transparent. A tap reports its position to OnImgClick, and the owner calls setSelectedItem to
 * move the highlight, which rebinds every row. The error image depends on the device language.
 */
package com.pelneto.zgallery.adapters;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelneto.zgallery.HorizontalImageViewHolder;
import com.pelneto.zgallery.OnImgClick;
import com.pelneto.zgallery.R;

import java.util.ArrayList;
import java.util.Locale;

public class HorizontalListAdapters  extends RecyclerView.Adapter<HorizontalImageViewHolder> {

    Activity activity;
    ArrayList<String> images;
    /**
     * -1 matches no position, so every item starts greyed out.
     */
    int selectedItem = -1;
    OnImgClick imgClick;

    public HorizontalListAdapters(Activity activity, ArrayList<String> images, OnImgClick imgClick)
    {
        this.activity = activity;
        this.images   = images;
        this.imgClick = imgClick;
    }

    @Override
    public HorizontalImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_* attributes are not applied
        // against the RecyclerView.
        return new HorizontalImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.z_item_image_horizontal,null));
    }

    @Override
    public void onBindViewHolder(HorizontalImageViewHolder holder, final int position) {
        Glide.with(activity)
                .load(images.get(position))
                .error(getLenguageDeviceISO3().equals("spa") ? R.drawable.imagen_no_disponible : R.drawable.imagenotaviable)
                .into(holder.image);

        ColorMatrix matrix = new ColorMatrix();

        // Saturation 0 turns the image grey and alpha 0.5 dims it; saturation 1 is the identity
        // matrix, which undoes the filter on recycled views.
        if(selectedItem != position) {
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            holder.image.setColorFilter(filter);
            holder.image.setAlpha(0.5f);
            }
        else {
            matrix.setSaturation(1f);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            holder.image.setColorFilter(filter);
            holder.image.setAlpha(1.0f);
        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Reports the position captured at bind time.
                    imgClick.onClick(position);
            }
        });
    }

    public String getLenguageDeviceISO3(){
        Locale locale = activity.getResources().getConfiguration().locale;
        // Reads the JVM default locale, e.g. "spa" for Spanish and "eng" for English.
        return Locale.getDefault().getISO3Language();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setSelectedItem(int pos)
    {
        selectedItem = pos;
        // A full data-set change rebinds both the old and new selection so their filters update.
        notifyDataSetChanged();
    }

}
