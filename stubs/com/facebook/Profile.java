package com.facebook;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Facebook's profile: the current one is the outcome of a sign-in, which only a run
 * or a test sets here; setting it notifies every ProfileTracker.
 */
public class Profile {
    private static Profile current;
    static final List<ProfileTracker> trackers = new ArrayList<>();
    private final String id;
    private final String lastName;
    private final Uri linkUri;

    public Profile(String id, String lastName, Uri linkUri) {
        this.id = id;
        this.lastName = lastName;
        this.linkUri = linkUri;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile old = current;
        current = profile;
        for (ProfileTracker tracker : new ArrayList<>(trackers)) {
            tracker.onCurrentProfileChanged(old, profile);
        }
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public Uri getLinkUri() {
        return linkUri;
    }

    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse("https://graph.facebook.com/" + id + "/picture?width=" + width + "&height=" + height);
    }
}
