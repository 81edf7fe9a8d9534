/*
 * Wraps a disk cache clear as a Runnable, so an executor or thread can run it.
 */
package app.image.load.disk;

public class CacheClearTask implements Runnable {

    public final DiskCache diskCache;

    public CacheClearTask(DiskCache diskCache) {
        this.diskCache = diskCache;
    }

    @Override
    public void run() {
        diskCache.clear();
    }
    
}
