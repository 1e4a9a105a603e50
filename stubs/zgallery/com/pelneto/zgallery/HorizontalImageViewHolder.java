// Stand-in for the zgallery library (the repo holds only its adapters/HorizontalListAdapters): the row of
// the thumbnail strip, inflated from R.layout.z_item_image_horizontal.
package com.pelneto.zgallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;

    public HorizontalImageViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.z_thumb_image);
    }
}
