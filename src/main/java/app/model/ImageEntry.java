/*
 * Pairs a picture's numeric id with the URL its image loads from.
 */
package app.model;

public class ImageEntry {
    public long id;
    public String url;
}
