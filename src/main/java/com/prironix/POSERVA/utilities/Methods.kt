package com.prironix.POSERVA.utilities

import android.content.Context
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.prironix.POSERVA.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared helpers for UI field validation; other members used elsewhere are referenced through this
 * object.
 */
object Methods {

    fun markFieldError(field: EditText, msg: String, context: Context) {
        // Runs on the main thread so it can be called from any coroutine or thread
        CoroutineScope(Dispatchers.Main).launch {
            // Focus is moved before the error is set so the error popup shows on this field.
            field.requestFocus()
            field.setError(msg, ContextCompat.getDrawable(context, R.drawable.text_field_error))
        }
    }

}
