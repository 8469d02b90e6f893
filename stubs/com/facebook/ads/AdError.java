package com.facebook.ads;

/** Stand-in for Audience Network's ad error; the stand-in never fails. No ad server is reached. */
public class AdError {
}
