package com.facebook;

import android.content.Intent;

/**
 * Stand-in for Facebook's callback manager: the stand-in sign-in starts no activity, so no result
 * is its to handle.
 */
public interface CallbackManager {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> { };
        }
    }
}
