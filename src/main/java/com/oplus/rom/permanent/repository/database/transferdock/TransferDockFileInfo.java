/*
 * Mutable holder for one transfer-dock file record. Every field starts unset, as null or 0 for the
 * long fields. Each setter stores its argument as given with no checks, so any mix of values, null
 * included, can be held, and each getter returns its field unchanged.
 */
package com.oplus.rom.permanent.repository.database.transferdock;

/**
 * One file kept in the transfer dock: its ids, name, local path, type, size, times and the
 * MediaStore entry it was published under.
 */
public class TransferDockFileInfo {
    private String localFileId;
    private String groupUUId;
    private String fileName;
    private String localPath;
    private String mimeType;
    /**
     * Size is a long, so sizes beyond the int range fit; it reads 0 until set.
     */
    private long fileSize;
    private long createTime;
    private long updateTime;
    /**
     * Kept as a plain string rather than a parsed Uri, so turning it back into one is left to
     * whoever reads it.
     */
    private String mediaStoreUri;

    public String getLocalFileId() {
        return localFileId;
    }

    public void setLocalFileId(String localFileId) {
        this.localFileId = localFileId;
    }

    public String getGroupUUId() {
        return groupUUId;
    }

    public void setGroupUUId(String groupUUId) {
        this.groupUUId = groupUUId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getMediaStoreUri() {
        return mediaStoreUri;
    }

    public void setMediaStoreUri(String mediaStoreUri) {
        this.mediaStoreUri = mediaStoreUri;
    }
}
