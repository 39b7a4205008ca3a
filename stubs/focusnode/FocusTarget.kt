// Stand-in for Compose UI's FocusTargetNode (renamed).
package focusnode

class FocusTarget
