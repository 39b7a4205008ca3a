// Stand-in for Firebase's ComponentContainer (renamed): setOf gives every component registered under a key.
package container;

import components.ComponentFactory;
import java.util.Set;

public interface ComponentContainer {
    Set<Object> setOf(ComponentFactory key);
}
