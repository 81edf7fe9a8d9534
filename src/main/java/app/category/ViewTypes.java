/*
 * Row view-type ids: HASH_TAG_TYPE is 0 and CATEGORY_TYPE is 1.
 */
package app.category;

public class ViewTypes {
    public static final int HASH_TAG_TYPE = 0;
    public static final int CATEGORY_TYPE = 1;
}
