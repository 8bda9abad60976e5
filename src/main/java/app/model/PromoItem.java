/*
 * Plain holder of a small promo entry's texts, icon, package name and button label.
 */
package app.model;

/**
 * One entry of the promo "small_ad" list, as AppListParser fills it.
 */
public class PromoItem {
    public String title;
    public String icon;
    public String description;
    public String packageName;
    public String button;
}
