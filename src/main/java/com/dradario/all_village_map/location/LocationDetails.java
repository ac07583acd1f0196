package com.dradario.all_village_map.location;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import com.dradario.all_village_map.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import app.map.dialog.CancelDialogListener;
import app.map.dialog.OpenLocationSettingsListener;
import base.BaseActivity;

/**
 * Shows the device's last known latitude, longitude and address; with no known location it offers
 * the location settings.
 */
public class LocationDetails extends BaseActivity {

    public TextView latitudeText, longitudeText, addressText;
    public Geocoder geocoder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_details);
        latitudeText = findViewById(R.id.tv_latitude);
        longitudeText = findViewById(R.id.tv_longitude);
        addressText = findViewById(R.id.tv_address);
        geocoder = new Geocoder(this, Locale.getDefault());
    }

    /** Reads the location each time the screen shows, so a return from the settings finds it. */
    @Override
    public void onResume() {
        super.onResume();
        Location location = lastKnownLocation(this);
        if (location == null) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.no_location)
                    .setPositiveButton(R.string.location_settings, new OpenLocationSettingsListener(this))
                    .setNegativeButton(R.string.cancel, CancelDialogListener.INSTANCE)
                    .show();
            return;
        }
        latitudeText.setText(String.valueOf(location.getLatitude()));
        longitudeText.setText(String.valueOf(location.getLongitude()));
        addressText.setText(address(location));
    }

    /** The first address line found for the location, or "" when there is none. */
    public final String address(Location location) {
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            return "";
        }
        return "";
    }

    /** The last known GPS location, else the network one; null when none is known or allowed. */
    public static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        try {
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }
}
