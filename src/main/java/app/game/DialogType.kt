package app.game

/** The dialog the game screen shows; GameDialogHandler acts on the ordinal. */
enum class DialogType {
    /**
     * Order matters: GameDialogHandler reads the ordinal, so new values go at the end only.
     */
    NONE,
    REWARDED_AD_OFFER,
    PRO_MODE_WARNING,
}
