package com.facebook.ads;

/**
 * Stand-in for the ads SDK's error: carries the reason a load failed.
 */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
