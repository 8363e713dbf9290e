// Stand-in for the GPrinter SDK's EscCommand (vendor jar, not served): builds the ESC/POS bytes
// of a print job, one add* call at a time, into the Vector that getCommand() returns and
// PortManager.writeDataImmediately sends. Text is encoded as GB2312, the SDK's default.
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {
    public enum ENABLE {
        OFF(0), ON(1);
        private final int value;
        ENABLE(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    public enum FONT {
        FONTA(0), FONTB(1);
        private final int value;
        FONT(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);
        private final int value;
        JUSTIFICATION(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    /** GS ! n, bits 4-6: character width multiplier minus one. */
    public enum WIDTH_ZOOM {
        MUL_1(0x00), MUL_2(0x10);
        private final int value;
        WIDTH_ZOOM(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    /** GS ! n, bits 0-2: character height multiplier minus one. */
    public enum HEIGHT_ZOOM {
        MUL_1(0x00), MUL_2(0x01);
        private final int value;
        HEIGHT_ZOOM(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    private static final Charset TEXT_CHARSET = Charset.forName("GB2312");

    private final Vector<Byte> command = new Vector<>(4096, 1024);

    public EscCommand() {
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    private void add(int... bytes) {
        for (int b : bytes) command.add((byte) b);
    }

    private void add(byte[] bytes) {
        for (byte b : bytes) command.add(b);
    }

    /** ESC @ */
    public void addInitializePrinter() {
        add(0x1B, 0x40);
    }

    public void addUserCommand(byte[] bytes) {
        add(bytes);
    }

    public void addText(String text) {
        if (text != null) add(text.getBytes(TEXT_CHARSET));
    }

    /** LF: prints the buffer and feeds one line. */
    public void addPrintAndLineFeed() {
        add(0x0A);
    }

    /** ESC d n: prints the buffer and feeds n lines. */
    public void addPrintAndFeedLines(byte n) {
        add(0x1B, 0x64, n);
    }

    /** GS V 1: partial cut. */
    public void addCutPaper() {
        add(0x1D, 0x56, 0x01);
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(0x1B, 0x61, justification.getValue());
    }

    /** GS ! n */
    public void addSetCharcterSize(WIDTH_ZOOM width, HEIGHT_ZOOM height) {
        add(0x1D, 0x21, width.getValue() | height.getValue());
    }

    /** ESC ! n: bit 0 font B, bit 3 emphasized, bit 4 double height, bit 5 double width, bit 7 underline. */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        int n = font.getValue()
                | (emphasized.getValue() << 3)
                | (doubleHeight.getValue() << 4)
                | (doubleWidth.getValue() << 5)
                | (underline.getValue() << 7);
        add(0x1B, 0x21, n);
    }

    /** ESC p m t1 t2: pulse to the cash-drawer kick connector pin m for t1*2 ms on, t2*2 ms off. */
    public void addGeneratePlus(LabelCommand.FOOT foot, byte t1, byte t2) {
        add(0x1B, 0x70, foot.getValue(), t1, t2);
    }

    /**
     * GS v 0 m xL xH yL yH d1...dk: the bitmap scaled to nWidth dots wide (rounded up to whole
     * bytes), one bit per dot, set where the pixel is dark (luminance below half, transparent as
     * white). nMode is m (0 normal, 1 double width, 2 double height, 3 quadruple).
     */
    public void addRastBitImage(Bitmap bitmap, int nWidth, int nMode) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) return;
        int width = (nWidth + 7) / 8 * 8;
        int height = Math.max(1, Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth())));
        Bitmap scaled = (bitmap.getWidth() == width && bitmap.getHeight() == height)
                ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        int widthBytes = width / 8;
        add(0x1D, 0x76, 0x30, nMode & 0x03, widthBytes & 0xFF, (widthBytes >> 8) & 0xFF, height & 0xFF, (height >> 8) & 0xFF);
        for (int y = 0; y < height; y++) {
            for (int xb = 0; xb < widthBytes; xb++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int p = pixels[y * width + xb * 8 + bit];
                    int alpha = Color.alpha(p);
                    int lum = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                    if (alpha >= 128 && lum < 128) b |= 0x80 >> bit;
                }
                command.add((byte) b);
            }
        }
    }
}
