/*
 * Maps file names, paths, extensions and DRM content to the integer file-type codes and MIME type
 * strings declared here, and back again. A path lookup first pulls out the extension with
 * getExtension, which uses the numbered-apk pattern and indexOfExtension. It then tries the
 * extension-to-type table, then the extra MIME table, then the platform MimeTypeMap, and falls
 * back to getMediaType. DRM files under internal storage can be narrowed to image, video or audio
 * from the original MIME type that DrmManagerClient reports. The only state is lookup tables
 * filled once when the singleton initializes and a precompiled pattern, so no call order is
 * needed.
 */
package com.oplus.rom.panelview.filebag.controller

import android.content.Context
import android.drm.DrmManagerClient
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.oplus.media.MediaFile
import com.oplus.os.OplusUsbEnvironment
import com.oplus.rom.utils.DebugLog
import java.util.Locale
import java.util.regex.Pattern

/**
 * The type codes are only ever compared for equality in this object, through when branches, == and
 * set membership, and are never masked or combined. A new code therefore only needs to differ from
 * every existing one.
 */
object MimeTypeHelper {
    const val AI_TYPE: Int = 0x70000009

    /**
     * album set based
     */
    const val ALBUM_SET_TYPE_CARD_CASE: Int = 0x00000600

    const val APPLICATION_MIME_TYPE: String = "application/vnd.android.package-archive"
    const val APPLICATION_TYPE: Int = 0x00000040

    const val AUDIO_TYPE: Int = 0x00000008
    const val CER_TYPE: Int = 0x00000070

    const val CHM_TYPE: Int = 0x00000006

    /**
     * ROM type based
     */
    const val CSV_TYPE: Int = 0x00000800

    const val DAT_TYPE: Int = 0x00040000
    const val DB_TYPE: Int = 0x00020000
    const val DIRECTORY_TYPE: Int = 0x00000002

    const val DOCX_TYPE: Int = 0x00100000

    /**
     * file type based
     */
    const val DOC_TYPE: Int = 0x00008000

    const val DOC_TYPE_PDF: String = ".pdf"
    const val DRM_TYPE: Int = 0x60000000
    const val DWG_TYPE: Int = 0x70000004
    const val DWT_TYPE: Int = 0x70000005
    const val DXF_TYPE: Int = 0x70000006

    const val EBK_TYPE: Int = 0x00000005

    const val EPUB_TYPE: Int = 0x00080000

    const val HTML_TYPE: Int = 0x00000100

    const val ICS_TYPE: Int = 0x00002000

    const val IMAGE_TYPE: Int = 0x00000004

    const val JAR_TYPE: Int = 0x30000000

    const val KEYNOTE_TYPE: Int = 0x70000000

    const val LRC_TYPE: Int = 0x00000400

    const val MARKDOWN_TYPE: Int = 0x70000003

    const val NUMBERS_TYPE: Int = 0x70000002

    const val P12_TYPE: Int = 0x00000060
    const val P7ZIP_TYPE: Int = 0x50000000

    const val PAGES_TYPE: Int = 0x70000001

    const val PDF_TYPE: Int = 0x02000000 // pdf type 0x2000000

    const val PPTX_TYPE: Int = 0x01000000

    /**
     * office type
     */
    const val PPT_TYPE: Int = 0x00800000

    const val PSD_TYPE: Int = 0x70000008

    const val RAR_TYPE: Int = 0x40000000

    const val TEXT_MIME_TYPE: String = "text/plain"

    const val THEME_TYPE: Int = 0x00000020

    /**
     * file type, no mimetype
     */
    const val TORRENT_TYPE: Int = 0x80000000.toInt()

    const val TXT_TYPE: Int = 0x00000200

    const val UMD_TYPE: Int = 0x00000003

    /**
     * base file type
     */
    const val UNKNOWN_TYPE: Int = 0x00000001

    const val VCF_TYPE: Int = 0x00001000

    const val VCS_TYPE: Int = 0x00004000

    const val VDW_TYPE: Int = 0x70000013

    const val VIDEO_TYPE: Int = 0x00000010

    const val VMSG_TYPE: Int = 0x00000007

    const val VSDM_TYPE: Int = 0x7000000b
    const val VSDX_TYPE: Int = 0x7000000a
    const val VSD_TYPE: Int = 0x70000010
    const val VSSM_TYPE: Int = 0x7000000f
    const val VSSX_TYPE: Int = 0x7000000e
    const val VSS_TYPE: Int = 0x70000011
    const val VSTM_TYPE: Int = 0x7000000d
    const val VSTX_TYPE: Int = 0x7000000c
    const val VST_TYPE: Int = 0x70000012
    const val XLSX_TYPE: Int = 0x00400000
    const val XLS_TYPE: Int = 0x00200000
    const val XMIND_TYPE: Int = 0x70000007
    const val ZIP_TYPE: Int = 0x20000000
    /**
     * Matches names where ".apk" is followed by a dot and one or more digits at the very end, for
     * example "base.apk.12". With CASE_INSENSITIVE, "Base.APK.3" matches too, while "base.apk" and
     * "base.apk.x" do not, and ".+" needs at least one character before ".apk".
     */
    private const val APK_X_REGEX = ".+(\\.apk)(\\.[0-9]+[0-9]*)$"

    /**
     * These entries are the TXT_TYPE through VDW_TYPE constants.
     */
    @JvmField
    val DOC_READER_SUPPORTED: HashSet<Int> = HashSet<Int>().apply {
        //do doc reader supported
        //txt
        add(TXT_TYPE)
        //doc
        add(DOC_TYPE)
        //docx
        add(DOCX_TYPE)
        //xls
        add(XLS_TYPE)
        //xlsx
        add(XLSX_TYPE)
        //ppt
        add(PPT_TYPE)
        //pptx
        add(PPTX_TYPE)
        //pdf
        add(PDF_TYPE)
        //key
        add(KEYNOTE_TYPE)
        //pages
        add(PAGES_TYPE)
        //numbers
        add(NUMBERS_TYPE)
        //md
        add(MARKDOWN_TYPE)
        //dwg
        add(DWG_TYPE)
        //dwt
        add(DWT_TYPE)
        //dxf
        add(DXF_TYPE)
        //xmind
        add(XMIND_TYPE)
        //psd
        add(PSD_TYPE)
        //ai
        add(AI_TYPE)
        //vsdx
        add(VSDX_TYPE)
        //vsdm
        add(VSDM_TYPE)
        //vstx
        add(VSTX_TYPE)
        //vstm
        add(VSTM_TYPE)
        //vssx
        add(VSSX_TYPE)
        //vssm
        add(VSSM_TYPE)
        //vsd
        add(VSD_TYPE)
        //vss
        add(VSS_TYPE)
        //vst
        add(VST_TYPE)
        //vdw
        add(VDW_TYPE)
    }
    /**
     * getMimeTypeFromExtension checks this map before the platform MimeTypeMap, so these entries
     * add to or override the platform table. Keys are lowercase and are matched against the
     * extension exactly as passed. "rm" maps to the wildcard, which makes
     * getMimeTypeFromExtensions give up on any mix that contains it.
     */
    private val mAdditionalMimeTypeMap = mutableMapOf<String, String>().apply{
        put("rar", "application/x-rar-compressed")
        put("zip", "application/zip")
        put("ozip", "application/zip")
        put("jar", "application/java-archive")
        put("7z", "application/x-7z-compressed")
        put("ogg", "audio/ogg")
        put("ape", "audio/ape")
        put("lrc", "text/txt")
        put("ebk2", "text/plain")
        put("ebk3", "text/plain")
        put("dm", "application/x-android-drm-fl")
        put("dcf", "application/x-android-drm-fl")
        put("rm", "*/*")
    }
    private const val EXTENSION_SEPARATOR = '.'
    /**
     * getTypeFromExtension checks this map first, with the extension lowercased, and a hit skips
     * the MIME lookup entirely. Extensions not listed here, such as "jpg" or "mp3", get a type
     * only through their MIME prefix in getTypeByMimeType.
     */
    private val mExtTypeMap = mutableMapOf<String, Int>().apply{
        put("doc", DOC_TYPE)
        put("html", HTML_TYPE)
        put("htm", HTML_TYPE)
        put("epub", EPUB_TYPE)
        put("lrc", LRC_TYPE)
        put("dat", DAT_TYPE)
        put("csv", CSV_TYPE)
        put("vcf", VCF_TYPE)
        put("ics", ICS_TYPE)
        put("vcs", VCS_TYPE)
        put("apk", APPLICATION_TYPE)
        put("theme", THEME_TYPE)
        put("db", DB_TYPE)
        put("docx", DOCX_TYPE)
        put("xls", XLS_TYPE)
        put("xlsx", XLSX_TYPE)
        put("ppt", PPT_TYPE)
        put("pptx", PPTX_TYPE)
        put("pdf", PDF_TYPE)
        put("txt", TXT_TYPE)
        put("wav", AUDIO_TYPE)
        put("amr", AUDIO_TYPE)
        put("vmsg", VMSG_TYPE)
        put("torrent", TORRENT_TYPE)
        put("chm", CHM_TYPE)
        put("p12", P12_TYPE)
        put("cer", CER_TYPE)
        put("ebk2", EBK_TYPE)
        put("ebk3", EBK_TYPE)
        put("ico", IMAGE_TYPE)
        put("rar", RAR_TYPE)
        put("zip", ZIP_TYPE)
        put("ozip", ZIP_TYPE)
        put("jar", JAR_TYPE)
        put("7z", P7ZIP_TYPE)
        // fl, dm and dcf files are DRM files
        put("fl", DRM_TYPE)
        put("dm", DRM_TYPE)
        put("dcf", DRM_TYPE)

        put("key", KEYNOTE_TYPE)
        put("pages", PAGES_TYPE)
        put("numbers", NUMBERS_TYPE)
        put("md", MARKDOWN_TYPE)
        put("dwg", DWG_TYPE)
        put("dwt", DWT_TYPE)
        put("dxf", DXF_TYPE)
        put("xmind", XMIND_TYPE)
        put("psd", PSD_TYPE)
        put("ai", AI_TYPE)
        put("vsdx", VSDX_TYPE)
        put("vsdm", VSDM_TYPE)
        put("vstx", VSTX_TYPE)
        put("vstm", VSTM_TYPE)
        put("vssx", VSSX_TYPE)
        put("vssm", VSSM_TYPE)
        put("vsd", VSD_TYPE)
        put("vss", VSS_TYPE)
        put("vst", VST_TYPE)
        put("vdw", VDW_TYPE)
    }
    const val TAG = "MimeTypeHelper"
    private const val UNIX_SEPARATOR = '/'
    private const val WINDOWS_SEPARATOR = '\\'
    /**
     * Compiled once when the object initializes and reused by isApkXType on every getExtension
     * call.
     */
    private val apkXPattern: Pattern = Pattern.compile(APK_X_REGEX, Pattern.CASE_INSENSITIVE)

    @JvmStatic
    fun getDrmMimeType(context: Context, uri: Uri): String? {
        // A new client is created for each call and closed in finally, so it is released whether
        // canHandle succeeds, returns false or throws. Any exception is only logged, and the
        // result then stays null.
        val drmManagerClient = DrmManagerClient(context)
        var mimeType: String? = null
        try {
            if (drmManagerClient.canHandle(uri, null)) {
                mimeType = drmManagerClient.getOriginalMimeType(uri)
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, e.message)
        } finally {
            drmManagerClient.close()
        }
        return mimeType
    }

    @JvmStatic
    fun getDrmMimeType(context: Context, path: String): String? {
        // Same create, check, read and close sequence as the Uri overload, keyed by a file path
        // string; getTypeFromDrm uses this one.
        val drmManagerClient = DrmManagerClient(context)
        var mimeType: String? = null
        try {
            if (drmManagerClient.canHandle(path, null)) {
                mimeType = drmManagerClient.getOriginalMimeType(path)
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, e.message)
        } finally {
            drmManagerClient.close()
        }
        return mimeType
    }

    /**
     * The numbered-apk check must run before the dot search, so "app.apk.2" yields "apk" rather
     * than "2". Returns null only for a null name and "" when there is no extension, as for a name
     * ending in a dot or "/sdcard/a.b/file", whose last dot comes before its last slash. Case is
     * kept, so "photo.JPG" gives "JPG".
     */
    @JvmStatic
    fun getExtension(filename: String?): String? {
        if (filename == null) {
            return null
        } else if (isApkXType(filename)) {
            return "apk"
        } else {
            val index = indexOfExtension(filename)
            return if (index == -1) "" else filename.substring(index + 1)
        }
    }

    /**
     * Asks MediaFile for the type of the path and keeps only its audio, image and video groups. A
     * null result or any other group becomes UNKNOWN_TYPE.
     */
    @JvmStatic
    fun getMediaType(path: String?): Int {
        if (TextUtils.isEmpty(path)) {
            return UNKNOWN_TYPE
        }
        return MediaFile.getFileType(path)?.let {
            when {
                MediaFile.isAudioFileType(it.fileType) -> AUDIO_TYPE
                MediaFile.isImageFileType(it.fileType) -> IMAGE_TYPE
                MediaFile.isVideoFileType(it.fileType) -> VIDEO_TYPE
                else -> UNKNOWN_TYPE
            }
        } ?: UNKNOWN_TYPE
    }

    @JvmStatic
    fun getMimeTypeByFileType(fileType: Int): String? {
        return when (fileType) {
            UNKNOWN_TYPE -> "*/*"
            IMAGE_TYPE -> "image/*"

            VIDEO_TYPE -> "video/*"
            AUDIO_TYPE -> "audio/*"
            TXT_TYPE, EBK_TYPE, CHM_TYPE -> "text/plain"
            HTML_TYPE -> "text/html"
            DOC_TYPE, DOCX_TYPE -> "application/vnd.ms-word"
            XLSX_TYPE, XLS_TYPE -> "application/vnd.ms-excel"
            PPT_TYPE, PPTX_TYPE -> "application/vnd.ms-powerpoint"
            LRC_TYPE, EPUB_TYPE -> "text/txt"
            APPLICATION_TYPE -> APPLICATION_MIME_TYPE
            PDF_TYPE -> "application/pdf"
            CER_TYPE -> "application/pkix-cert"
            P12_TYPE -> "application/x-pkcs12"
            VCF_TYPE -> "text/x-vcard"
            else -> null
        }
    }

    private fun getMimeTypeFromExtension(ext: String?): String? {
        if (TextUtils.isEmpty(ext)) {
            return "*/*"
        }
        if (mAdditionalMimeTypeMap.containsKey(ext)) {
            return mAdditionalMimeTypeMap[ext]
        }
        val mime = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(ext?.lowercase(Locale.US))
        return if (!TextUtils.isEmpty(mime)) mime else "*/*"
    }

    /**
     * @param extensions extensions
     * @return mimetype
     */
    @JvmStatic
    fun getMimeTypeFromExtensions(extensions: List<String>): String? {
        if (extensions.isEmpty()) {
            return "*/*"
        }
        var type: String? = null
        for (extension in extensions) {
            val mimeType = getMimeTypeFromExtension(extension)
            if (type == null || type.isEmpty() || type == mimeType) {
                type = mimeType
            } else if (mimeType.isNullOrEmpty() || mimeType == "*/*") {
                return "*/*"
            } else {
                val front = type.substring(0, type.indexOf("/"))
                val rear = mimeType.substring(0, mimeType.indexOf("/"))
                type = if (front == rear) {
                    "$front/*"
                } else {
                    "*/*"
                }
            }
            if (type.equals("*/*")) {
                break
            }
        }
        return type
    }

    /**
     * get mimetype from filepath or filename.
     *
     * @param path path of the file/dir
     */
    @JvmStatic
    fun getMimeTypeFromPath(path: String?): String? {
        return path?.let {
            var ext = getExtension(it)
            if (!TextUtils.isEmpty(ext)) {
                ext = ext?.lowercase(Locale.US)
            }
            getMimeTypeFromExtension(ext)
        } ?: "*/*"
    }

    @JvmStatic
    fun getTypeByMimeType(mimeType: String): Int {
        // The "photoshop" test must come before the "image/" prefix test, or a Photoshop MIME type
        // under "image/" would become IMAGE_TYPE instead of PSD_TYPE. Any "text/" type, including
        // "text/html", maps to TXT_TYPE.
        val isPhotoshop = mimeType.contains("photoshop")
        return when {
            isPhotoshop -> PSD_TYPE
            mimeType.startsWith("image/") -> IMAGE_TYPE
            mimeType.startsWith("video/") -> VIDEO_TYPE
            mimeType.startsWith("audio/") -> AUDIO_TYPE
            mimeType.startsWith("text/") -> TXT_TYPE
            else -> UNKNOWN_TYPE
        }
    }

    //type maybe DRM_TYPE, using it to get the path's drmtype and path is in internal.
    @JvmStatic
    fun getTypeFromDrm(context: Context, originalType: Int, path: String?): Int {
        // Returns originalType unchanged unless it is DRM_TYPE and the path is non-blank and
        // starts with a non-blank internal storage root. Files anywhere else are never passed to
        // the DRM client.
        val internalPath = OplusUsbEnvironment.getInternalPath(context)
        if (path == null || path.isBlank() || internalPath.isBlank() || originalType != DRM_TYPE
            || !path.startsWith(internalPath)
        ) {
            return originalType
        }
        val mimeType = getDrmMimeType(context, path)
        DebugLog.d(TAG, "getTypeFromDrm mineType = $mimeType")
        // Only image, video and audio originals narrow the type. An empty result, a failed DRM
        // query, which yields null, or any other MIME family keeps originalType.
        return when {
            TextUtils.isEmpty(mimeType) -> originalType
            mimeType?.startsWith("image/") == true -> IMAGE_TYPE
            mimeType?.startsWith("video/") == true -> VIDEO_TYPE
            mimeType?.startsWith("audio/") == true -> AUDIO_TYPE
            else -> originalType
        }
    }

    /**
     * get the type from file extension.
     *
     * @param extension extension
     */
    @JvmStatic
    fun getTypeFromExtension(extension: String?): Int? {
        if (TextUtils.isEmpty(extension)) {
            return UNKNOWN_TYPE
        }
        val ext = extension?.lowercase(Locale.US)
        if (mExtTypeMap.containsKey(ext)) {
            return mExtTypeMap[ext]
        }
        // get mimeType from extension.
        val mimeType = getMimeTypeFromExtension(ext)
        DebugLog.d(TAG, "getTypeFromExtension mimeType == $mimeType")
        return if (mimeType != null) getTypeByMimeType(mimeType) else UNKNOWN_TYPE
    }

    @JvmStatic
    fun getTypeFromPath(path: String?): Int {
        // A path with no extension gives "" and so UNKNOWN_TYPE from getTypeFromExtension, which
        // sends it on to getMediaType. A known extension is trusted, and the media lookup is
        // skipped.
        if (path == null) {
            return UNKNOWN_TYPE
        }
        val type = getTypeFromExtension(getExtension(path))
        return if (type == null || type == UNKNOWN_TYPE) getMediaType(path) else type
    }

    @JvmStatic
    fun indexOfExtension(filename: String?): Int {
        if (filename == null) {
            return -1
        }
        // A dot counts only if it comes after the last separator of either kind; in
        // "dir.v2/readme" the dot is at 3 and the slash at 6, so the result is -1. The index is
        // that of the dot itself, which is why getExtension adds one.
        val extensionPos = filename.lastIndexOf(EXTENSION_SEPARATOR)
        val lastSeparator = indexOfLastSeparator(filename)
        return if (lastSeparator > extensionPos) -1 else extensionPos
    }

    @JvmStatic
    fun indexOfLastSeparator(filename: String?): Int {
        if (filename == null) {
            return -1
        }
        // Both separator styles are checked, so backslash-separated names work too. For "a\\b/c"
        // the backslash is at 1 and the slash at 3, giving 3, and -1 means neither separator
        // occurs.
        val lastUnixPos = filename.lastIndexOf(UNIX_SEPARATOR)
        val lastWindowsPos = filename.lastIndexOf(WINDOWS_SEPARATOR)
        return Math.max(lastUnixPos, lastWindowsPos)
    }

    @JvmStatic
    fun isApkXType(path: String): Boolean {
        // matches() needs the whole string to fit the pattern, so the name must end with the
        // digits. A full path still matches because ".+" takes in the directories.
        return apkXPattern.matcher(path).matches()
    }

    @JvmStatic
    fun isAudioType(fileType: Int): Boolean {
        return fileType == AUDIO_TYPE
    }

    /**
     * "ozip" files also get ZIP_TYPE from the extension table, so they count as compressed here
     * too.
     */
    @JvmStatic
    fun isCompressType(fileType: Int): Boolean {
        return fileType == ZIP_TYPE || fileType == RAR_TYPE || fileType == JAR_TYPE
                || fileType == P7ZIP_TYPE
    }

    /**
     * These eight codes and the twenty in isOtherDocType together make up exactly the contents of
     * DOC_READER_SUPPORTED.
     */
    @JvmStatic
    fun isDocType(fileType: Int): Boolean {
        return when (fileType) {
            TXT_TYPE, DOC_TYPE, DOCX_TYPE, XLS_TYPE, XLSX_TYPE,
            PPT_TYPE, PPTX_TYPE, PDF_TYPE -> true
            else -> false
        }
    }

    /**
     * Each listed code comes only from the extension table, except PSD_TYPE, which
     * getTypeByMimeType also returns for Photoshop MIME types.
     */
    @JvmStatic
    fun isOtherDocType(fileType: Int): Boolean{
        return when (fileType) {
            KEYNOTE_TYPE -> true
            PAGES_TYPE -> true
            NUMBERS_TYPE -> true
            MARKDOWN_TYPE -> true
            DWG_TYPE -> true
            DWT_TYPE -> true
            DXF_TYPE -> true
            XMIND_TYPE -> true
            PSD_TYPE -> true
            AI_TYPE -> true
            VSDX_TYPE -> true
            VSDM_TYPE -> true
            VSTX_TYPE -> true
            VSTM_TYPE -> true
            VSSX_TYPE -> true
            VSSM_TYPE -> true
            VSD_TYPE -> true
            VSS_TYPE -> true
            VST_TYPE -> true
            VDW_TYPE -> true
            else -> false
        }
    }
}
