// Stand-in for the COUI UI library's COUILinkMovementMethod: the movement method that makes the clickable spans of a
// statement text answer taps (the platform's LinkMovementMethod).
package com.coui.appcompat.statement

import android.text.method.LinkMovementMethod

object COUILinkMovementMethod : LinkMovementMethod()
