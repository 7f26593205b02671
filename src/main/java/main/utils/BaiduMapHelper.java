/*
 * Runs a one-shot Baidu location request and passes the result to the game. start stores the
 * command id in a static field, replaces any running client and registers the shared listener.
 * When a fix arrives, the listener builds a JSON object with a gps string and address fields,
 * sends it with that command id through ExternalCall, and stops the client. Because cmdid and
 * client are static, calling start again before the first fix arrives takes over both.
 */
package main.utils;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import main.ExternalCall;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduMapHelper {
    public static final String AK = "YOUR_BAIDU_AK";
    private static final String TAG = "BaiduMapHelper";
    private static LocationClient client;
    private static BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            JSONObject data = retrieveLocation(location);
            data = retrieveAddress(location, data);

            Log.d(TAG, "bdLocation: " + data.toString());

            ExternalCall.sendMessageToGame(cmdid, data);
            client.stop();
        }
    };
    private static int cmdid;

    public static void start(int cmdid) {
        BaiduMapHelper.cmdid = cmdid;
        if (client != null) {
            client.stop();
        }
        // ExternalCall.context has to be set before the first call, because the client is built on
        // its application context.
        client = new LocationClient(ExternalCall.context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // GCJ-02 coordinates are requested because retrieveLocation converts from that system.
        // Address lookup must be on to fill the city, area and road fields.
        option.setCoorType("gcj02");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(myListener);
        client.start();

        Log.d(TAG, "bdlocation start: ");
    }

    private static JSONObject retrieveLocation(BDLocation location) {
        JSONObject locationData = null;
        if (location == null) {
            return locationData;
        }
        locationData = new JSONObject();

        double longitude = location.getLongitude();
        double latitude = location.getLatitude();

        // Points judged inside China are converted from GCJ-02 to WGS-84. Points outside keep the
        // values as received.
        if (!CoordinateTransformUtil.out_of_china(longitude, latitude)) {
            Log.d(TAG, "retrieveLocation: transform before: " + longitude + ", " + latitude);
            double[] wgs84 = CoordinateTransformUtil.gcj02towgs84(longitude, latitude);
            longitude = wgs84[0];
            latitude = wgs84[1];
            Log.d(TAG, "retrieveLocation: transform after: " + longitude + ", " + latitude);
        }

        double altitude = location.getAltitude();
        float direction = location.getDirection();
        float speed = location.getSpeed();
        // Joins longitude, latitude, altitude, direction and speed with underscores after any
        // conversion. For example, 1.5, 2.5, 3.0, 4.0 and 0.0 give "1.5_2.5_3.0_4.0_0.0".
        String gps = longitude + "_" + latitude + "_" + altitude + "_" + direction + "_" + speed;
        try {
            locationData.put("gps", gps);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "getLocation: " + locationData.toString());
        return locationData;
    }

    private static JSONObject retrieveAddress(BDLocation location, JSONObject addressData) {
        // A null location makes retrieveLocation return null, and that null passes straight
        // through here.
        if (location == null || addressData == null) {
            return addressData;
        }

        try {
            addressData.put("city", location.getCity());
            addressData.put("area", location.getDistrict());
            addressData.put("road", location.getStreet());
            addressData.put("address", location.getAddrStr());
            Log.d(TAG, "retrieveAddress: " + addressData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return addressData;
    }
}
