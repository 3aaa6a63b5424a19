/*
 * Collects the helper routines a file-transfer dock uses to turn shared intents and drag-and-drop
 * ClipData into ShareForTransfer objects, to check incoming clips, to classify MIME types, and to
 * keep MediaStore Downloads rows in step with files under TRANSFER_DOCK_FOLDER_PATH. A drag's clip
 * is meant to pass isClipDataAvailable before getShareForTransferFromClipData splits its items
 * into file URIs, text and a single source link. On the storage side, insertFileToMediaStore,
 * deleteMediaStoreData and queryMediaFileInfo work on Downloads rows keyed by the _data path,
 * while scanFileInfo and decodeFileInfo rebuild records from folder names on disk. Nearly every
 * method catches its own exceptions, logs them through DebugLog and returns null, an empty result
 * or zero. The compiled URL pattern is built once and shared by every URL check.
 */
package com.oplus.rom.panelview.transferdock.util

import android.content.ClipData
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Patterns
import com.google.gson.Gson
import com.oplus.rom.App
import com.oplus.rom.panelview.filebag.controller.MimeTypeHelper
import com.oplus.rom.panelview.transferdock.filetransfer.ShareForTransfer
import com.oplus.rom.panelview.transferdock.filetransfer.TransferContentInfo
import com.oplus.rom.panelview.transferdock.filetransfer.TransferDockFile
import com.oplus.rom.permanent.repository.database.transferdock.FileType
import com.oplus.rom.permanent.repository.database.transferdock.TransferDockFileInfo
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.EdgePanelSettingsValueProxy
import com.oplus.rom.utils.uiCheck
import com.oplus.rom.utils.UserKnowUtil
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.Reader
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.HashMap
import java.util.regex.Pattern
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object TransferDockUtil {

    /**
     * Boolean key in the clip description extras; when true, isClipDataAvailable rejects the clip
     * whatever its contents.
     */
    const val DISABLE_SIDE_ABR_FILE_TRANSFER_RECEIVE =
        "disable_sidebar_file_transfer_receive"

    const val DRAG_EVENT_CLIP_DATA_KEY = "drag_event_clip_data"
    const val IS_FOLDER = "is_folder"
    private const val TAG = "TransferDockUtil"
    private const val BRICK_MODE_PACKAGE = "com.oneplus.brickmode"

    private const val MEDIA_MARK = "content://media/"
    private const val GOOGLE_SHEET_TXT_DRAG_URI =
        "content://com.google.android.apps.docs.editors.trix.editors.dragdrop"
    /**
     * These four keys are read from the clip description extras when a text item carries a card
     * link; the link must pass isUrlAvailable before title, subtitle and cover are used.
     */
    private const val NOTE_CARD_KEY_TITLE = "data_card_title"
    private const val NOTE_CARD_KEY_SUBTITLE = "data_card_subtitle"
    private const val NOTE_CARD_KEY_URL = "data_card_cover"
    private const val NOTE_CARD_KEY_LINK = "data_card_url"

    /**
     * Third of the URL rules combined in isUrlAvailable, alongside Patterns.WEB_URL and OkHttp's
     * toHttpUrlOrNull.
     */
    private const val URL_RULE =
        "/^((http[s]?|ftp):\\/\\/)?([^:\\/\\s]+)((\\/\\w+)*\\/)([\\w\\-\\.]+[^#?\\s]+)(.*)?(#[\\w\\-]+)?$/"

    private const val PARAM_DELETE_DATA = "deletedata"
    private const val DRAG_EVENT_KEY = "drag_event"
    private const val SOURCE_NAME = "source"

    private const val SHARE_TOAST_DEFAULT = 0
    private const val SHARE_TOAST_FILE_FILTERED = 1
    /**
     * Separator inside the decoded folder names that decodeFileInfo splits into its four fields.
     */
    const val NAME_DELIMITER = "|"

    private const val FOLDER_NAME_PARAM_SIZE = 4  // 单个文件文件夹名参数数量
    /**
     * Field order inside a decoded folder name: local file id, group UUID, update time in numeric
     * form, then the file name to look for inside the folder.
     */
    private const val FILE_ID_INDEX = 0
    private const val GROUP_UUID_INDEX = 1
    private const val UPDATE_TIME_INDEX = 2
    private const val SUB_FILE_NAME_INDEX = 3

    /**
     * Compiled once and matched case-insensitively, so isUrlAvailable does not rebuild the regex
     * on every call.
     */
    private val pattern = Pattern.compile(URL_RULE, Pattern.CASE_INSENSITIVE)

    private var lastHandleShareIntent: Intent? = null

    private var lastHandleShareTransfer: ShareForTransfer? = null

    var lastHandleDragEventBundle: Bundle? = null

    var callingApp: String? = null

    /**
     * Rebuilds one TransferDockFileInfo from a folder whose name is the URL-safe Base64 of
     * "id|groupUuid|updateTime|subName". For example, a decoded "7|g1|1000|a.png" gives id "7",
     * group "g1" and time 1000, and then selects the first child whose name contains "a.png".
     * Names that decode to some other number of parts are skipped, as are folders where no child
     * matches. Bad Base64 or a non-numeric time throws, is logged, and leaves scanInfoList
     * unchanged.
     */
    @JvmStatic
    private fun decodeFileInfo(folder: File, scanInfoList: ArrayList<TransferDockFileInfo>) {
        try {
            val folderName = folder.name
            val decodeName = String(
                Base64.getUrlDecoder().decode(folderName),
                StandardCharsets.UTF_8
            )
            // Kotlin's split(String) treats the delimiter literally, so "|" is not read as a regex
            // alternation; a sub name that itself contains "|" yields five parts and the folder is
            // ignored.
            val split = decodeName.split(NAME_DELIMITER)
            if (split.size == FOLDER_NAME_PARAM_SIZE) {
                val id = split[FILE_ID_INDEX]
                val gId = split[GROUP_UUID_INDEX]
                val updateTime = split[UPDATE_TIME_INDEX].toLong()
                val subName = split[SUB_FILE_NAME_INDEX]
                // A containment match rather than equality, so the first listed child whose name
                // includes subName wins; listFiles returns null for unreadable folders and the
                // safe call then adds nothing.
                val subFile: File? = folder.listFiles()?.find {
                    it.name.contains(subName)
                }
                subFile?.let {
                    val info = TransferDockFileInfo()
                    info.setFileName(it.name)
                    info.setLocalFileId(id)
                    info.setGroupUUId(gId)
                    info.setUpdateTime(updateTime)
                    // The folder name stores only one timestamp, so it fills both the create and
                    // the update time.
                    info.setCreateTime(updateTime)
                    info.setLocalPath(it.absolutePath)
                    scanInfoList.add(info)
                }
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, "scanFileInfo $e")
        }
    }

    /**
     * Deletes every Downloads row whose _data equals one of the non-blank local paths in the list,
     * in a single IN query. For example, three entries with one null path produce "_data IN (?,?)"
     * with two bound arguments. An empty list returns at once, and failures are only logged.
     */
    @JvmStatic
    fun deleteMediaStoreData(list:ArrayList<TransferDockFileInfo>,deleteLocalFile:Boolean=true){
        if (list.isEmpty()){
            return
        }
        val builder = StringBuilder()
        val contentResolver = App.sContext.contentResolver
        try {
            val args= ArrayList<String>()
            list.forEach { fileInfo->
                fileInfo.localPath?.let {
                    if (it.isNotBlank()){
                        args.add(it)
                        // Adds a comma only between placeholders, so the number of "?" always
                        // matches args.size.
                        if (builder.isNotEmpty()){
                            builder.append(",")
                        }
                        builder.append("?")
                    }
                }
            }
            // When deleteLocalFile is false, the same Downloads URI is sent with the
            // deletedata=false query parameter appended; the provider alone decides what it does
            // with that flag.
            val delete = contentResolver.delete(
                if (deleteLocalFile) MediaStore.Downloads.EXTERNAL_CONTENT_URI
                else MediaStore.Downloads.EXTERNAL_CONTENT_URI.buildUpon().apply {
                    appendQueryParameter(PARAM_DELETE_DATA, "false")
                }.build(),
                MediaStore.Files.FileColumns.DATA + " IN (" + builder.toString() + ")",
                args.toTypedArray<String>())
            DebugLog.d(TAG, "delete size: ${args.size} ,   delete rows: $delete")
        } catch (e: Exception) {
            DebugLog.e(TAG, e.toString())
        }
    }

    /**
     * Returns the whole content of the file at the record's local path as one string. It returns
     * null when there is no path, when the file is missing, or when reading fails. Read errors are
     * caught and logged; closing the reader in finally can still throw the declared IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun extractLinkSource(fileInfo: TransferDockFileInfo): String? {
        val file = fileInfo.getLocalPath()?.let { File(it) }
        if (file != null && file.exists()) {
            var reader: Reader? = null
            try {
                reader = FileReader(file)
                val sourceName = reader.readText()
                return sourceName
            } catch (e: Exception) {
                DebugLog.e(TAG, "extractTextContent $e")
            } finally {
                reader?.close()
            }
        } else if (file != null) {
            DebugLog.e(TAG, "extractTextContent file is not exit")
        }
        return null
    }


    /**
     * Wraps the media duration of the local file in a TransferContentInfo and serializes it with
     * Gson. It returns an empty string when the file is missing or anything throws; a duration
     * that cannot be read is still serialized, as zero.
     */
    @JvmStatic
    fun extractVideoTime(fileInfo: TransferDockFileInfo): String {
        try {
            val file = fileInfo.getLocalPath()?.let { File(it) }
            if (file != null && file.exists()) {
                val shareInfo = TransferContentInfo(
                    duration = getMediaDuration(App.sContext, file)
                )
                return Gson().toJson(shareInfo, TransferContentInfo::class.java)
            } else {
                DebugLog.e(TAG, "extractVideoTime file is not exist")
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, "extractVideoTime $e")
        }
        return ""
    }

    /**
     * Repeatedly removes every match of "../", where each dot matches any character, until a pass
     * changes nothing. For example, "x/../y" loses its "../" and becomes "x/y", which has no
     * further match. Because the dots are wildcards, any two characters followed by a slash are
     * removed too, so "ab/c" becomes "c".
     */
    @JvmStatic
    fun filterStrings(inputStr: String): String {
        val regex = Regex("../")
        var result = inputStr
        var previous: String
        // One pass is not enough, because removing a match can join characters into a new one, so
        // the loop runs until the string is stable.
        do {
            previous = result
            result = regex.replace(result, "")
        } while (result != previous)
        return result
    }

    /**
     * Queries the URI with every column, reads only the first row, and builds a TransferDockFile
     * from the resolver's MIME type, the display name and the _data path. Either column may be
     * absent, leaving that field null. It returns null for an empty or missing cursor and on any
     * exception, and the cursor is closed on every path.
     */
    @JvmStatic
    fun getFileTypeByUri(uri: Uri): TransferDockFile? {
        var cursor: Cursor? = null
        try {
            cursor = App.sContext.contentResolver?.query(uri, null, null, null, null)
            if (cursor == null || cursor.count <= 0) {
                return null
            }
            cursor.moveToFirst()
            // A null type becomes an empty string, which matches none of the prefixes below, so
            // classification falls back to the file name.
            val mimeType = App.sContext.contentResolver?.getType(uri) ?: ""
            var displayName: String? = null
            if (cursor.columnNames.contains(MediaStore.MediaColumns.DISPLAY_NAME)) {
                val nameIndex =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                displayName = cursor.getString(nameIndex)
                if (!displayName.isNullOrEmpty()) {
                    // The display name is passed through filterStrings before it is used, for
                    // classification or in the returned object.
                    displayName = filterStrings(displayName)
                }
            }
            var localPath: String? = null
            if (cursor.columnNames.contains(MediaStore.MediaColumns.DATA)) {
                val nameIndex =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                localPath = cursor.getString(nameIndex)
            }
            // 4: 图片, 16: 视频, 8: 音频
            var type = when {
                mimeType.startsWith("image/") -> {
                    MimeTypeHelper.IMAGE_TYPE
                }

                mimeType.startsWith("video/") -> {
                    MimeTypeHelper.VIDEO_TYPE
                }

                mimeType.startsWith("audio/") -> {
                    MimeTypeHelper.AUDIO_TYPE
                }

                else -> {
                    // Only reached for MIME types that are not image, video or audio, so a generic
                    // type such as application/octet-stream is classified from the name's
                    // extension.
                    MimeTypeHelper.getTypeFromPath(displayName)
                }
            }
            return TransferDockFile(
                type,
                displayName,
                localPath
            )
        } catch (e: Exception) {
            DebugLog.e(TAG, "getFileThumbnailByUri $e")
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Reads the duration metadata, in milliseconds, through MediaMetadataRetriever. The retriever
     * is released in an inner finally, even when setDataSource throws. A missing, unreadable or
     * non-numeric value comes back as 0.
     */
    @JvmStatic
    fun getMediaDuration(context: Context?, file: File): Long {
        var duration: String? = null
        try {
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(context, Uri.fromFile(file))
                duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } finally {
                mmr.release()
            }
            if (DebugLog.isDebuggable()) {
                DebugLog.d(TAG, "getMediaDuration duration = $duration")
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, "getMediaDuration $e")
        }
        return duration?.toLongOrNull() ?: 0L
    }


    /**
     * Builds a ShareForTransfer from intent-derived strings, or falls back to the clip when the
     * list is null or empty. Each string that passes isUrlAvailable replaces the source, so with
     * two URLs only the last is kept. Every other string becomes a content entry tagged with
     * fileType. A clip is parsed only when isClipDataAvailable accepts it; otherwise an empty
     * ShareForTransfer is returned.
     */
    @JvmStatic
    private fun getShareForTransfer(
        list: ArrayList<String>?,
        clipData: ClipData?,
        fileType: Int
    ): ShareForTransfer {
        var shareForTransfer = ShareForTransfer()
        if (list.isNullOrEmpty()) {
            if (clipData != null && isClipDataAvailable(clipData)) {
                shareForTransfer = getShareForTransferFromClipData(clipData)
            }
        } else {
            list.forEach {
                if (isUrlAvailable(it)) {
                    shareForTransfer.source = ShareForTransfer.SourceInfo("", "", it, "")
                } else {
                    shareForTransfer.contents.add(
                        ShareForTransfer.ContentInfo(fileType, it)
                    )
                }
            }
        }

        return shareForTransfer
    }

    /**
     * Turns each clip item into content, or into the single source link. An item with a URI
     * becomes a file-URI content entry, unless it also has text and its URI starts with
     * GOOGLE_SHEET_TXT_DRAG_URI, in which case its text is used instead. An item with no URI and
     * blank text, or a single space, is read from the smartloop_path extra of its intent. Any
     * other text becomes a card or URL source when it qualifies, and plain text content otherwise.
     * Content that is blank after trimming is not added. Exceptions are logged, and the result
     * built so far is returned.
     */
    @JvmStatic
    fun getShareForTransferFromClipData(clipData: ClipData): ShareForTransfer {
        val shareForTransfer = ShareForTransfer()
        try {
            // A JSON-encoded SourceInfo can come in the description extras; a later URL item in
            // the loop still overwrites it.
            clipData.description?.extras?.get(SOURCE_NAME)?.let {
                shareForTransfer.source =
                    Gson().fromJson(it as String?, ShareForTransfer.SourceInfo::class.java)
            }
            var invalidContent = false
            for (i in 0 until clipData.itemCount) {
                val data = clipData.getItemAt(i)
                if (data != null) {
                    if (data.uri != null) {
                        DebugLog.d(TAG, "data.uri is  not null")
                        // Items from the GOOGLE_SHEET_TXT_DRAG_URI provider that also carry text
                        // are stored as text content, not as a file URI.
                        if (data.text.isNullOrEmpty() || !data.uri.toString()
                                .startsWith(GOOGLE_SHEET_TXT_DRAG_URI)
                        ) {
                            val contentInfo =
                                ShareForTransfer.ContentInfo(ShareForTransfer.CONTENT_FILE_URI, data.uri.toString())
                            shareForTransfer.contents.add(contentInfo)
                        } else {
                            DebugLog.d(TAG, "sheet app drag event")
                            val contentInfo =
                                ShareForTransfer.ContentInfo(ShareForTransfer.CONTENT_TEXT, data.text.toString())
                            if (contentInfo.value.trim().isEmpty()) {
                                invalidContent = true
                            } else {
                                shareForTransfer.contents.add(contentInfo)
                            }
                        }
                    } else if (data.text.isNullOrEmpty() || data.text == " ") {
                        //支持捷径添加的分享
                        if (data.intent != null) {
                            DebugLog.d(TAG, "data.intent is  not null")
                            // Items with no URI and no usable text can still carry a path in the
                            // smartloop_path intent extra, which is stored as text content; a
                            // blank path marks the content invalid.
                            val smartPath = data.intent.getStringExtra("smartloop_path")
                            DebugLog.d(TAG, "data.intent smartPath is ${smartPath}")
                            if (!TextUtils.isEmpty(smartPath)) {
                                val contentInfo = smartPath?.let {
                                    ShareForTransfer.ContentInfo(ShareForTransfer.CONTENT_TEXT, it)
                                }
                                if (contentInfo?.value?.trim()?.isNotEmpty() == true) {
                                    shareForTransfer.contents.add(contentInfo)
                                } else {
                                    invalidContent = true
                                }
                            }
                        }
                    } else {
                        DebugLog.d(TAG, "data.text is  not null")
                        val text = data.text.toString()
                        // A missing extra becomes the literal string "null" through toString, so
                        // the card branch depends on isUrlAvailable rejecting or accepting that
                        // string.
                        val cardLink =
                            clipData.description?.extras?.getString(NOTE_CARD_KEY_LINK).toString()
                        // A card link takes priority over the item's own text: the text is then
                        // neither a source nor content, and the four card strings form the source.
                        if (isUrlAvailable(cardLink)) {
                            val cardTitle =
                                clipData.description?.extras?.getString(NOTE_CARD_KEY_TITLE)
                                    .toString()
                            val cardSubTitle =
                                clipData.description?.extras?.getString(NOTE_CARD_KEY_SUBTITLE)
                                    .toString()
                            val cardCover =
                                clipData.description?.extras?.getString(NOTE_CARD_KEY_URL)
                                    .toString()
                            shareForTransfer.source =
                                ShareForTransfer.SourceInfo(
                                    cardTitle, cardSubTitle, cardLink, cardCover
                                )
                        } else if (isUrlAvailable(text)) {
                            shareForTransfer.source =
                                ShareForTransfer.SourceInfo("", "", text, "")
                        } else {
                            val contentInfo = ShareForTransfer.ContentInfo(ShareForTransfer.CONTENT_TEXT, text)
                            if (contentInfo.value.trim().isNotEmpty()) {
                                shareForTransfer.contents.add(contentInfo)
                            } else {
                                invalidContent = true
                            }
                        }
                    }
                }
            }
            if (invalidContent) {
                uiCheck {
                }
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, "getShareForTransferFromClipData", e)
        }
        return shareForTransfer
    }

    /**
     * @param mimeType mimeType
     * @return transfer content type: 2 image, 3 video, 5 audio, 4 other file
     */
    @JvmStatic
    fun getTransferFileTypeByMimeType(mimeType: String): Int {
        // MimeTypeHelper's categories are mapped onto the FileType constants stored with transfer
        // records; anything not image, video or audio is grouped as other.
        return when (MimeTypeHelper.getTypeByMimeType(mimeType)) {
            MimeTypeHelper.IMAGE_TYPE -> {
                FileType.TYPE_PICTURE
            }

            MimeTypeHelper.VIDEO_TYPE -> {
                FileType.TYPE_VIDEO
            }

            MimeTypeHelper.AUDIO_TYPE -> {
                FileType.TYPE_AUDIO
            }

            else -> {
                FileType.TYPE_OTHER
            }
        }
    }

    /**
     * Registers an existing local file as a Downloads row, using name, MIME type, modified time,
     * size and path taken from the record. On success it writes the new URI back into
     * fileInfo.mediaStoreUri, starts a media scan of the path, and returns the URI. It returns
     * null when the file is missing, when insert returns null, or on an exception.
     */
    @JvmStatic
    fun insertFileToMediaStore(
        context: Context,
        fileInfo: TransferDockFileInfo
    ): Uri? {
        try {
            val file = fileInfo.getLocalPath()?.let { File(it) }
            // Only a non-null path that does not exist stops the insert here; a null path
            // continues and puts a null _data value.
            if (file != null && !file.exists()) {
                DebugLog.e(TAG, "insertFileToMediaStore file not exists")
                return null
            }
            val mediaStoreValues = ContentValues()
            mediaStoreValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileInfo.getFileName())
            mediaStoreValues.put(MediaStore.MediaColumns.MIME_TYPE, fileInfo.getMimeType())
            mediaStoreValues.put(MediaStore.MediaColumns.DATE_MODIFIED, fileInfo.getUpdateTime())
            mediaStoreValues.put(MediaStore.MediaColumns.SIZE, fileInfo.getFileSize())
            mediaStoreValues.put(MediaStore.MediaColumns.DATA, fileInfo.getLocalPath())
            val mediaStoreUri = context.contentResolver.insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                mediaStoreValues
            )
            mediaStoreUri?.let {
                DebugLog.d(
                    TAG,
                    "insertFileToMediaStore success" + "  name:" + fileInfo.getFileName() + " " + "mimeType:" + fileInfo.getMimeType()
                )
                // Storing the URI on the record means the caller's object reflects the new row
                // without another query.
                fileInfo.setMediaStoreUri(mediaStoreUri.toString())
                // The scan has no callback, so it runs asynchronously and the method returns
                // before it finishes.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(fileInfo.getLocalPath()),
                    null,
                    null
                )
                return mediaStoreUri
            }
        } catch (e: Exception) {
            DebugLog.e(
                TAG,
                "insertFileToMediaStore fileInfo.localPath ${fileInfo.getLocalPath()} $e"
            )
        }
        return null
    }

    @JvmStatic
    fun isClipDataAvailable(clipData: ClipData?): Boolean {
        if (clipData == null) {
            return false
        }
        DebugLog.d(TAG, "itemCount = ${clipData.itemCount}")
        //startDrag时修饰data为空情况不拦截
        val dataAvailable = if (clipData.itemCount > 0) {
            // Only the first item decides availability: a URI alone is enough, and without one the
            // item's text must be non-empty.
            if (clipData.getItemAt(0).uri == null) {
                !clipData.getItemAt(0).text.isNullOrEmpty()
            } else {
                true
            }
        } else {
            false
        }
        val sourceInfoAvailable =
            !(clipData.description?.extras?.get(SOURCE_NAME) as? String).isNullOrEmpty()
        val disableTransfer =
            clipData.description?.extras?.getBoolean(DISABLE_SIDE_ABR_FILE_TRANSFER_RECEIVE)
                ?: false
        val isFolderType = clipData.description?.extras?.getBoolean(IS_FOLDER) ?: false
        // Rejects drags whose first item comes from this app's own content provider.
        val packageContext = clipData.getItemAt(0)?.uri?.authority == App.sContext.packageName
        val hasCardOptions = clipData.description?.filterMimeTypes("card/*")?.isNotEmpty() == true
        return !disableTransfer && !isFolderType && !packageContext && !hasCardOptions && (dataAvailable || sourceInfoAvailable)
    }

    /**
     * True only when the description extras carry a from_package string equal to this app's
     * package; a missing or non-string extra gives false.
     */
    @JvmStatic
    fun isDragBySideBar(clipData: ClipData?): Boolean {
        val fromPackage = clipData?.description?.extras?.get("from_package") as? String
        return fromPackage?.let {
            //用于在拖动事件中判断是否是本应用发起的拖动事件
            fromPackage == App.sContext.packageName
        } ?: false
    }

    @JvmStatic
    fun isMediaUri(from: String?): Boolean {
        if (DebugLog.isDebuggable()) {
            DebugLog.d(TAG, " isMediaUri from $from")
        }
        return from?.startsWith(MEDIA_MARK) ?: false
    }

    @JvmStatic
    fun isShowTransferDockDialog(): Boolean {
        // The guide dialog is shown for any stored value other than 1.
        return EdgePanelSettingsValueProxy.getTransferDockGuideShow(App.sContext) != 1
    }

    @JvmStatic
    private fun isShowUserKnowDialog(): Boolean {
        return UserKnowUtil.isShowUserKnow()
    }

    /**
     * A substring test, so any string that contains the BRICK_MODE_PACKAGE value matches, not only
     * an exact package name; null gives false.
     */
    @JvmStatic
    fun isSinglePathApp(from: String?): Boolean {
        if (DebugLog.isDebuggable()) {
            DebugLog.d(TAG, "isSinglePathApp from $from")
        }
        return from?.contains(BRICK_MODE_PACKAGE) ?: false
    }

    /**
     * 用于确认note的拖放来源
     */
    @JvmStatic
    fun isUriForNoteToDoc(uri: String?): Boolean =
        uri?.startsWith("content://com.oplus.note.draganddrop/data_files/note_to_doc/")
            ?: false

    // 判断是否带有合法Url
    @JvmStatic
    fun isUrlAvailable(url: String): Boolean {
        // Accepts the string if any one of the three rules matches, so the check is as loose as
        // its most lenient rule.
        return Patterns.WEB_URL.matcher(url).matches() ||
                url.toHttpUrlOrNull() != null ||
                pattern.matcher(url).matches()
    }


    /**
     * Extracts EXTRA_STREAM URIs from a send intent: a list for multiple sends, or one URI wrapped
     * in a list otherwise. It returns their string forms after dropping URIs that this app's own
     * provider serves, unless the intent's from_package is also this app. It returns null when the
     * intent has no stream at all.
     */
    @JvmStatic
    private fun processFileUriSendIntent(
        isMultiple: Boolean,
        intent: Intent,
        callback: (Int) -> Unit = {}
    ): List<String>? {
        var uriList: List<String>? = null
        val fromPackage = intent.getStringExtra("from_package")
        val filteredStreamList = if (isMultiple) {
            intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM)
        } else {
            intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM)?.let {
                arrayListOf(it)
            }
        }
        filteredStreamList?.let { list ->
            val tempList =
                list.filter {
                    // Reduced, the test keeps a URI when its authority differs from this app's
                    // package, or when from_package equals it; for example, an own-authority URI
                    // shared from another package is dropped.
                    !(it.authority == App.sContext.packageName
                            && !(it.authority == App.sContext.packageName && fromPackage == App.sContext.packageName))
                }
            uriList = tempList.map { it.toString() }
        }
        // The callback receives SHARE_TOAST_FILE_FILTERED only when there were URIs and every one
        // was filtered out; an absent stream triggers nothing.
        if (!filteredStreamList.isNullOrEmpty() && uriList.isNullOrEmpty()) {
            callback(SHARE_TOAST_FILE_FILTERED)
        }
        return uriList
    }

    /**
     * Collects EXTRA_TEXT as a list, either a string-array list or a single string wrapped in a
     * list, and returns null when the extra is absent.
     */
    @JvmStatic
    private fun processTextSendIntent(isMultiple: Boolean, intent: Intent): ArrayList<String>? {
        var textList = if (isMultiple) {
            intent.getStringArrayListExtra(Intent.EXTRA_TEXT)
        } else {
            intent.getStringExtra(Intent.EXTRA_TEXT)?.let {
                arrayListOf(it)
            }
        }
        textList?.let {
            val hasBlankText = it.any { text ->
                text.trim().isEmpty()
            }
            // One blank entry clears the whole list, so ["a", " "] comes back empty, not as ["a"].
            if (hasBlankText) {
                it.clear()
            }
        }
        return textList
    }

    /**
     * Maps each local path under TRANSFER_DOCK_FOLDER_PATH to a record built from its Downloads
     * row, holding path, display name, MIME type and a Files content URI made from the row id. A
     * later row with the same path replaces an earlier one in the map. Failures are logged and
     * return whatever was collected so far.
     */
    @JvmStatic
    private fun queryMediaFileInfo(): HashMap<String, TransferDockFileInfo> {
        val path = "${TRANSFER_DOCK_FOLDER_PATH}%"
        // The trailing % turns the folder path into a prefix match, so files in nested subfolders
        // are included too.
        val selection = "${MediaStore.MediaColumns.DATA} LIKE '$path'"
        val result = HashMap<String, TransferDockFileInfo>()
        var cursor: Cursor? = null
        try {
            val args = Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            }
            cursor = App.sContext.contentResolver.query(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.MIME_TYPE
                ),
                args,
                null
            )
            DebugLog.d(TAG, "queryTransferInfoFromMediaStore", "query  $cursor")
            if (cursor != null) {
                val mediaIdIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)
                val localPathIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                val fileNameIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val mimeTypeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
                while (cursor.moveToNext()) {
                    val info = TransferDockFileInfo()
                    // When the _ID column is missing its index is -1, so every row is skipped and
                    // the map stays empty.
                    val mediaId = if (mediaIdIndex > -1) {
                        cursor.getLong(mediaIdIndex)
                    } else {
                        -1L
                    }
                    if (mediaId > -1L) {
                        info.setLocalPath(cursor.getString(localPathIndex))
                        info.setFileName(cursor.getString(fileNameIndex))
                        info.setMimeType(cursor.getString(mimeTypeIndex))
                        info.setMediaStoreUri(
                            ContentUris.withAppendedId(
                                MediaStore.Files.getContentUri("external")!!,
                                mediaId
                            ).toString()
                        )
                        // Rows with a null _data value have no key and are left out of the map.
                        info.getLocalPath()?.let {
                            result[it] = info
                        }
                    }
                }
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, "queryFileInfoFromMediaStore", e)
        } finally {
            cursor?.close()
        }
        return result
    }

    /**
     * Lists only the direct subdirectories of TRANSFER_DOCK_FOLDER_PATH and decodes each one with
     * decodeFileInfo. Plain files at that level are ignored. A missing or unreadable folder
     * returns an empty list.
     */
    @JvmStatic
    private fun scanFileInfo(): ArrayList<TransferDockFileInfo> {
        val scanResult = ArrayList<TransferDockFileInfo>()
        val folder = File(TRANSFER_DOCK_FOLDER_PATH)
        if (folder.exists()) {
            folder.listFiles()?.forEach {
                if (it.isDirectory) {
                    decodeFileInfo(it, scanResult)
                }
            }
        }
        return scanResult
    }


}
