package com.google.android.gms.ads;

/** Stand-in for AdMob's video options; the stand-in's ads have no video. No ad server is reached. */
public class VideoOptions {
    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
