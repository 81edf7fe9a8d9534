package app.constants;

/**
 * View types of CategoryAdapter's rows.
 */
public class Constants {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;
}
