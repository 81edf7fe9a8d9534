package c.c.c.l;

import static org.junit.Assert.assertEquals;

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

    private static f_2 publisher(final e_2... versions) {
        return (f_2) b_2.a.a(new c.c.c.b.f_2() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Set<T> d(Class<T> type) {
                return (Set<T>) new LinkedHashSet<>(Arrays.asList(versions));
            }
        });
    }

    @Test
    public void containerEntriesThenVersionsRegisteredLater() {
        f_2 publisher = publisher(new a_2("x", "1"), new a_2("y", "2"));
        d_2.a().b().add(new a_2("z", "3"));
        assertEquals("x/1 y/2 z/3", publisher.a());
    }

    @Test
    public void noneRegisteredGivesContainerEntriesAlone() {
        assertEquals("x/1 y/2", publisher(new a_2("x", "1"), new a_2("y", "2")).a());
    }
}
