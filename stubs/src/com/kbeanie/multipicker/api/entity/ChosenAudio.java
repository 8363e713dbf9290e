// Stand-in for the MultiPicker library's ChosenAudio (not served): a picked audio file copied
// into the app's storage, with its mime type.
package com.kbeanie.multipicker.api.entity;

public class ChosenAudio {
    private final String originalPath;
    private final String mimeType;
    private final String displayName;
    private final long size;

    public ChosenAudio(String originalPath, String mimeType, String displayName, long size) {
        this.originalPath = originalPath;
        this.mimeType = mimeType;
        this.displayName = displayName;
        this.size = size;
    }

    public String getOriginalPath() { return originalPath; }
    public String getMimeType() { return mimeType; }
    public String getDisplayName() { return displayName; }
    public long getSize() { return size; }

    /** The mime subtype with a leading dot, e.g. ".mp3" for audio/mp3, ".x-wav" for audio/x-wav. */
    public String getFileExtensionFromMimeType() {
        if (mimeType == null || !mimeType.contains("/")) return "";
        return "." + mimeType.substring(mimeType.indexOf('/') + 1);
    }
}
