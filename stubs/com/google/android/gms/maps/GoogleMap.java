// Stand-in for the Maps renderer: a plain view that keeps the map type and the position it is centred on.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Unlike the library's GoogleMap, which is not a view and draws map tiles, this stub is a TextView
 * that only tints itself by map type and prints the type name and position.
 */
public class GoogleMap extends TextView {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public static final String[] TYPE_NAMES = {"None", "Normal", "Satellite", "Terrain", "Hybrid"};
    private static final int[] TYPE_COLORS = {Color.LTGRAY, 0xFFC8E6C9, 0xFF37474F, 0xFFD7CCC8, 0xFF455A64};

    public int mapType;
    public double latitude;
    public double longitude;

    public GoogleMap(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMapType(MAP_TYPE_NORMAL);
    }

    public void setMapType(int type) {
        mapType = type;
        show();
    }

    /** Centres the map on the position. */
    public void moveTo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        show();
    }

    private void show() {
        setBackgroundColor(TYPE_COLORS[mapType]);
        setTextColor(mapType == MAP_TYPE_SATELLITE || mapType == MAP_TYPE_HYBRID ? Color.WHITE : Color.BLACK);
        setText(TYPE_NAMES[mapType] + " map\n" + latitude + ", " + longitude);
    }
}
