// Stand-in for firebase-common-ktx's Firebase entry point (not served): the receiver of the
// .performance and .dynamicLinks extensions.
package com.google.firebase.ktx

object Firebase
