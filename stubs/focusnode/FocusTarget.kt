// Stand-in name for Compose UI's FocusTargetNode (Y.p_2).
package focusnode

typealias FocusTarget = Y.p_2
