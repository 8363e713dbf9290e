package com.prironix.POSERVA.main.scanner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Scans one QR code and hands its text back under "result", with the caller's
 * "payment_method_id" echoed when it passed one.
 *
 * There is no camera on this host: the scanner is a plain stand-in whose "scanned" code is the
 * "scan_code" extra of the intent or, without it, [scannedCode] as a run sets it. With neither the
 * scan is cancelled.
 */
class QRCodeScannerActivity : AppCompatActivity() {

    companion object {
        /**
         * Lives for the whole process, so a value set once serves every later scan until it is
         * cleared.
         */
        var scannedCode: String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent's "scan_code" wins over scannedCode.
        val code = intent.getStringExtra("scan_code") ?: scannedCode
        if (code == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            val data = Intent().apply {
                putExtra("result", code)
                // Echoed only when the caller sent it. The 0 default is never used because
                // hasExtra is checked first.
                if (intent.hasExtra("payment_method_id")) {
                    putExtra("payment_method_id", intent.getIntExtra("payment_method_id", 0))
                }
            }
            setResult(Activity.RESULT_OK, data)
        }
        // Finishes at once, with no screen shown.
        finish()
    }
}
