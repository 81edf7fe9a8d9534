/*
 * Wraps one decode of a cached image as a Runnable. When run, it passes the key, the useDisk flag
 * and the callback to the decoder, on whichever thread runs it.
 */
package app.image.load.disk;

import app.image.load.ProcessCallbacks;

public class CacheLoadTask implements Runnable{
public final ImageDecoder decoder;
    public final CacheKey key;
    public final boolean useDisk;
    public final ProcessCallbacks.ProcessCallback callback;

    public CacheLoadTask(ImageDecoder decoder, CacheKey key, boolean useDisk, ProcessCallbacks.ProcessCallback callback) {
        this.decoder = decoder;
        this.key = key;
        this.useDisk = useDisk;
        this.callback = callback;
    }

    @Override
    public void run() {
        decoder.decode(key, useDisk, callback);
    }

}
