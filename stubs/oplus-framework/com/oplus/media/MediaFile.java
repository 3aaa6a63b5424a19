// Stand-in for the vendor OS framework's com.oplus.media.MediaFile (not served by any registry).
package com.oplus.media;

/** Hands on to the platform's android.media.MediaFile tables. */
public class MediaFile {
    public static android.media.MediaFile.MediaFileType getFileType(String path) {
        return android.media.MediaFile.getFileType(path);
    }

    public static boolean isAudioFileType(int fileType) {
        return android.media.MediaFile.isAudioFileType(fileType);
    }

    public static boolean isImageFileType(int fileType) {
        return android.media.MediaFile.isImageFileType(fileType);
    }

    public static boolean isVideoFileType(int fileType) {
        return android.media.MediaFile.isVideoFileType(fileType);
    }
}
