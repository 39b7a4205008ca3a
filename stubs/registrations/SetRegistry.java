// Stand-in for Firebase's DefaultUserAgentPublisher (renamed): holds the library versions and the global registrar.
package registrations;

import java.util.Set;

public final class SetRegistry {
    public final Set<?> versions;
    public final SingletonHolder registrar;

    public SetRegistry(Set<?> versions, SingletonHolder registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}
