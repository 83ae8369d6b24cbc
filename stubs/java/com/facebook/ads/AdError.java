package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK (not rebuilt here): a load error. No ad ever
 * loads here, so no error is ever made and none has a message.
 */
public class AdError {

    public String getErrorMessage() {
        return null;
    }
}
