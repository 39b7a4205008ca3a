// Stand-in for an unidentified Firebase settings type (renamed): type only.
package settings;

public class SettingsSnapshot {
}
