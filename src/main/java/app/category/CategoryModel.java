/*
 * Plain holder of a category's id, name and icon url.
 */
package app.category;

public class CategoryModel {
    public int id;
    public String name;
    public String iconUrl;

    public CategoryModel(int id, String name, String iconUrl) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
    }
}
