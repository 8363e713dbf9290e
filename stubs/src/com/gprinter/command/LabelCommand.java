// Stand-in for the GPrinter SDK's LabelCommand (vendor jar, not served): only the FOOT enum that
// EscCommand.addGeneratePlus takes, naming the cash-drawer kick pin (ESC p m: m = 0 pin 2, 1 pin 5).
package com.gprinter.command;

public class LabelCommand {
    public enum FOOT {
        F2(0), F5(1);

        private final byte value;

        FOOT(int value) { this.value = (byte) value; }

        public byte getValue() { return value; }
    }
}
