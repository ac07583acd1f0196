/*
 * Adds a GoogleMap view to map_container and, on every resume, moves it to the last known location
 * taken from LocationDetails.lastKnownLocation. Without a location, a dialog offers the GPS
 * settings through GpsSettingsListener and leaves the map where it was. The type button builds a
 * new bottom sheet on each tap. Its four entries each get a listener built from this activity and
 * the sheet.
 */
package com.dradario.all_village_map.location;

import android.app.AlertDialog;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dradario.all_village_map.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.map.dialog.CancelMapDialogListener;
import app.map.dialog.HybridMapSelectListener;
import app.map.dialog.NormalMapSelectListener;
import app.map.dialog.SatelliteMapSelectListener;
import app.map.dialog.TerrainMapSelectListener;
import base.BaseActivity;
import listeners.GpsSettingsListener;

/**
 * Shows the map at the device's last known location; its button opens a sheet that switches the
 * map type. With no known location it offers the location settings.
 */
public class MapDetails extends BaseActivity {

    public GoogleMap googleMap;
    public Button mapTypeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_details);
        // This is created in code and added as a child view, not declared in the layout.
        googleMap = new GoogleMap(this);
        ((FrameLayout) findViewById(R.id.map_container)).addView(googleMap);
        mapTypeButton = findViewById(R.id.btn_map_type);
        mapTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMapTypeSheet();
            }
        });
    }

    /** Reads the location each time the screen shows, so a return from the settings finds it. */
    @Override
    public void onResume() {
        super.onResume();
        // Checking in onResume, not onCreate, means a return from the settings screen tries again.
        Location location = LocationDetails.lastKnownLocation(this);
        if (location == null) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.no_location)
                    .setPositiveButton(R.string.location_settings, new GpsSettingsListener(this))
                    .setNegativeButton(R.string.cancel, CancelMapDialogListener.INSTANCE)
                    .show();
            // The early return skips moveTo, so the map keeps its earlier position.
            return;
        }
        googleMap.moveTo(location.getLatitude(), location.getLongitude());
    }

    public final void showMapTypeSheet() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        // The content must be set before the findViewById calls below; otherwise they return null
        // and setOnClickListener throws.
        sheet.setContentView(R.layout.dialog_map_type);
        // Each listener receives the sheet as well as the activity.
        sheet.findViewById(R.id.map_normal).setOnClickListener(new NormalMapSelectListener(this, sheet));
        sheet.findViewById(R.id.map_satellite).setOnClickListener(new SatelliteMapSelectListener(this, sheet));
        sheet.findViewById(R.id.map_terrain).setOnClickListener(new TerrainMapSelectListener(this, sheet));
        sheet.findViewById(R.id.map_hybrid).setOnClickListener(new HybridMapSelectListener(this, sheet));
        // A new sheet is created per tap, and nothing here keeps a reference to earlier ones.
        sheet.show();
    }
}
