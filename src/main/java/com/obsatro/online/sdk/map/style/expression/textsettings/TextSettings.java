/*
 * Wraps a native text-settings object that is created by chaining optional style Expressions onto
 * a native builder. Builder only stores expressions until build(). build() opens a native creation
 * handle, passes the native handle of each expression that was set to its native setter, then
 * calls nativeBuild with the formatted text. The handle nativeBuild returns becomes the
 * TextSettings handle. The Java object owns that handle until dispose() releases it.
 */
package com.obsatro.online.sdk.map.style.expression.textsettings;

import com.obsatro.online.sdk.common.jni.JniNativeHandleOwner;
import com.obsatro.online.sdk.map.style.expression.Expression;

public class TextSettings implements JniNativeHandleOwner {

    /**
     * Handle to the native object; it reads 0 once dispose() has run.
     */
    private long nativeHandle;

    /**
     * Private, so instances only come from Builder.build with the handle that nativeBuild
     * returned.
     */
    private TextSettings(final long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    @Override
    public long getNativeHandle() {
        return nativeHandle;
    }

    /**
     * Zeroing the handle keeps getNativeHandle from returning a released handle. The boolean from
     * nativeDispose is ignored, and a second call passes 0 to native code.
     */
    @Override
    public void dispose() {
        nativeDispose(nativeHandle);
        nativeHandle = 0;
    }

    /**
     * Returns the working handle that the setters below write to and that nativeBuild consumes; it
     * is separate from the final handle.
     */
    private static native long nativeStartCreate();

    private static native void nativeSetFont(final long nativeHandle, final long fontHandle);

    private static native void nativeSetSize(final long nativeHandle, final long sizeHandle);

    private static native void nativeSetSymbolAnchor(final long nativeHandle, final long symbolAnchorHandle);

    private static native void nativeSetRotationAngle(final long nativeHandle, final long rotationAngleHandle);

    private static native void nativeSetMaxWidth(final long nativeHandle, final long maxWidthHandle);

    private static native void nativeSetLetterSpacing(final long nativeHandle, final long letterSpacingHandle);

    private static native void nativeSetTextAlignment(final long nativeHandle, final long textAlignmentHandle);

    private static native void nativeLetterCaseTransform(final long nativeHandle, final long letterCaseTransformHandle);

    private static native void nativeSetOffset(final long nativeHandle, final long offsetHandle);

    private static native void nativeSetColor(final long nativeHandle, final long colorHandle);

    /**
     * Takes the working handle plus the text expression and returns the handle of the finished
     * settings object.
     */
    private static native long nativeBuild(final long nativeHandle, final long formattedTextHandle);

    private static native boolean nativeDispose(long nativeHandle);

    /**
     * Every field is optional; a null field means its native setter is never called, so native
     * code decides that property. Each with-method overwrites any earlier value and returns this
     * for chaining.
     */
    public static class Builder {
        private Expression font;
        private Expression size;
        private Expression symbolAnchor;
        private Expression rotationAngle;
        private Expression maxWidth;
        private Expression letterSpacing;
        private Expression textAlignment;
        private Expression letterCaseTransform;
        private Expression offset;
        private Expression color;

        public Builder withFont(final Expression font) {
            this.font = font;
            return this;
        }

        public Builder withSize(final Expression size) {
            this.size = size;
            return this;
        }

        public Builder withSymbolAnchor(final Expression symbolAnchor) {
            this.symbolAnchor = symbolAnchor;
            return this;
        }

        public Builder withRotationAngle(final Expression rotationAngle) {
            this.rotationAngle = rotationAngle;
            return this;
        }

        public Builder withMaxWidth(final Expression maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder withLetterSpacing(final Expression letterSpacing) {
            this.letterSpacing = letterSpacing;
            return this;
        }

        public Builder withTextAlignment(final Expression textAlignment) {
            this.textAlignment = textAlignment;
            return this;
        }

        public Builder withLetterCaseTransform(final Expression letterCaseTransform) {
            this.letterCaseTransform = letterCaseTransform;
            return this;
        }

        public Builder withOffset(final Expression offset) {
            this.offset = offset;
            return this;
        }

        public Builder withColor(final Expression color) {
            this.color = color;
            return this;
        }

        /**
         * formattedText is required: a null value fails at formattedText.getNativeHandle() after
         * the working handle has already been created and filled.
         */
        public TextSettings build(final Expression formattedText) {
            // This must come first because every setter below needs the working handle it returns.
            final long nativeHandle = TextSettings.nativeStartCreate();

            // The setter calls are independent and each runs only if its expression was set;
            // native code reads the expression's current handle, so the expression must not have
            // been disposed.
            if (font != null) {
                TextSettings.nativeSetFont(nativeHandle, font.getNativeHandle());
            }
            if (size != null) {
                TextSettings.nativeSetSize(nativeHandle, size.getNativeHandle());
            }
            if (symbolAnchor != null) {
                TextSettings.nativeSetSymbolAnchor(nativeHandle, symbolAnchor.getNativeHandle());
            }
            if (rotationAngle != null) {
                TextSettings.nativeSetRotationAngle(nativeHandle, rotationAngle.getNativeHandle());
            }
            if (maxWidth != null) {
                TextSettings.nativeSetMaxWidth(nativeHandle, maxWidth.getNativeHandle());
            }
            if (letterSpacing != null) {
                TextSettings.nativeSetLetterSpacing(nativeHandle, letterSpacing.getNativeHandle());
            }
            if (textAlignment != null) {
                TextSettings.nativeSetTextAlignment(nativeHandle, textAlignment.getNativeHandle());
            }
            if (letterCaseTransform != null) {
                TextSettings.nativeLetterCaseTransform(nativeHandle, letterCaseTransform.getNativeHandle());
            }
            if (offset != null) {
                TextSettings.nativeSetOffset(nativeHandle, offset.getNativeHandle());
            }
            if (color != null) {
                TextSettings.nativeSetColor(nativeHandle, color.getNativeHandle());
            }
            // Wraps the handle from nativeBuild, not the working handle, in the returned object.
            return new TextSettings(TextSettings.nativeBuild(nativeHandle, formattedText.getNativeHandle()));
        }
    }
}
