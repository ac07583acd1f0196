package com.dradario.all_village_map.utils;

/**
 * Holds the app-open ad unit fetched at launch.
 */
public class AppOpenManager {
    public static String appOpenId;
}
