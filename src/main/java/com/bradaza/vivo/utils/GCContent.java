/*
 * Holds the channel app ID and ad placement IDs as public mutable statics read when ad requests
 * are built.
 */
package com.bradaza.vivo.utils;

/**
 * 描述：常量
 */
public class GCContent {

    public static String gcAppId = "";//渠道SDK的APP ID

    public static String gcAdSplashID = "23213";//广告ID
    public static String gcAdBannerID = "23211";
    public static String gcAdRewardID = "23234";
    public static String gcAdInterstitialID = "23212";
}
