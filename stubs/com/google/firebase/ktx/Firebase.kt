// Stand-in for firebase-common-ktx's `Firebase` receiver object (not served here).
package com.google.firebase.ktx

object Firebase
