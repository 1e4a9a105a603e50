// Stand-in for the zgallery library (the repo holds only its adapters/HorizontalListAdapters): a tap on the
// thumbnail at a position of the strip.
package com.pelneto.zgallery;

public interface OnImgClick {
    void onClick(int position);
}
