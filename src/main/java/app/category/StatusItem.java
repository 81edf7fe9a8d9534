/*
 * Plain holder for one status row's image URL, text, ids and message count.
 */
package app.category;

public class StatusItem {
    public String imageUrl;
    public String text;
    public int categoryId, messageCount;
    public long messageId;
}
