/*
 * Checks the string built by DefaultUserAgentPublisherFactory.INSTANCE. It joins the e_2 entries
 * that the container's setOf returns with those in d_2.a().b(). Each entry appears as
 * name/version, and entries are separated by spaces. The set behind d_2.a().b() outlives each
 * test, so @After empties it.
 */
package c.c.c.l;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

public class UserAgentTest {

    @After
    public void clearRegistrar() {
        d_2.a().b().clear();
    }

    /**
     * Only setOf is answered, and the LinkedHashSet keeps argument order, which the expected
     * strings rely on. The other lookups return null.
     */
    private static UserAgentPublisher publisher(final e_2... versions) {
        return DefaultUserAgentPublisherFactory.INSTANCE.create(new ComponentContainer() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Set<T> setOf(Class<T> type) {
                return (Set<T>) new LinkedHashSet<>(Arrays.asList(versions));
            }

            @Override
            public <T> T get(Class<T> type) {
                return null;
            }

            @Override
            public <T> Provider<T> getProvider(Class<T> type) {
                return null;
            }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Class<T> type) {
                return null;
            }
        });
    }

    @Test
    public void containerEntriesThenVersionsRegisteredLater() {
        UserAgentPublisher publisher = publisher(new a_2("x", "1"), new a_2("y", "2"));
        d_2.a().b().add(new a_2("z", "3"));
        // z is added after the publisher is built yet still appears after x and y, so the string
        // is put together each time getUserAgent runs.
        assertEquals("x/1 y/2 z/3", publisher.getUserAgent());
    }

    @Test
    public void noneRegisteredGivesContainerEntriesAlone() {
        // This relies on clearRegistrar having emptied the set that the other test filled.
        assertEquals("x/1 y/2", publisher(new a_2("x", "1"), new a_2("y", "2")).getUserAgent());
    }
}
