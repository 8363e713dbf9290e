// Stand-in for the Sunmi printer library's InnerResultCallbcak (spelled as the library spells it;
// com.sunmi:printerlibrary, not served): the callback class apps extend.
package com.sunmi.peripheral.printer;

public abstract class InnerResultCallbcak implements ICallback {
}
