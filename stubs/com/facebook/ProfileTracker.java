package com.facebook;

/**
 * Stand-in for Facebook's profile tracker: it tracks from its creation until stopTracking().
 */
public abstract class ProfileTracker {
    public ProfileTracker() {
        Profile.trackers.add(this);
    }

    public void stopTracking() {
        Profile.trackers.remove(this);
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);
}
