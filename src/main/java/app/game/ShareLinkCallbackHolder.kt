package app.game

/** Takes the name of the app chosen in the share chooser (see ShareLinkResultReceiver). */
object ShareLinkCallbackHolder {
    /**
     * One global callback at a time; setting a new one replaces the old.
     */
    @JvmField
    var callback: ((String?) -> Any?)? = null
}
