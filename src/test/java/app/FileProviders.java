package app;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps each authority's folders in a static map, but Robolectric gives every test a
 * new data folder: tests that share files forget the last test's folders first.
 */
public final class FileProviders {
    private FileProviders() {
    }

    public static void forgetFolders() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
