package app.model;

/**
 * One row of the DP tab: a header when isItem is false, otherwise an entry opened by its id.
 */
public class CategoryItem {
    public int id;
    public String title;
    public boolean isItem;

    public CategoryItem(int id, String title, boolean isItem) {
        this.id = id;
        this.title = title;
        this.isItem = isItem;
    }
}
