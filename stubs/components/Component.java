// Stand-in for Firebase's ComponentFactory (renamed): builds a component from the container.
package components;

import container.ComponentContainer;

public interface Component {
    Object create(ComponentContainer container);
}
