// Stand-in for Compose UI's Autofill interface (renamed).
package app.platform.util;

public interface AutofillTarget {
}
