// Stand-in for Firebase's GlobalLibraryVersionRegistrar (renamed): the shared instance and its registered versions.
package registrations;

import java.util.Set;

public final class SingletonHolder {
    public static SingletonHolder instance;
    public Set<Object> registrations;
}
