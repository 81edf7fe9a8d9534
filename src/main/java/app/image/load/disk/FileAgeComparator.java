package app.image.load.disk;

import java.io.File;
import java.util.Comparator;

// Orders files by last-modified time, oldest first; a null file counts as time 0.
public class FileAgeComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        File f = (File) o1;
        File f2 = (File) o2;
        long firstLM = f != null ? f.lastModified() : 0;
        long secLM = f2 != null ? f2.lastModified() : 0;
        // Comparing avoids subtracting longs into an int, which could overflow.
        return firstLM < secLM ? -1 : (firstLM == secLM ? 0 : 1);
    }

    public FileAgeComparator(DiskCache diskCache) {}

}
