/*
 * Plain holder of one larger promo entry, adding a banner string to the fields PromoItem carries.
 */
package app.model;

/**
 * One entry of the promo "medium_ad" list, as AppListParser fills it.
 */
public class MediumAdInfo {
    public String title;
    public String icon;
    public String description;
    public String packageName;
    public String button;
    public String banner;
}
