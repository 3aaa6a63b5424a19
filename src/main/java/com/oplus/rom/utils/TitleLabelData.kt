/*
 * A label made of text, an optional key and a view type that defaults to USER_APP, used to tell
 * list entries apart.
 */
package com.oplus.rom.utils

open class TitleLabelData(val text: CharSequence, val key: String = "") {
    enum class ViewType {
        RECENT_APP,
        USER_APP,
        APP_FOLDER,
        ADD_BUTTON,
        EDIT_BUTTON,
        MARGIN,
        SCENE_ITEM,
        SCENE_ITEM_GT,
        SCENE_TITLE,
        SCENE_LINE,
        RECENT_FILE_ENTER,
        TRANSFER_DOCK_ENTER,
    }

    var viewType: ViewType = ViewType.USER_APP

    override fun equals(other: Any?): Boolean {
        // Only text counts, so labels that differ just in key or viewType are equal and collapse
        // in sets or maps.
        return other is TitleLabelData && other.text == this.text
    }

    override fun hashCode(): Int {
        return this.text.hashCode()
    }
}
