package com.baidu.location;

import android.location.Address;
import android.location.Location;

/** Stand-in for Baidu's location: a device fix and its address (empty when none was asked for). */
public class BDLocation {
    private final Location fix;
    private final Address address;

    BDLocation(Location fix, Address address) {
        this.fix = fix;
        this.address = address;
    }

    /**
     * The device fix as it is, whereas Baidu gives coordinates in the type set on its option.
     */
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
        return address.getLocality();
    }

    public String getDistrict() {
        return address.getSubLocality();
    }

    public String getStreet() {
        return address.getThoroughfare();
    }

    public String getAddrStr() {
        return address.getAddressLine(0);
    }
}
