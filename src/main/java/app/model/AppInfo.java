/*
 * Plain holder of one promo app's name, icon string and package name.
 */
package app.model;

/**
 * One app of the promo app list, as AppListParser fills it.
 */
public class AppInfo {
    public String name;
    public String icon;
    public String packageName;
}
