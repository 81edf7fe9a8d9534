package app.image.load.disk;

/**
 * Wraps DiskCache.clear() as a Runnable; each run() clears again.
 */
public class CacheClearTask implements Runnable {

    public final DiskCache diskCache;

    public CacheClearTask(DiskCache mDiskCache) {
        this.diskCache = mDiskCache;
    }

    @Override
    public void run() {
        diskCache.clear();
    }
    
}
