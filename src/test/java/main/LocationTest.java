package main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import main.utils.BaiduMapHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.DeviceGeocoder.class)
public class LocationTest {
    /** The device's geocoder: Robolectric's own answers only the instance a test holds. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The same address whatever the coordinates, so only the gps field depends on the fix.
            Address address = new Address(Locale.CHINA);
            address.setLocality("Beijing");
            address.setSubLocality("Dongcheng");
            address.setThoroughfare("Chang'an Avenue");
            address.setAddressLine(0, "Chang'an Avenue, Dongcheng, Beijing");
            return Collections.singletonList(address);
        }
    }

    @Before
    public void start() {
        // Creating MainActivity sets ExternalCall.context before each test locates.
        Robolectric.setupActivity(MainActivity.class);
    }

    /** The device's fix (longitude, latitude), then the game's answer to BaiduMapHelper.start(3). */
    private String[] locate(double lng, double lat) throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(lng);
        fix.setLatitude(lat);
        fix.setAltitude(50);
        fix.setBearing(90);
        fix.setSpeed(1.5f);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        BaiduMapHelper.start(3);
        List<String> messages = Logs.of("Game");
        assertEquals(1, messages.size());
        // The message is the id, a colon and a space, then the JSON, so the JSON starts at index
        // 3.
        assertEquals("3: ", messages.get(0).substring(0, 3));
        JSONObject data = new JSONObject(messages.get(0).substring(3));
        // gps is removed so the rest can be compared as one string; that comparison also fixes the
        // order of the keys.
        String[] gps = ((String) data.remove("gps")).split("_");
        assertEquals("{\"city\":\"Beijing\",\"area\":\"Dongcheng\",\"road\":\"Chang'an Avenue\",\"address\":\"Chang'an Avenue, Dongcheng, Beijing\"}", data.toString());
        assertEquals(Collections.singletonList("stopped"), Logs.of("LocationClient"));
        return gps;
    }

    @Test
    public void fixInChinaReachesTheGameInWgs84() throws Exception {
        String[] gps = locate(116.404, 39.915);
        // GCJ-02 lies about 0.0062 degrees east and 0.0013 degrees north of WGS-84 in Beijing.
        assertEquals(116.3978, Double.parseDouble(gps[0]), 0.0002);
        assertEquals(39.9137, Double.parseDouble(gps[1]), 0.0002);
        // Altitude, bearing and speed pass unchanged: 50 prints as "50.0" and the float 1.5 as
        // "1.5".
        assertEquals("50.0_90.0_1.5", gps[2] + "_" + gps[3] + "_" + gps[4]);
    }

    @Test
    public void fixOutsideChinaPassesUnchanged() throws Exception {
        String[] gps = locate(2.3522, 48.8566);
        // Longitude 2.3522 is below 72.004, so the point is outside the box and reaches the game
        // exactly as given.
        assertEquals("2.3522_48.8566", gps[0] + "_" + gps[1]);
    }
}
