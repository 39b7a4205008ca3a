// Stand-in for Firebase's LibraryVersion (renamed): type only.
package registrations;

public class Dependency {
}
