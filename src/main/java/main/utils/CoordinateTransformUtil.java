/*
 * gcj02towgs84 evaluates two polynomial-plus-sine series on the point's distance from 105E, 35N,
 * turns the results into degrees with the ellipsoid's radii of curvature at that latitude, and
 * subtracts them from the input. The offset is worked out at the GCJ-02 point itself and taken off
 * once, so the inverse is close but not exact. out_of_china is a separate test: gcj02towgs84
 * shifts any point it is given, inside the box or not.
 */
package main.utils;

/**
 * Undoes China's GCJ-02 offset, giving WGS-84 (Krasovsky ellipsoid, longitude first).
 */
public class CoordinateTransformUtil {
    /**
     * a is the ellipsoid's equatorial radius in metres and ee its squared eccentricity; both feed
     * the radii of curvature below.
     */
    private static final double a = 6378245.0;
    private static final double ee = 0.00669342162296594323;

    public static double[] gcj02towgs84(double lng, double lat) {
        double dlat = transformlat(lng - 105.0, lat - 35.0);
        double dlng = transformlng(lng - 105.0, lat - 35.0);
        double radlat = lat / 180.0 * Math.PI;
        double magic = 1 - ee * Math.sin(radlat) * Math.sin(radlat);
        double sqrtmagic = Math.sqrt(magic);
        // Divides by the meridian radius a(1-ee)/(1-ee·sin²φ)^1.5, times π/180, to give degrees of
        // latitude.
        dlat = (dlat * 180.0) / ((a * (1 - ee)) / (magic * sqrtmagic) * Math.PI);
        // Divides by the parallel's radius (a/√magic)·cosφ, so the same shift is more degrees of
        // longitude farther north.
        dlng = (dlng * 180.0) / (a / sqrtmagic * Math.cos(radlat) * Math.PI);
        // Longitude comes first, as in the arguments.
        return new double[]{lng - dlng, lat - dlat};
    }

    private static double transformlat(double lng, double lat) {
        double ret = -100.0 + 2.0 * lng + 3.0 * lat + 0.2 * lat * lat + 0.1 * lng * lat + 0.2 * Math.sqrt(Math.abs(lng));
        ret += (20.0 * Math.sin(6.0 * lng * Math.PI) + 20.0 * Math.sin(2.0 * lng * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lat * Math.PI) + 40.0 * Math.sin(lat / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(lat / 12.0 * Math.PI) + 320 * Math.sin(lat * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformlng(double lng, double lat) {
        double ret = 300.0 + lng + 2.0 * lat + 0.1 * lng * lng + 0.1 * lng * lat + 0.1 * Math.sqrt(Math.abs(lng));
        ret += (20.0 * Math.sin(6.0 * lng * Math.PI) + 20.0 * Math.sin(2.0 * lng * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lng * Math.PI) + 40.0 * Math.sin(lng / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(lng / 12.0 * Math.PI) + 300.0 * Math.sin(lng / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    /** Points outside China's box carry no GCJ-02 offset. */
    public static boolean out_of_china(double lng, double lat) {
        // Strict comparisons, so a point exactly on a bound counts as inside; for example,
        // longitude 2.3522 is below 72.004, so it is out.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }
}
