/*
 * Suspend lambda that handles each dialog event for the game fragment by opening or closing its
 * dialogs. invoke builds a fresh handler holding the event and runs invokeSuspend once with Unit,
 * so each event is handled synchronously. The event's ordinal picks the branch: 0 dismisses the
 * current dialog, 1 offers a rewarded ad or ends the game, and 2 shows a non-cancelable pro-mode
 * warning. Every dialog shown is stored in fragment.shownDialog, which is what the close branch
 * later dismisses.
 */
package app.game;

import android.content.Context;
import android.content.res.Resources;

import app.cleandialog.DialogBuilder;
import app.cleandialog.TapToCleanDialog;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import F1.DialogFragment;

import com.torvivia.kukukube.R;
import com.torvivia.kukukube.presentation.game.GameFragment;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class GameDialogHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create; invokeSuspend casts it to DialogType and calls ordinal() on it, so it must
     * not be null.
     */
    public Object dialogType;

    public final GameFragment fragment;

    public GameDialogHandler(GameFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(
            Object dialogType,
            Continuation completion
    ) {
        GameDialogHandler handler =
                new GameDialogHandler(fragment, completion);

        handler.dialogType = dialogType;

        return handler;
    }

    @Override
    public final Object invoke(Object dialogType, Object completion) {
        // The return value of invokeSuspend is ignored, and Unit is returned regardless.
        GameDialogHandler result =
                (GameDialogHandler)
                        create(((DialogType) dialogType),
                                (Continuation) completion);

        Unit unit = Unit.INSTANCE;

        result.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // Ordinals above 2 end in NoWhenBranchMatchedException.
        int ordinal = ((DialogType) dialogType).ordinal();
        GameFragment fragment = this.fragment;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                DialogBuilder dialogBuilder = new DialogBuilder();
                dialogBuilder.titleRes = R.string.game_pro_mode_title;
                dialogBuilder.messageRes = R.string.game_pro_mode_warning_message;
                dialogBuilder.message = "";
                // Codes 7 and 8 tell GameFragmentSwitchAction which fragment action to run for the
                // OK button and for dismissal; this dialog is also marked not cancelable.
                GameFragmentSwitchAction onPrimaryAction = new GameFragmentSwitchAction(fragment, 7);
                dialogBuilder.primaryTextRes = R.string.game_ok;
                dialogBuilder.onPrimaryClick = onPrimaryAction;
                dialogBuilder.cancelable = false;
                dialogBuilder.onDismiss = new GameFragmentSwitchAction(fragment, 8);
                TapToCleanDialog dialog = new TapToCleanDialog();
                dialog.params = dialogBuilder;
                fragment.shownDialog = dialog;
                dialog.show(fragment.getParentFragmentManager());
            } else if (fragment.rewardedInterstitialAd != null) {
                // an ad is loaded: ask before showing it
                fragment.getViewModel().isGameSaved = null;
                DialogBuilder builder = new DialogBuilder();
                builder.messageRes = R.string.game_rewarded_offer_message;
                builder.message = "";
                // Codes 9, 10 and 11 route the watch, decline and dismiss outcomes back to the
                // fragment.
                GameFragmentSwitchAction onPrimaryAction = new GameFragmentSwitchAction(fragment, 9);
                builder.primaryTextRes = R.string.game_watch_ad;
                builder.onPrimaryClick = onPrimaryAction;
                GameFragmentSwitchAction onSecondaryAction = new GameFragmentSwitchAction(fragment, 10);
                builder.secondaryTextRes = R.string.game_no_thanks;
                builder.onSecondaryClick = onSecondaryAction;
                builder.onDismiss = new GameFragmentSwitchAction(fragment, 11);
                // Stays -1 when the fragment has no context or no resources, so sizePx falls back
                // to -1 instead of the margin dimension.
                int resourceDimensionSize = -1;
                builder.color = -1;
                builder.alpha = 255;
                Context context = fragment.getContext();
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        resourceDimensionSize = resources.getDimensionPixelSize(R.dimen.game_dialog_horizontal_margin);
                    }
                }
                builder.sizePx = resourceDimensionSize;
                TapToCleanDialog dialog = new TapToCleanDialog();
                dialog.params = builder;
                fragment.shownDialog = dialog;
                dialog.show(fragment.getParentFragmentManager());
                // The analytics event is logged only after the dialog has been shown, and it
                // carries no parameters.
                fragment.getViewModel().analytics.logEvent("ask_for_view_rewarded_ads", MapsKt.emptyMap());
            } else {
                // Without a loaded rewarded ad there is nothing to offer, so the game ends at
                // once.
                fragment.getViewModel().endGame();
            }
        } else {
            // close the dialog currently shown, if any
            DialogFragment dialog = fragment.shownDialog;
            if (dialog != null) {
                dialog.dismissInternal(false, false);
            }

            // Cleared even when no dialog was shown, so a later close event does nothing.
            fragment.shownDialog = null;
        }
        return Unit.INSTANCE;
    }
}
