// Stand-in for Compose UI's AutofillTree (renamed).
package app.platform.util;

public class AutofillNodeTree {
}
