package com.facebook.ads;

/** Stand-in for Audience Network's ad type. No ad server is reached. */
public interface Ad {
}
