package app.cleandialog;

import X7.ActionCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * The params of a {@link TapToCleanDialog}. A resource id of -1 means none: its view is hidden, or
 * the layout's text is kept.
 */
public class DialogBuilder {
    /** One-line text above the message. */
    public int titleRes = -1;
    public int messageRes = -1;
    /** Shown when messageRes is -1. */
    public String message;
    public int primaryTextRes = -1;
    public boolean positiveUppercase;
    public Function0<?> onPrimaryClick;
    public int secondaryTextRes = -1;
    public boolean negativeUppercase;
    public boolean showNegativeButton = true;
    public Function0<?> onSecondaryClick;
    /** Further clicks by view id; each also dismisses the dialog. */
    public Map<Integer, ActionCallback> buttonActions = new LinkedHashMap<>();
    /** A drawable background; with -1 the window is filled with color at alpha (0..255). */
    public int backgroundRes = -1;
    public int color = -1;
    public int alpha = 255;
    /** Margin on each side of the window in px; -1 gives a width of 75% of the window. */
    public int sizePx = -1;
    public boolean cancelable = true;
    public Function0<?> onDismiss;
}
