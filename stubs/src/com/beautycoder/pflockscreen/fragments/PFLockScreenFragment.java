// Stand-in for the PFLockScreen library's PFLockScreenFragment (not served): a plain PIN pad.
// In MODE_CREATE it takes a new code (twice when validation is on), has the pin code helper encode
// it and hands the encoded code to the create listener. In MODE_AUTH it checks the entered code
// against the encoded one through the helper and tells the login listener the outcome.
package com.beautycoder.pflockscreen.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beautycoder.pflockscreen.PFFLockScreenConfiguration;
import com.beautycoder.pflockscreen.security.IPFPinCodeHelper;
import com.beautycoder.pflockscreen.security.PFSecurityManager;

public class PFLockScreenFragment extends Fragment {

    public interface OnPFLockScreenCodeCreateListener {
        void onCodeCreated(String encodedCode);

        void onNewCodeValidationFailed();
    }

    public interface OnPFLockScreenLoginListener {
        void onCodeInputSuccessful();

        void onFingerprintSuccessful();

        void onPinLoginFailed();

        void onFingerprintLoginFailed();
    }

    private PFFLockScreenConfiguration configuration;
    private OnPFLockScreenCodeCreateListener codeCreateListener;
    private OnPFLockScreenLoginListener loginListener;
    private View.OnClickListener leftButtonListener;
    private String encodedPinCode = "";

    private final StringBuilder code = new StringBuilder();
    private String firstCode = null;
    private TextView titleView;
    private TextView codeView;

    public void setConfiguration(PFFLockScreenConfiguration configuration) { this.configuration = configuration; }

    public void setCodeCreateListener(OnPFLockScreenCodeCreateListener listener) { this.codeCreateListener = listener; }

    public void setLoginListener(OnPFLockScreenLoginListener listener) { this.loginListener = listener; }

    public void setOnLeftButtonClickListener(View.OnClickListener listener) { this.leftButtonListener = listener; }

    public String getEncodedPinCode() { return encodedPinCode; }

    public void setEncodedPinCode(String encodedPinCode) { this.encodedPinCode = encodedPinCode; }

    private PFFLockScreenConfiguration config() {
        if (configuration == null) {
            configuration = new PFFLockScreenConfiguration.Builder(getContext()).build();
        }
        return configuration;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This pad never offers fingerprint login: isUseFingerprint is not read, so
        // onFingerprintSuccessful and onFingerprintLoginFailed are never called, while the
        // library's fragment shows a fingerprint button when that setting is on.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView = new TextView(inflater.getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);
        titleView.setText(config().getTitle());
        root.addView(titleView);
        codeView = new TextView(inflater.getContext());
        codeView.setGravity(Gravity.CENTER);
        codeView.setTextColor(Color.WHITE);
        root.addView(codeView);

        GridLayout pad = new GridLayout(inflater.getContext());
        pad.setColumnCount(3);
        for (int i = 1; i <= 9; i++) {
            pad.addView(digitButton(String.valueOf(i)));
        }
        Button left = new Button(inflater.getContext());
        String leftText = config().getLeftButton();
        left.setText(leftText);
        left.setVisibility(leftText == null || leftText.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        left.setOnClickListener(v -> {
            if (leftButtonListener != null) leftButtonListener.onClick(v);
        });
        pad.addView(left);
        pad.addView(digitButton("0"));
        Button delete = new Button(inflater.getContext());
        delete.setText("\u232B");
        delete.setOnClickListener(v -> {
            if (code.length() > 0) code.deleteCharAt(code.length() - 1);
            showCode();
        });
        pad.addView(delete);
        root.addView(pad);
        showCode();
        return root;
    }

    private Button digitButton(String digit) {
        Button button = new Button(requireContext());
        button.setText(digit);
        button.setOnClickListener(v -> onDigit(digit));
        return button;
    }

    private void showCode() {
        if (codeView == null) return;
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < config().getCodeLength(); i++) {
            if (i > 0) dots.append(' ');
            dots.append(i < code.length() ? '\u25CF' : '\u25CB');
        }
        codeView.setText(dots);
    }

    /** Takes one digit; once the code is complete it is handed on for the current mode. */
    public void onDigit(String digit) {
        if (code.length() >= config().getCodeLength()) return;
        code.append(digit);
        showCode();
        if (code.length() == config().getCodeLength()) {
            String entered = code.toString();
            if (config().getMode() == PFFLockScreenConfiguration.MODE_CREATE) {
                onCreateCode(entered);
            } else {
                onAuthCode(entered);
            }
        }
    }

    private void clearCode() {
        code.setLength(0);
        showCode();
    }

    private void onCreateCode(String entered) {
        if (config().isNewCodeValidation() && firstCode == null) {
            firstCode = entered;
            clearCode();
            titleView.setText(config().getNewCodeValidationTitle());
            return;
        }
        if (firstCode != null && !firstCode.equals(entered)) {
            firstCode = null;
            clearCode();
            titleView.setText(config().getTitle());
            if (codeCreateListener != null) codeCreateListener.onNewCodeValidationFailed();
            return;
        }
        firstCode = null;
        IPFPinCodeHelper helper = PFSecurityManager.getInstance().getPinCodeHelper();
        helper.encodePin(getContext(), entered, result -> {
            clearCode();
            if (result.getError() == null && codeCreateListener != null) {
                codeCreateListener.onCodeCreated(result.getResult());
            }
        });
    }

    private void onAuthCode(String entered) {
        IPFPinCodeHelper helper = PFSecurityManager.getInstance().getPinCodeHelper();
        helper.checkPin(getContext(), encodedPinCode, entered, result -> {
            boolean ok = result.getError() == null && Boolean.TRUE.equals(result.getResult());
            if (ok) {
                if (loginListener != null) loginListener.onCodeInputSuccessful();
            } else {
                if (config().isClearCodeOnError()) clearCode();
                if (loginListener != null) loginListener.onPinLoginFailed();
            }
        });
    }
}
