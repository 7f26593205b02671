package com.baidu.location;

/** Stand-in for Baidu's location options. */
public class LocationClientOption {
    boolean isNeedAddress;

    /** The stand-in reports the device's fix as it comes, whatever the type asked for. */
    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
