package com.facebook;

/** Stand-in for Facebook's sign-in error. */
public class FacebookException extends RuntimeException {
}
