package com.baidu.location;

import android.location.Address;
import android.location.Location;

/** Stand-in for Baidu's location: a device fix and, when asked for, its address. */
public class BDLocation {
    private final Location fix;
    private final Address address;

    BDLocation(Location fix, Address address) {
        this.fix = fix;
        this.address = address;
    }

    public double getLongitude() {
        return fix.getLongitude();
    }

    public double getLatitude() {
        return fix.getLatitude();
    }

    public double getAltitude() {
        return fix.getAltitude();
    }

    public float getDirection() {
        return fix.getBearing();
    }

    public float getSpeed() {
        return fix.getSpeed();
    }

    public String getCity() {
        return address == null ? null : address.getLocality();
    }

    public String getDistrict() {
        return address == null ? null : address.getSubLocality();
    }

    public String getStreet() {
        return address == null ? null : address.getThoroughfare();
    }

    public String getAddrStr() {
        return address == null ? null : address.getAddressLine(0);
    }
}
