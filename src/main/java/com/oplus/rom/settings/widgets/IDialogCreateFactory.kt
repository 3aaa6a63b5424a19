/*
 * Defines a factory that builds, for a given activity and dialog ID, either a ready dialog or a
 * follow-hand COUIAlertDialogBuilder, wiring in optional positive, negative and cancel callbacks.
 * Extra vararg arguments carry data specific to each ID.
 */
package com.oplus.rom.settings.widgets

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import com.coui.appcompat.dialog.COUIAlertDialogBuilder

interface IDialogCreateFactory {
    /**
     * Every implementation must supply this method; cancelCallback has no default value, unlike
     * the other two callbacks.
     */
    fun createDialog(
        activity: ComponentActivity,
        dialogID: Int,
        positiveCallback: ((
            dialogInterface: DialogInterface,
            which: Int
        ) -> Unit)? = null,
        negativeCallback: ((
            dialogInterface: DialogInterface,
            which: Int
        ) -> Unit)? = null,
        cancelCallback: ((
            dialogInterface: DialogInterface
        ) -> Unit)?,
        vararg args: Any
    ): Dialog?

    fun createFollowHandDialogBuilder(
        activity: ComponentActivity,
        dialogID: Int,
        positiveCallback: ((
            dialogInterface: DialogInterface,
            which: Int
        ) -> Unit)? = null,
        negativeCallback: ((
            dialogInterface: DialogInterface,
            which: Int
        ) -> Unit)? = null,
        anchorView: View? = null,
        vararg args: Any
    ): COUIAlertDialogBuilder? {
        // Returning null by default means implementations without follow-hand dialogs need not
        // override this. When nothing is cached for the ID, DialogManager.showFollowHandDialog
        // then shows nothing and returns false.
        return null
    }

    /**
     * The empty default body makes overriding this hook optional.
     */
    fun afterShown(owner: LifecycleOwner, dialog: AlertDialog, dialogID: Int) {
    }
}
