// Stand-in for the PFLockScreen library's configuration (not served): the settings a
// PFLockScreenFragment runs with, made through its Builder.
package com.beautycoder.pflockscreen;

import android.content.Context;

public class PFFLockScreenConfiguration {

    public static final int MODE_CREATE = 0;
    public static final int MODE_AUTH = 1;

    private final String title;
    private final String leftButton;
    private final boolean useFingerprint;
    private final int mode;
    private final int codeLength;
    private final boolean clearCodeOnError;
    private final boolean newCodeValidation;
    private final String newCodeValidationTitle;

    private PFFLockScreenConfiguration(Builder b) {
        title = b.title;
        leftButton = b.leftButton;
        useFingerprint = b.useFingerprint;
        mode = b.mode;
        codeLength = b.codeLength;
        clearCodeOnError = b.clearCodeOnError;
        newCodeValidation = b.newCodeValidation;
        newCodeValidationTitle = b.newCodeValidationTitle;
    }

    public String getTitle() { return title; }
    public String getLeftButton() { return leftButton; }
    public boolean isUseFingerprint() { return useFingerprint; }
    public int getMode() { return mode; }
    public int getCodeLength() { return codeLength; }
    public boolean isClearCodeOnError() { return clearCodeOnError; }
    public boolean isNewCodeValidation() { return newCodeValidation; }
    public String getNewCodeValidationTitle() { return newCodeValidationTitle; }

    public static class Builder {
        private String title = "";
        private String leftButton = "";
        private boolean useFingerprint = false;
        private int mode = MODE_AUTH;
        private int codeLength = 4;
        private boolean clearCodeOnError = false;
        private boolean newCodeValidation = false;
        private String newCodeValidationTitle = "";

        public Builder(Context context) { }

        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setLeftButton(String leftButton) { this.leftButton = leftButton; return this; }
        public Builder setUseFingerprint(boolean useFingerprint) { this.useFingerprint = useFingerprint; return this; }
        public Builder setMode(int mode) { this.mode = mode; return this; }
        public Builder setCodeLength(int codeLength) { this.codeLength = codeLength; return this; }
        public Builder setClearCodeOnError(boolean clear) { this.clearCodeOnError = clear; return this; }
        public Builder setNewCodeValidation(boolean validation) { this.newCodeValidation = validation; return this; }
        public Builder setNewCodeValidationTitle(String title) { this.newCodeValidationTitle = title; return this; }

        public PFFLockScreenConfiguration build() { return new PFFLockScreenConfiguration(this); }
    }
}
