// Stand-in for the zgallery library (the repo holds only its adapters/HorizontalListAdapters): the toolbar
// title colours the builder takes.
package com.pelneto.zgallery.entities;

import android.graphics.Color;

public enum ZColor {
    WHITE(Color.WHITE);

    public final int color;

    ZColor(int color) {
        this.color = color;
    }
}
