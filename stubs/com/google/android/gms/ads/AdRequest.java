// Stand-in for Google Mobile Ads' AdRequest. No ad server is reached: a request is filled when the
// ad unit id has the form ca-app-pub-<digits>/<digits>, and fails as invalid otherwise.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    boolean fills(String adUnitId) {
        return adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+");
    }

    public static class Builder {

        // Test devices matter only to the real ad server.
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
