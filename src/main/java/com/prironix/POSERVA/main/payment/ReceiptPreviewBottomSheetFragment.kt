/*
 * Inflates the action sheet and ties each of its five buttons to one ReceiptPreviewCallback
 * method.
 */
package com.prironix.POSERVA.main.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.prironix.POSERVA.R
import com.prironix.POSERVA.main.payment.interfaces.ReceiptPreviewCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The actions offered once the receipt preview is confirmed. Each button closes the sheet and
 * hands its press to buttonCallback, which the preview screen sets before showing the sheet.
 */
class ReceiptPreviewBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * While this is null, each button only closes the sheet.
     */
    var buttonCallback: ReceiptPreviewCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_receipt_preview_bottom_sheet, container, false)
        view.findViewById<Button>(R.id.receipt_preview_print).setOnClickListener {
            // Every button dismisses the sheet before calling back, so the callback runs with the
            // sheet already closing.
            dismiss()
            buttonCallback?.printPressed()
        }
        view.findViewById<Button>(R.id.receipt_preview_email).setOnClickListener {
            dismiss()
            buttonCallback?.emailPressed()
        }
        view.findViewById<Button>(R.id.receipt_preview_undo).setOnClickListener {
            dismiss()
            buttonCallback?.undoPressed()
        }
        view.findViewById<Button>(R.id.receipt_preview_void).setOnClickListener {
            dismiss()
            buttonCallback?.voidPressed()
        }
        view.findViewById<Button>(R.id.receipt_preview_done).setOnClickListener {
            dismiss()
            buttonCallback?.donePressed()
        }
        // The view is inflated with attachToRoot false, so the dialog fragment attaches the
        // returned view itself.
        return view
    }
}
