/*
 * Single shared factory, reached through INSTANCE, that the component container calls to build the
 * user agent publisher. Each create call makes a new publisher, whose fixed part is joined from
 * the e_2 set present at that moment.
 */
package c.c.c.l;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.UserAgentPublisher;

/**
 * Factory that builds a DefaultUserAgentPublisher from the container's e_2 set and d_2.a().
 */
public final class DefaultUserAgentPublisherFactory implements ComponentFactory<UserAgentPublisher> {
    public static final DefaultUserAgentPublisherFactory INSTANCE = new DefaultUserAgentPublisherFactory();

    @Override
    public UserAgentPublisher create(ComponentContainer container) {
        return new DefaultUserAgentPublisher(container.setOf(e_2.class), d_2.a());
    }
}
