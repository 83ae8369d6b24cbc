/*
 * Groups key strings as static fields; they are not final, so any code can reassign a key at run
 * time.
 */
package com.jalletor.social_media.Utilities;

public class PrefKeyConstant {

    public static String showmostused="MOSTUSED";
    public static String showrecentused="RECENTUSED";
    public static String ORDERBYINDROPDOWN="ORDERBYINDROPDOWN";
    public static String ORDERBYONHOME="ORDERBYONHOME";
    public static String defaultbrowsingurl="DEFAULTBROWSURL";
    public static String shownightmode="NIGHTMODE";

}
