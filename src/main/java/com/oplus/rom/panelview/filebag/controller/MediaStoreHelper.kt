/*
 * Holds constants for querying MediaStore files, all in a companion object so they are read
 * without an instance. Five extension lists sort file names into compressed, document, audio,
 * image and video groups, and every entry is lowercase with a leading dot. Alongside them are
 * media type and format codes, four query category selectors, the column projection and time unit
 * constants.
 */
package com.oplus.rom.panelview.filebag.controller

import android.provider.MediaStore

class MediaStoreHelper {
    companion object {
        const val APK_EXTENSION = ".apk"
        private const val TAG = "MediaStoreHelper"

        const val MAX_CONDITION_SIZE = 900
        /**
         * These codes are private, so only code inside MediaStoreHelper can use them;
         * QUERY_PROJECTION reads the MEDIA_TYPE column they are named after.
         */
        private const val MEDIA_TYPE_IMAGE = 1
        private const val MEDIA_TYPE_AUDIO = 2
        private const val MEDIA_TYPE_VEDIO = 3
        private const val MEDIA_TYPE_DOC = 6
        private const val MEDIA_TYPE_APK = 10002

        private const val MEDIA_FORMAT_DIR = 12289

        private const val COLUMN_MEDIA_FORMAT = "format"
        /**
         * The four selector values are distinct, so a when over them matches at most one branch.
         */
        const val QUERY_IMAGE = 1
        const val QUERY_DOCUMENT = 2
        const val QUERY_OTHER = 3
        const val QUERY_ALL = 4

        const val MULTI_APP_ROOT_DIR = "/storage/emulated/999"
        /**
         * Thirty days in seconds is 30 × 24 × 60 × 60 = 2,592,000. The L suffix makes it Long, so
         * multiplying by SECOND_TO_MS gives 2,592,000,000 ms without Int overflow.
         */
        const val TIME_SECONDS_30_DAYS = 30 * 24 * 60 * 60L
        const val SECOND_TO_MS = 1000

        /**
         * A cursor built from this projection exposes the columns in this order, so index 0 is
         * RELATIVE_PATH and index 7 is MIME_TYPE.
         */
        private val QUERY_PROJECTION = arrayOf(
            MediaStore.Files.FileColumns.RELATIVE_PATH,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.MIME_TYPE
        )
        /**
         * As a public ArrayList, its contents can be changed by any caller, and every user of the
         * list sees that change.
         */
        val COMPRESS_EXT_ARRAY: ArrayList<String> = arrayListOf(
            ".rar",
            ".zip",
            ".jar",
            ".7z"
        )

        /**
         * Covers office, PDF, markdown, CAD, mind map, design and diagram extensions.
         */
        val DOCUMENT_EXT_ARRAY: ArrayList<String> = arrayListOf(
            ".doc",
            ".docx",
            ".xls",
            ".xlsx",
            ".ppt",
            ".pptx",
            ".pdf",
            ".key",
            ".pages",
            ".numbers",
            ".md",
            ".dwg",
            ".dwt",
            ".dxf",
            ".xmind",
            ".psd",
            ".ai",
            ".vsdx",
            ".vsdm",
            ".vstx",
            ".vstm",
            ".vssx",
            ".vssm",
            ".vsd",
            ".vss",
            ".vst",
            ".vdw"
        )

        val AUDIO_EXT_ARRAY: ArrayList<String> = arrayListOf(
            ".mp3",
            ".mpga",
            ".m4a",
            ".wav",
            ".amr",
            ".awb",
            ".wma",
            ".ogg",
            ".oga",
            ".aac",
            ".mka",
            ".flac",
            ".mid",
            ".midi",
            ".xmf",
            ".rtttl",
            ".smf",
            ".imy",
            ".rtx",
            ".ota",
            ".mxmf",
            ".ape",
            ".mp2",
            ".cue",
            ".ra",
            ".dts",
            ".omc3",
            ".alm3",
            ".alm4",
            ".dsf",
            ".dff",
            ".ec3",
            ".o-alm4",
            ".o-alm5",
            ".o-alm6",
            ".o-alm7"
        )

        /**
         * Includes camera raw extensions such as .dng and .cr2, and the 3D formats .gltf and .glb.
         */
        val IMAGE_EXT_ARRAY: ArrayList<String> = arrayListOf(
            ".jpg",
            ".jpeg",
            ".gif",
            ".png",
            ".bmp",
            ".webp",
            ".wbmp",
            ".dng",
            ".cr2",
            ".nef",
            ".nrw",
            ".arw",
            ".rw2",
            ".orf",
            ".raf",
            ".pef",
            ".srw",
            ".gltf",
            ".glb",
            ".heic",
            ".tif",
            ".tiff",
            ".ico",
            ".svg",
            ".svgz",
            ".heif"
        )

        /**
         * Kotlin allows the trailing comma after .3g2, and it adds no empty entry.
         */
        val VIDEO_EXT_ARRAY: ArrayList<String> = arrayListOf(
            ".avi",
            ".dl",
            ".dif",
            ".dv",
            ".fli",
            ".m4v",
            ".ts",
            ".mpeg",
            ".mpg",
            ".mpe",
            ".mp4",
            ".vob",
            ".qt",
            ".mov",
            ".mxu",
            ".webm",
            ".lsf",
            ".lsx",
            ".mkv",
            ".mng",
            ".asf",
            ".asx",
            ".wm",
            ".wmv",
            ".wmx",
            ".wvx",
            ".movie",
            ".wrf",
            ".navi",
            ".3gp",
            ".ram",
            ".flv",
            ".f4v",
            ".rmvb",
            ".rm",
            ".qsv",
            ".mpeg1",
            ".mpeg2",
            ".divx",
            ".xvid",
            ".mod",
            ".3g2",
        )

    }
}
