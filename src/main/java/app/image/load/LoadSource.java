/*
 * Names the three places an image load can be served from: memory, disk or network.
 */
package app.image.load;

public enum LoadSource {
    MEMORY,
    DISK,
    NETWORK
}
