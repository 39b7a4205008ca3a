// Stand-in for Retrofit's Callback (renamed). Java, so that stubs compiled without TaggedHolder.kt still build.
package app.events;

public interface Listener {
    void onError(LoadRequest request, Throwable error);
    void onItemReady(LoadRequest request, TaggedHolder response);
}
