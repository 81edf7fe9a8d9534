/*
 * Each constant equals its own entry number, so ITEM_8_CATEGORY is 8. This follows the DP tab's
 * rule that a title's position equals its id. Changing a value here points that entry at a
 * different server category.
 */
package app.model;

/**
 * Picture category ids of the DP tab entries 8 to 21, as the server knows them.
 */
public class ImageCategories {
    public static final int ITEM_8_CATEGORY = 8;
    public static final int ITEM_9_CATEGORY = 9;
    public static final int ITEM_10_CATEGORY = 10;
    public static final int ITEM_11_CATEGORY = 11;
    public static final int ITEM_12_CATEGORY = 12;
    public static final int ITEM_13_CATEGORY = 13;
    public static final int ITEM_14_CATEGORY = 14;
    public static final int ITEM_15_CATEGORY = 15;
    public static final int ITEM_16_CATEGORY = 16;
    public static final int ITEM_17_CATEGORY = 17;
    public static final int ITEM_18_CATEGORY = 18;
    public static final int ITEM_19_CATEGORY = 19;
    public static final int ITEM_20_CATEGORY = 20;
    public static final int ITEM_21_CATEGORY = 21;
}
