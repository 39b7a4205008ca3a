// Stand-in for an unidentified UI library type (renamed): type only.
package focus

interface FocusHandler
