// Stand-in for androidx.fragment's Fragment (renamed): knows the manager it is added to.
package screens;

public class Screen {
    private final ScreenManager manager;

    public Screen(ScreenManager manager) {
        this.manager = manager;
    }

    public ScreenManager parentManager() {
        return manager;
    }
}
